/*
 * Compile-time switches read across the toolbox: logging, billing, which ad formats and networks
 * are active, test ads and timing thresholds. Every field is a static final constant, so changing
 * one needs a rebuild, and branches guarded by a false constant never run in that build.
 */
package com.jg.toolbox;

public class BuildSettings {

    public static final String SKU_GOOGLE_UPGRADE = "play.animalsoundsfree.upgrade";

    /**
     * Fixed purchase-state flags for the upgrade product, all false here.
     */
    public static final boolean SKU_GOOGLE_UPGRADE_CANCELED = false;
    public static final boolean SKU_GOOGLE_UPGRADE_REFUNDED = false;
    public static final boolean SKU_GOOGLE_UPGRADE_UNAVAILABLE = false;
    public static final boolean SKU_GOOGLE_UPGRADE_PURCHASED = false;

    public static final boolean AMAZON_BUILD = false;

    public static final boolean LOG_BILLING = false;
    public static final boolean LOG_DELTA = false;
    public static final boolean LOG_ADS = false;
    public static final boolean LOG_TOUCHES = false;
    public static final boolean LOG_GL_FPS = false;
    public static final boolean LOG_DEVICE_INFO = false;
    public static final boolean SHOW_DEBUG_WINDOW = false;

    public static final boolean BILLING_ENABLED = true;
    public static final boolean BILLING_SUBSCRIPTIONS_ENABLED = false;
    public static final boolean ACKNOWLEDGE_PURCHASES_INAPP = true;
    public static final boolean ACKNOWLEDGE_PURCHASES_SUBS = true;

    public static final boolean ADS_ENABLED = true;
    public static final boolean ADS_BANNER_ENABLED = true;
    /**
     * AdTool.showInterstitial checks this before anything else about interstitials.
     */
    public static final boolean ADS_INTERSTITIAL_ENABLED = true;
    public static final boolean ADS_KSG_BANNER_ENABLED = true;
    public static final boolean CHARTBOOST_ENABLED = false;
    public static final boolean ADMOB_ENABLED = true;

    public static final boolean ADCOLONY_ENABLED = false;

    public static final boolean ADMOB_MEDIATION_ENABLED = false;
    public static final boolean ADMOB_CHARTBOOST_MEDIATION_ENABLED = false;
    public static final boolean ADMOB_ADCOLONY_MEDIATION_ENABLED = false;
    public static final boolean ADMOB_INMOBI_MEDIATION_ENABLED = false;

    public static final boolean TEST_ADS_ENABLED = false;
    public static final boolean TEST_ADS_DEVICES_ENABLED = false;
    /**
     * When true, AdTool shows a short toast and resets the timer instead of showing a real
     * interstitial.
     */
    public static final boolean TOAST_ADS_ENABLED = false;

    /**
     * Minimum gap between interstitials: 2 × 60 × 1000 = 120,000 ms, which is two minutes.
     * AdTool.isTimeForAd compares the elapsed time against it.
     */
    public static final long AD_TIMER_THRESHOLD = 2 * 60 * 1000; //IN MILLIS
    /**
     * A shorter gap of 30 × 1000 = 30,000 ms, which is half a minute.
     */
    public static final long DEVELOPER_AD_TIMER_THRESHOLD = 30 * 1000; //IN MILLIS
    public static final int RATE_APP_THRESHOLD = 20;

    public static final boolean DEVELOPER_MODE_FULL_VERSION = false;
    public static final boolean DEVELOPER_MODE = false;
    public static final boolean LOG_ENABLED = false;

    public static final boolean OVERRIDE_QUERY_UPGRADE = false;
    public static final boolean OVERRIDE_USERDATA_LOAD = false;
}
