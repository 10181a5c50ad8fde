/*
 * Refreshes an on-screen debug TextView with build flags, run-time flags, ad state and GL view
 * sizes while RunConfig.SHOW_DEBUG_WINDOW stays true, then removes that view from its parent. The
 * loop only sleeps and posts work. Every read of game state and every change to a view goes
 * through glGame.runOnUiThread, because Android views may be touched only on the UI thread.
 */
package com.jg.toolbox;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jg.spongeminds.framework.impl.GLGame;

/**
 * run blocks in sleep calls until the flag goes false, so it needs its own thread; running it on
 * the UI thread would freeze the UI.
 */
class DebugWindowUpdater implements Runnable {

    final GLGame glGame;
    final TextView debugWindow;
    final ViewGroup viewGroup;

    DebugWindowUpdater(GLGame glGame, TextView debugWindow, ViewGroup vg) {
        this.glGame = glGame;
        this.debugWindow = debugWindow;
        this.viewGroup = vg;
    }

    @Override
    public void run() {

        while (RunConfig.SHOW_DEBUG_WINDOW) {
            try {
                // A new task is posted on each pass, so the text shows values as they are when the
                // UI thread runs it, not when it was posted.
                glGame.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //set debug values
                        String debugText = "DEVELOPER_MODE = " + BuildSettings.DEVELOPER_MODE + "\n" +
                                "FULL_VERSION = " + RunConfig.FULL_VERSION + "\n" +
                                "DEMO_MODE = " + RunConfig.DEMO_MODE + "\n" +
                                "CONNECTED = " + InternetConnectionObserver.CONNECTED + "\n" +
                                "BILLING_ENABLED = " + BuildSettings.BILLING_ENABLED + "\n" +
                                "ACKNOWLEDGE_PURCHASES = true\n" +
                                "ADS_ENABLED = " + BuildSettings.ADS_ENABLED + "\n" +
                                "MOBILE_ADS_INITIALIZED = " + RunConfig.MOBILE_ADS_INITIALIZED + "\n" +
                                "CHARTBOOST_INITIALIZED = " + RunConfig.CHARTBOOST_INITIALIZED + "\n" +
                                "TEST_ADS_ENABLED = " + BuildSettings.TEST_ADS_ENABLED + "\n" +
                                "isTimeForAd = " + AdTool.isTimeForAd() + "\n" +
                                "GL_VIEW_SURFACE_CHANGE = " + GLGame.GL_VIEW_SURFACE_CHANGE + "\n" +
                                "GL_VIEW_ASPECT_RATIO = " + GLGame.GL_VIEW_ASPECT_RATIO + "\n" +
                                "GAME_ASPECT_RATIO =" + GLGame.GAME_ASPECT_RATIO + "\n" +
                                "ASPECT_RATIO_MOD =" + GLGame.ASPECT_RATIO_MOD + "\n" +
                                "GAME_RES w=" + GLGame.GAME_WIDTH + " h=" + GLGame.GAME_HEIGHT + "\n" +
                                "GLView w= " + glGame.glView.getWidth() + " h=" + glGame.glView.getHeight();

                        debugWindow.setText(debugText);
                    }
                });
                // 500 ms between posts gives about two refreshes a second. An interrupt only ends
                // one sleep early, because only the flag can end the loop.
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
        }

        // remove view when RunConfig.SHOW_DEBUG_WINDOW is set to false
        glGame.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs once, after the loop has seen the flag false, so the view disappears
                // within about one sleep interval of the flag changing.
                viewGroup.removeView(debugWindow);
            }
        });
    }

}
