/*
 * Robolectric checks, one per screen. Splash hands off to MainMenu and finishes, the menu's first
 * view opens AnimalGrid, grid tiles play their sounds, the end-of-quiz dialog either keeps or
 * closes the grid, and MyAnimations loads its animations and applies a duration. Each test builds
 * its activity with setup() and reads the outcome from Robolectric shadows: started intents,
 * played sounds, the latest dialog.
 */
package com.jg.spongeminds.animalsoundsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.jg.spongeminds.animation.MyAnimations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static String nextActivity(Activity activity) {
        // Throws NullPointerException when the activity started nothing, so a missing hand-off
        // fails the test instead of passing.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashFadeEndsAndOpensMainMenu() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(MainMenu.class.getName(), nextActivity(splash));
        // isFinishing shows that Splash called finish, so it does not stay on the back stack under
        // the menu.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainMenuButtonOpensGrid() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // The content frame holds the inflated main_menu root; its first child is taken to be the
        // view that opens the grid, so reordering the layout breaks this test.
        ViewGroup content = menu.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(AnimalGrid.class.getName(), nextActivity(menu));
    }

    @Test
    public void gridPlaysTheTappedAnimal() {
        // setup() loads all 24 sounds: a missing raw resource would throw, as for the unknown name below.
        AnimalGrid grid = Robolectric.buildActivity(AnimalGrid.class).setup().get();
        assertThrows(RuntimeException.class, () -> grid.newSound("animal_unicorn"));

        View decor = grid.getWindow().getDecorView();
        // Tiles are found by tag, the same names that Launch's taps use.
        decor.findViewWithTag("cat").performClick();
        decor.findViewWithTag("zebra").performClick();
        // Plays are kept, in the order played, in a private list of the pool's Robolectric shadow,
        // read here by reflection.
        List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(shadowOf(grid.mSoundPool), "playedSounds");
        List<Integer> ids = new ArrayList<>();
        for (ShadowSoundPool.Playback playback : played) {
            ids.add(playback.soundId);
        }
        // Pins both the order of the two plays and the pool ids the grid got for cat and zebra.
        assertEquals(List.of(4, 24), ids);
    }

    @Test
    public void endOfQuizDialogPlaysAgainOrLeaves() {
        AnimalGrid grid = Robolectric.buildActivity(AnimalGrid.class).setup().get();

        grid.showCustomDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        // The click may post the dismissal or finish to the main looper; idling runs them before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Yes closes the dialog and keeps the grid open for another round.
        assertFalse(grid.isFinishing());

        // A new dialog is built; getLatestDialog now returns it, not the dismissed one.
        grid.showCustomDialog();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // No closes the dialog and also finishes the grid activity.
        assertTrue(grid.isFinishing());
    }

    @Test
    public void animationsLoadAndRunWithTheGivenDuration() {
        // The animations are static fields loaded through a Context, so this must run before any
        // of them is read.
        MyAnimations.initialize(RuntimeEnvironment.getApplication());
        for (Animation animation : new Animation[] { MyAnimations.slideOutToTop, MyAnimations.slideInFromTop,
                MyAnimations.slideUpIn, MyAnimations.slideDownOut, MyAnimations.fadeIn, MyAnimations.fadeOut,
                MyAnimations.slideOutRight, MyAnimations.slideInFromRight }) {
            assertNotNull(animation);
        }

        View view = new View(RuntimeEnvironment.getApplication());
        MyAnimations.animateView(view, MyAnimations.fadeIn, 300);
        // animateView starts the shared static animation itself, so the duration set here stays on
        // fadeIn for every later view that uses it.
        assertSame(MyAnimations.fadeIn, view.getAnimation());
        assertEquals(300, MyAnimations.fadeIn.getDuration());
    }
}
