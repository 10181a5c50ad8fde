/*
 * Runs an OpenGL game inside one full-screen Activity. onCreate builds the GL view and the
 * graphics, file, audio and input helpers, and the activity itself serves as the view's renderer.
 * The render thread drives the current Screen from onDrawFrame, while lifecycle callbacks on the
 * UI thread change a shared state field under the stateChanged lock. onSurfaceChanged picks or
 * resumes the screen and sets Running; onPause asks for Paused or Finished and waits for the
 * render thread to pause the screen and reply with Idle. The game's logical size and the surface's
 * size are kept in static fields so other code can scale between them.
 */
package com.jg.spongeminds.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jg.spongeminds.animalsoundsfree.R;
import com.jg.spongeminds.framework.Audio;
import com.jg.spongeminds.framework.FileIO;
import com.jg.spongeminds.framework.Game;
import com.jg.spongeminds.framework.Graphics;
import com.jg.spongeminds.framework.Input;
import com.jg.spongeminds.framework.Screen;
import com.jg.spongeminds.framework.math.Vector2;
import com.jg.toolbox.AudioTask;
import com.jg.toolbox.DeviceInfo;
import com.jg.toolbox.InternetConnectionObserver;
import com.jg.toolbox.Logg;
import com.jg.toolbox.RunConfig;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GLGame extends Activity
        implements Game, GLSurfaceView.Renderer, InternetConnectionObserver.InternetConnectListener{

    public static final String TAG = "GLGame";

    public GLSurfaceView glView;
    GLGraphics glGraphics;
    Audio audio;
    public Input input;
    FileIO fileIO;
    Screen screen;

    /**
     * Logical game size set by the constructor; static, so it is shared and read without an
     * instance reference.
     */
    public static float GAME_WIDTH;
    public static float GAME_HEIGHT;
    public static float GL_VIEW_WIDTH;
    public static float GL_VIEW_HEIGHT;
    public static float GL_VIEW_ASPECT_RATIO;
    public static float GAME_ASPECT_RATIO;
    public static Vector2 GAME_CENTER;
    /**
     * Set true on each surface size change; this class never sets it back to false.
     */
    public static boolean GL_VIEW_SURFACE_CHANGE = false;
    /**
     * Surface aspect ratio divided by game aspect ratio. For example, an 800x480 game on a
     * 1920x1080 surface gives 1.778 / 1.667 ≈ 1.07, so a value above 1 means the surface is
     * relatively wider than the game.
     */
    public static float ASPECT_RATIO_MOD;

    enum GLGameState {
        Initialized,
        Running,
        Paused,
        Finished,
        Idle
    }

    /**
     * Read and written by both threads, always inside synchronized(stateChanged); it stays
     * Initialized until the first surface change.
     */
    GLGameState state = GLGameState.Initialized;
    Object stateChanged = new Object();
    long startTime = System.nanoTime();
    float deltaTime = 0;
    /**
     * Snapshot of state taken at the start of each frame, so the pause and finish branches act on
     * the value seen then.
     */
    GLGameState newState;

    /**
     * Subclasses pass their logical size, and the ratio and center are derived from it. For
     * example, 800x480 gives a ratio of about 1.667 and a center of (400, 240).
     */
    public GLGame(float aGameWidth, float aGameHeight) {
        Logg.log(TAG, "Constructor");
        GAME_WIDTH = aGameWidth;
        GAME_HEIGHT = aGameHeight;
        GAME_ASPECT_RATIO = aGameWidth / aGameHeight;
        GAME_CENTER = new Vector2(GAME_WIDTH / 2, GAME_HEIGHT / 2);
        RunConfig.SHOW_LOADING = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logg.log(TAG, "onCreate");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DeviceInfo.load(this);
        AudioTask.setAppVolume(this,0.5f);

        setContentView(R.layout.activity_glgame);

        glView = findViewById(R.id.gl_surface_view);
        // Must come before glView.onResume or onPause, which GLSurfaceView accepts only after a
        // renderer is set; it also starts the render thread that calls back into this class.
        glView.setRenderer(this);
        glGraphics = new GLGraphics(glView);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        input = new AndroidInput(this, glView);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logg.log(TAG, "onResume");
        // Restarts the render thread stopped in onPause; when onSurfaceChanged runs again it sets
        // Running and resumes the screen.
        glView.onResume();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Logg.log(TAG, "onSurfaceCreated");
        // Hands the render thread's GL interface to GLGraphics; a new one arrives each time the
        // surface is created.
        glGraphics.setGL(gl);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Logg.log(TAG, "onSurfaceChanged(): New width=" + width + " New height=" + height);
        GL_VIEW_SURFACE_CHANGE = true;
        GL_VIEW_WIDTH = width;
        GL_VIEW_HEIGHT = height;
        GL_VIEW_ASPECT_RATIO = GL_VIEW_WIDTH / GL_VIEW_HEIGHT;
        ASPECT_RATIO_MOD = GL_VIEW_ASPECT_RATIO / GAME_ASPECT_RATIO;

        Logg.log(TAG, "onSurfaceChanged(): DeviceWidth=" + glGraphics.getWidth() + " DeviceHeight=" + glGraphics.getHeight() +
                 " GameWidth=" + GAME_WIDTH + " GameHeight=" + GAME_HEIGHT + " AspectRatioMod=" + ASPECT_RATIO_MOD);

        synchronized(stateChanged) {
            if(state == GLGameState.Initialized || screen == null) {
                // The start screen is created only on the first call or when none exists; later
                // calls, such as after a pause, resume the existing screen.
                screen = getStartScreen();
            }
            state = GLGameState.Running;
            screen.resume();
            // Resetting the clock keeps the time spent paused out of the first frame's delta.
            startTime = System.nanoTime();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        newState = null;

        // This local shadows the field, so the frame works on one consistent value without holding
        // the lock during update and present.
        GLGameState state = null;

        synchronized(stateChanged) {
            newState = state = this.state;
        }

        if(state == GLGameState.Running) {
            // Nanoseconds since the previous frame converted to seconds; for example, 16,666,667
            // ns gives about 0.0167 s.
            deltaTime = (System.nanoTime()-startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            screen.update(deltaTime);
            screen.present(deltaTime);
        }

        // Idle plus notifyAll wakes onPause, which is waiting on the lock, and Idle also stops
        // further updates until the surface changes again.
        if(newState == GLGameState.Paused) {
            screen.pause();
            synchronized(stateChanged) {
                this.state = GLGameState.Idle;
                stateChanged.notifyAll();
            }

        }

        if(newState == GLGameState.Finished) {
            // On finish the screen is also disposed before onPause is woken.
            screen.pause();
            screen.dispose();
            synchronized(stateChanged) {
                this.state = GLGameState.Idle;
                stateChanged.notifyAll();
            }
        }
    }

    @Override
    public void onPause() {
        Logg.log(TAG, "onPause");
        synchronized(stateChanged) {
            // Only a running render thread draws the frame that reports back; before its surface
            // is ready there is nothing to wait for.
            boolean rendering = state == GLGameState.Running;
            // Finished is chosen when the activity is going away, so the render thread disposes
            // the screen instead of only pausing it.
            if(isFinishing())
                state = GLGameState.Finished;
            else
                state = GLGameState.Paused;
            // wait until the render thread has handled the state change
            while(rendering) {
                try {
                    // wait releases the lock so the render thread can enter it and reply. The loop
                    // leaves after the first wakeup, and an interrupt only leads to waiting again.
                    stateChanged.wait();
                    break;
                } catch(InterruptedException e) {

                }
            }
        }
        // The GL view is paused only after the render thread has replied, so the screen's pause
        // runs on that thread before it stops.
        glView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Logg.log(TAG, "onDestroy");
        super.onDestroy();
        audio.destroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logg.log(TAG, "onWindowFocusChanged hasFocus=" + hasFocus);
        super.onWindowFocusChanged(hasFocus);

        // Re-applies the immersive full-screen flags on each focus gain, since system UI can bring
        // the bars back.
        View decorView = getWindow().getDecorView();
        if(hasFocus) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        // Only OpenGL drawing exists here; callers use getGLGraphics instead.
        throw new IllegalStateException("We are using OpenGL!");
    }

    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        if(screen == null)
            throw new IllegalArgumentException("Screen must not be null");
        // The outgoing screen is paused and disposed before the new one resumes. update(0) runs
        // the new screen once with zero elapsed time before it becomes current.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        screen.update(0);
        this.screen = screen;
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }

    @Override
    public float getTouchScaleX() {
        // Touch coordinates pass through unscaled.
        return 1.0f;
    }

    @Override
    public float getTouchScaleY() {
        return 1.0f;
    }
}
