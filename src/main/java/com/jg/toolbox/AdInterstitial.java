/*
 * Contract for an interstitial ad source: resume and show, each given the current activity.
 */
package com.jg.toolbox;

import android.app.Activity;

public interface AdInterstitial {
    void resume(Activity activity);

    void showAdInterstitial(Activity activity);
}
