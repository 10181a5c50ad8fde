/*
 * Loads and shows full-screen interstitial ads through the Mobile Ads SDK, holding at most one
 * loaded ad in mInterstitialAd. The constructor starts SDK initialization only when RunConfig
 * shows it neither done nor in progress. The completion listener then sets a child-directed
 * request configuration, builds the shared interstitial in AdInterstitialGlobal and requests a
 * first ad. requestAd runs one load at a time, with a 2 second hold on repeat calls, and a failed
 * load retries after 10 seconds. The default full-screen callback resets the AdTool ad timer when
 * an ad shows, and after a dismissal or a show failure it drops the used ad and loads the next
 * one.
 */
package com.jg.toolbox;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdInterstitialAdMob implements AdInterstitial {
    public static final String TAG = "AdInterstitialAdMob";

    private InterstitialAd mInterstitialAd = null;
    private AdListener mAdListener;
    private FullScreenContentCallback mFullScreenContentCallback;
    private String mInterstitialAdUnitId;

    /**
     * True from the start of a load until its callback, a dismissal or a timeout check clears it;
     * while true, duplicate loads are blocked.
     */
    public boolean isRequesting = false;
    /**
     * Wall-clock time of the last load request, used by isRequestTimedOut.
     */
    long requestCheckpoint = 0;

    Context mCtx;

    public AdInterstitialAdMob(Context ctx) {
        this(ctx, IdVault.getAdMobIdInterstitial(),null);
    }

    public AdInterstitialAdMob(Context ctx, String interstitialAdUnitId) {
        this(ctx, interstitialAdUnitId,null);
    }

    /**
     * A caller-supplied callback fully replaces the default one below, so it then takes over
     * reloading after show and dismissal.
     */
    public AdInterstitialAdMob(Context ctx, String interstitialAdUnitId, FullScreenContentCallback fullScreenContentCallback) {
        Logg.ads(TAG, "Constructor: AdInterstitialAdMob");
        mCtx = ctx;
        mInterstitialAdUnitId = interstitialAdUnitId;

        // default fullScreenContentCallback
        if (fullScreenContentCallback != null) {
            mFullScreenContentCallback = fullScreenContentCallback;
        } else {
            mFullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Logg.ads(TAG + AdTool.ADMOB_TAG, "INTERSTITIAL: onAdFailedToShowFullScreenContent");
                    Logg.toastLog(mCtx,TAG + AdTool.ADMOB_TAG, adError.getMessage());
                    // The failed ad cannot be reused, so it is dropped before a new one is
                    // requested.
                    mInterstitialAd = null;
                    requestAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    Logg.ads(TAG + AdTool.ADMOB_TAG, "INTERSTITIAL: onAdShowedFullScreenContent");
                    // Restarts the ad interval as soon as the ad appears.
                    AdTool.setCheckpoint();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Logg.ads(TAG + AdTool.ADMOB_TAG, "INTERSTITIAL: onAdDismissedFullScreenContent");
                    onAdClosed();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Logg.ads(TAG + AdTool.ADMOB_TAG, "INTERSTITIAL: onAdImpression");
                }
            };
        }

        if (!RunConfig.MOBILE_ADS_INITIALIZED) {
            // While another instance's initialization is still running, this instance returns
            // without requesting; it loads only when requestAd is called again later.
            if (RunConfig.MOBILE_ADS_INITIALIZING) {
                Logg.ads(TAG, "MobileAds is still initializing...");
                return;
            } else {
                Logg.ads(TAG, "MobileAds initializing...");
                RunConfig.MOBILE_ADS_INITIALIZING = true;
                // Completion arrives asynchronously. The flags flip here, so requestAd, which
                // checks MOBILE_ADS_INITIALIZED, proceeds only after this point.
                MobileAds.initialize(ctx, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Logg.ads(TAG + "onInitializationComplete", "initializationStatus="+initializationStatus);
                        RunConfig.MOBILE_ADS_INITIALIZED = true;
                        RunConfig.MOBILE_ADS_INITIALIZING = false;

                        MobileAds.setRequestConfiguration(
                                new RequestConfiguration.Builder()
                                        .setTagForChildDirectedTreatment(
                                        RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                                        .build());

                        // The shared instance is built after the flag is set, so its constructor
                        // takes the already-initialized branch and starts no second
                        // initialization.
                        AdInterstitialGlobal.getInstance().initAdInterstitial(ctx);
                        requestAd();
                    }
                });
            }
        } else {
            Logg.ads(TAG, "MobileAds has already been initialized.");
        }
    }

    @Override
    public void resume(Activity activity) {
        Logg.ads(TAG, "resume");
    }

    public void destroy() {
        Logg.ads(TAG, "destroy");
        mInterstitialAd = null;
        mCtx = null;
    }

    boolean isRequestTimedOut() {
        // For example, a request made at 1,000 ms and checked at 3,500 ms has been held for 2,500
        // ms, which is over 2,000, so it counts as timed out.
        long holdTime = System.currentTimeMillis() - requestCheckpoint;
        return holdTime > 2000;
    }

    public void requestAd() {
        if (!RunConfig.MOBILE_ADS_INITIALIZED) {
            Logg.ads(TAG, "requestAd(): MobileAds.initialize has not completed...exiting");
            return;
        }

        if (isRequesting) {
            // A flag older than 2 seconds is treated as stale and cleared, so a callback that
            // never arrives cannot block loading for good.
            if (isRequestTimedOut()) {
                isRequesting = false;
                Logg.ads(TAG, "requestAd(): Request timed out.");
            } else {
                Logg.ads(TAG, "requestAd(): Request already in progress...exiting");
                return;
            }
        }

        // Loads only when no ad is held; a loaded ad stays until it is shown or dropped.
        if (mInterstitialAd == null) {
            Logg.ads(TAG,"requestAd(): mInterstitialAd is null...calling Interstitial.load()");
            isRequesting = true;
            requestCheckpoint = System.currentTimeMillis();
            InterstitialAd.load(mCtx, mInterstitialAdUnitId, new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            Logg.ads(TAG, "INTERSTITIAL: onAdLoaded");
                            isRequesting = false;
                            mInterstitialAd = interstitialAd;
                            // The callback is attached to each newly loaded ad, since each load
                            // returns a new object.
                            mInterstitialAd.setFullScreenContentCallback(mFullScreenContentCallback);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // The flag is cleared before the retry is scheduled, so the delayed
                            // call is not turned away as a request in progress.
                            isRequesting = false;
                            Logg.ads(TAG, "INTERSTITIAL: onAdFailedToLoad: error=" + loadAdError.getMessage());
                            delayedRequestAd();
                        }
                    });

            Logg.ads(TAG, "requestAd(): Requesting interstitial ad");
        } else {
            Logg.ads(TAG, "requestAd(): We already have an interstitial loaded...exiting");
        }
    }

    void delayedRequestAd() {
        Logg.ads(TAG, "INTERSTITIAL: delayedRequestAd()");
        // Posted to the main looper, so the retry runs on the UI thread 10,000 ms later, whatever
        // thread called this.
        new Handler(Looper.getMainLooper()).postDelayed(this::requestAd, 10000);
    }

    @Override
    public void showAdInterstitial(Activity activity) {
        // With no ad held, a show call becomes a load request; nothing is shown on this call.
        if (mInterstitialAd == null) {
            Logg.ads(TAG,"showAdInterstitial(): mInterstitial is null");
            requestAd();
        } else {
            Logg.ads(TAG,"showAdInterstitial(): mInterstitial is loaded");
            // Skips the show when too little time has passed since the last checkpoint, and the
            // loaded ad is kept for a later call.
            if (AdTool.isTimeForAd()) {
                Logg.ads(TAG,"showAdInterstitial(): isTimeForAd = true");
                Logg.ads(TAG,"showAdInterstitial(): showing ad");
                mInterstitialAd.show(activity);
            } else {
                Logg.ads(TAG,"showAdInterstitial(): isTimeForAd = false");
            }
        }
    }

    /**
     * Called by the default dismissal callback. It clears the request state, restarts the ad
     * interval and loads the next ad.
     */
    public void onAdClosed() {
        Logg.ads(TAG,"closing ad");
        isRequesting = false;
        mInterstitialAd = null;
        AdTool.setCheckpoint();
        requestAd();
    }
}
