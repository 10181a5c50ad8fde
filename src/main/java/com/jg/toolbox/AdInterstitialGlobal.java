/*
 * Process-wide holder for one AdInterstitial, filled by initAdInterstitial once the ad SDK has
 * initialized. showAdInterstitial forwards to it only after that flag is set.
 */
package com.jg.toolbox;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdInterstitialGlobal {
    static final String TAG = "AdInterstitialGlobal";

    private AdInterstitial adInterstitial;

    /**
     * The holder class loads on the first getInstance call, which gives lazy, thread-safe
     * creation.
     */
    private static final class SingletonHolder {
        private static final AdInterstitialGlobal INSTANCE = new AdInterstitialGlobal();
    }

    public static AdInterstitialGlobal getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void initAdInterstitial(Context ctx) {
        adInterstitial = new AdInterstitialAdMob(ctx);
    }

    public void showAdInterstitial(Activity activity) {
        if (!RunConfig.MOBILE_ADS_INITIALIZED) {
            return;
        }
        Logg.ads(TAG, "showAdInterstitial");
        adInterstitial.showAdInterstitial(activity);
    }

    public void resume(Activity activity) {
    }

    public void setCallback(FullScreenContentCallback callback) {
    }
}
