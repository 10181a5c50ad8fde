/*
 * Runs the app from its launcher entry and replays named taps, printing each screen's texts, each
 * tap and, on AnimalGrid, the sound ids played. start builds an activity and prints it, then calls
 * next, which calls start again while the activity keeps opening others, so a chain of launches is
 * followed to its end. find takes the first view, in the depth-first order of views, whose tag or
 * text equals the tap name.
 */
package com.jg.spongeminds.animalsoundsfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app on Robolectric, which plays the Android host here: the launcher activity of the
 * manifest, then each activity that the current one starts. Taps come from -Dtap=a,b,... each
 * naming a view of the current screen by its text or tag:
 * mvn -q test -Dtest=Launch -Dtap=Play,cat,zebra
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // With no tap property, the default empty string splits into one blank entry, which is
        // skipped, so only the launch screens print.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.isBlank()) {
                continue;
            }
            View view = find(screen.getWindow().getDecorView(), tap.trim());
            if (view == null) {
                System.out.println("tap " + tap + ": no such view on " + screen.getClass().getSimpleName());
                continue;
            }
            System.out.println("tap " + tap);
            view.performClick();
            // Runs the work the click posted to the main looper before sounds are read or the next
            // activity is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            if (screen instanceof AnimalGrid) {
                // Robolectric keeps plays in a private playedSounds list, read here by reflection;
                // clearing it afterwards makes each tap print only its own sounds.
                List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(shadowOf(((AnimalGrid) screen).mSoundPool), "playedSounds");
                for (ShadowSoundPool.Playback playback : played) {
                    System.out.println("  played sound id " + playback.soundId);
                }
                played.clear();
            }
            screen = next(screen);
        }
    }

    /** Creates, starts and resumes the activity, as Android would, and prints its screen. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        StringBuilder texts = new StringBuilder();
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView) {
                texts.append(" [").append(((TextView) view).getText()).append("]");
            }
        }
        System.out.println("screen " + type.getSimpleName() + ":" + texts);
        return next(activity);
    }

    static Activity next(Activity activity) throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // When nothing was started, the user stays on this screen.
        return intent == null ? activity : start(intent);
    }

    /** The view and all views under it, in layout order. */
    static List<View> views(View view) {
        // A mutable copy, since List.of is immutable; the parent comes before its children, giving
        // depth-first order.
        List<View> all = new ArrayList<>(List.of(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    static View find(View root, String name) {
        for (View view : views(root)) {
            // contentEquals compares any CharSequence, so styled text still matches; the first
            // match in layout order wins, so a name used twice reaches only the earliest view.
            if (name.equals(String.valueOf(view.getTag()))
                    || view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        return null;
    }
}
