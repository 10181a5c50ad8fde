/*
 * Gatekeeping for interstitial ads through static members. getAdsGatekeeperPermission refuses when
 * the full version is owned or there is no connection. isTimeForAd enforces a minimum gap measured
 * from checkpoint. showInterstitial combines both with the build flags before asking the shared
 * interstitial to show on the UI thread.
 */
package com.jg.toolbox;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class AdTool {
    public static final String TAG = "AdTool";
    public static final String ADMOB_TAG = ".Ads.AdMob";
    public static final String ADCOLONY_TAG = ".Ads.AdColony";
    public static final String CHARTBOOST_TAG = ".Ads.Chartboost";

    public static boolean isTimeForAd() {
        // The first call only starts the timer and returns false, so no ad shows on the first
        // check. After that it returns true once more than AD_TIMER_THRESHOLD ms have passed; for
        // example, 130,000 ms against the 120,000 ms threshold.
        if (checkpoint == 0) {
            setCheckpoint();
            return false;
        } else {
            long holdTime = System.currentTimeMillis() - checkpoint;
            if (holdTime > BuildSettings.AD_TIMER_THRESHOLD) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Zero means no timer has started yet; it is set when an ad shows or closes, when a toast ad
     * shows, or on the first check.
     */
    public static long checkpoint;
    public static void setCheckpoint() {
        Logg.ads(TAG,"resetting checkpoint");
        checkpoint = System.currentTimeMillis();
    }

    public static void showInterstitial(Activity activity) {
        if (!AdTool.getAdsGatekeeperPermission("AdTool.showInterstitial")) {
            return;
        }

        // Toast ads replace real interstitials and still reset the timer.
        if (BuildSettings.TOAST_ADS_ENABLED) {
            AdTool.showToastAd(activity);
            return;
        }

        if (BuildSettings.ADS_INTERSTITIAL_ENABLED) {
            if (RunConfig.MOBILE_ADS_INITIALIZED) {
                if (AdTool.isTimeForAd()) {
                    // Showing must happen on the UI thread, so the call is posted there; the
                    // interstitial checks the interval again itself.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdInterstitialGlobal.getInstance().showAdInterstitial(activity);
                        }
                    });
                } else {
                    Logg.ads(TAG, "showInterstitial(): Not time for ad");
                }
            } else {
                Logg.ads(TAG, "showInterstitial(): Google build. Mobile ads not initialized");
            }
        } else {
            Logg.ads(TAG, "showInterstitial(): Interstitial ads disabled");
        }
    }

    public static boolean getAdsGatekeeperPermission(String tag) {
        //dont show ads if they have purchased full version
        if (RunConfig.FULL_VERSION) {
            Logg.ads(TAG, tag + ".AdsGatekeeper(): Access denied. User upgraded.");
            return false;
        }

        //only show ads if we have an internet connection
        if (!InternetConnectionObserver.CONNECTED) {
            Logg.ads(TAG, tag + ".AdsGatekeeper(): Access denied. No internet connection.");
            return false;
        }

        Logg.ads(TAG, tag + ".AdsGatekeeper(): Access granted.");

        return true;
    }

    public static void showToastAd(Context ctx) {
        Toast.makeText(ctx, "Toast Ad", Toast.LENGTH_SHORT).show();
        setCheckpoint();
    }
}
