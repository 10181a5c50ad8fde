/*
 * Holds string constants for the test device IDs, for AdMob test units, and for AdMob, AdColony
 * and Chartboost unit IDs, app IDs and signatures, split by game and by store. The static getters
 * at the end choose which constant each ad setting resolves to. Switching a game, or moving
 * between test and per-game IDs, means changing what a getter returns, not changing its callers.
 * Nothing is computed or changed at run time: the String fields are compile-time constants, and
 * the list is built once when the class loads.
 */
package com.jg.toolbox;

import java.util.Arrays;
import java.util.List;

public class IdVault {

    // UNIT IDs and Test devices


    // TEST DEVICES
    public static final String TEST_DEVICE_ID = "YOUR_TEST_DEVICE_ID_PIXEL";
    /**
     * The per-device constants below are gathered into TEST_DEVICES; TEST_DEVICE_ID itself is not
     * named in that list.
     */
    public static final String TEST_DEVICE_ID_PIXEL = "YOUR_TEST_DEVICE_ID_PIXEL";
    public static final String TEST_DEVICE_ID_KINDLE_TABLET = "YOUR_TEST_DEVICE_ID_KINDLE_TABLET";
    public static final String TEST_DEVICE_ID_FIRE_PINK = "YOUR_TEST_DEVICE_ID_FIRE_PINK";
    public static final String TEST_DEVICE_ID_LENOVO_TABLET = "YOUR_TEST_DEVICE_ID_LENOVO_TABLET";
    public static final String TEST_DEVICE_ID_SAMSUNG_TABLET = "YOUR_TEST_DEVICE_ID_SAMSUNG_TABLET";

    /**
     * Arrays.asList gives a fixed-size list of these five entries in the order written: set works,
     * but add or remove throws UnsupportedOperationException.
     */
    public static final List<String> TEST_DEVICES = Arrays.asList(
            TEST_DEVICE_ID_LENOVO_TABLET,
            TEST_DEVICE_ID_KINDLE_TABLET,
            TEST_DEVICE_ID_PIXEL,
            TEST_DEVICE_ID_SAMSUNG_TABLET,
            TEST_DEVICE_ID_FIRE_PINK

    );

    // GENERIC ADMOB TEST IDs
    // TEST BANNER
    public static final String ADMOB_BANNER_TEST_ID = "ca-app-pub-3940256099942544/6300978111";
    /**
     * No getter here returns this; getAdMobIdAdaptiveBanner returns the game banner ID instead.
     */
    public static final String ADMOB_ADAPTIVE_BANNER_TEST_ID = "ca-app-pub-3940256099942544/9214589741";
    //TEST INTERSTITIAL
    public static final String ADMOB_INTERSTITIAL_TEST_ID = "ca-app-pub-3940256099942544/1033173712";


    // ADCOLONY TEST IDs
    public static final String ADCOLONY_TEST_APP_ID = "YOUR_ADCOLONY_TEST_APP_ID";
    /**
     * getAdColonyAppId and getAdColonyZoneId return these two test values unchanged.
     */
    public static final String ADCOLONY_TEST_ZONE_ID = "YOUR_ADCOLONY_TEST_ZONE_ID";

    // CHARTBOOST TEST IDs
    public static final String CHARTBOOST_TEST_APP_ID = "YOUR_CHARTBOOST_TEST_APP_ID";
    /**
     * getChartboostAppId and getChartboostAppSignature resolve to this test pair.
     */
    public static final String CHARTBOOST_TEST_APP_SIGNATURE = "YOUR_CHARTBOOST_TEST_APP_SIGNATURE";


    //GAME BESPOKE IDs

    // PRESCHOOL PUZZLE IDs
    public static final String PRESCHOOL_PUZZLE_GOOGLE_ADMOB_INTERSTITIAL_ID = "YOUR_PRESCHOOL_PUZZLE_GOOGLE_ADMOB_INTERSTITIAL_ID";

    // ADMOB ID'S for PRESCHOOL DEMO
    public static final String PRESCHOOLDEMO_GOOGLE_ADMOB_BANNER_ID = "YOUR_PRESCHOOLDEMO_GOOGLE_ADMOB_BANNER_ID";
    /**
     * Names run game, store, network, then unit kind, so retargeting a getter means picking the
     * matching sibling constant.
     */
    public static final String PRESCHOOLDEMO_GOOGLE_ADMOB_INTERSTITIAL_ID = "YOUR_PRESCHOOLDEMO_GOOGLE_ADMOB_INTERSTITIAL_ID";
    public static final String PRESCHOOLDEMO_AMAZON_ADMOB_INTERSTITIAL_ID = "YOUR_PRESCHOOLDEMO_AMAZON_ADMOB_INTERSTITIAL_ID";

    // ADMOB ID'S for COLORINGBOOK
    public static final String COLORINGBOOK_GOOGLE_ADMOB_INTERSTITIAL_ID = "YOUR_COLORINGBOOK_GOOGLE_ADMOB_INTERSTITIAL_ID";
    public static final String COLORINGBOOK_AMAZON_ADMOB_INTERSTITIAL_ID = "";

    // ADMOB ID'S for ANIMALSOUNDS
    public static final String ANIMALSOUNDS_GOOGLE_ADMOB_INTERSTITIAL_ID = "YOUR_ANIMALSOUNDS_GOOGLE_ADMOB_INTERSTITIAL_ID";
    public static final String ANIMALSOUNDS_AMAZON_ADMOB_INTERSTITIAL_ID = "YOUR_ANIMALSOUNDS_AMAZON_ADMOB_INTERSTITIAL_ID";


    /**
     * Each game and store gets its own AdColony app ID and zone ID pair, but the AdColony getters
     * return the test pair.
     */
    public static final String PRESCHOOLDEMO_GOOGLE_ADCOLONY_APP_ID = "YOUR_PRESCHOOLDEMO_GOOGLE_ADCOLONY_APP_ID";
    public static final String PRESCHOOLDEMO_GOOGLE_ADCOLONY_ZONE_ID = "YOUR_PRESCHOOLDEMO_GOOGLE_ADCOLONY_ZONE_ID";
    public static final String PRESCHOOLDEMO_AMAZON_ADCOLONY_APP_ID = "YOUR_PRESCHOOLDEMO_AMAZON_ADCOLONY_APP_ID";
    public static final String PRESCHOOLDEMO_AMAZON_ADCOLONY_ZONE_ID = "YOUR_PRESCHOOLDEMO_AMAZON_ADCOLONY_ZONE_ID";

    /**
     * Chartboost entries come as an app ID plus a signature for each game and store.
     */
    public static final String PRESCHOOLDEMO_GOOGLE_CHARTBOOST_APP_ID = "YOUR_PRESCHOOLDEMO_GOOGLE_CHARTBOOST_APP_ID";
    public static final String PRESCHOOLDEMO_GOOGLE_CHARTBOOST_APP_SIGNATURE = "YOUR_PRESCHOOLDEMO_GOOGLE_CHARTBOOST_APP_SIGNATURE";
    public static final String PRESCHOOLDEMO_AMAZON_CHARTBOOST_APP_ID = "YOUR_PRESCHOOLDEMO_AMAZON_CHARTBOOST_APP_ID";
    public static final String PRESCHOOLDEMO_AMAZON_CHARTBOOST_APP_SIGNATURE = "YOUR_PRESCHOOLDEMO_AMAZON_CHARTBOOST_APP_SIGNATURE";

    public static final String COLORINGBOOK_GOOGLE_ADCOLONY_APP_ID = "YOUR_COLORINGBOOK_GOOGLE_ADCOLONY_APP_ID";
    public static final String COLORINGBOOK_GOOGLE_ADCOLONY_ZONE_ID = "YOUR_COLORINGBOOK_GOOGLE_ADCOLONY_ZONE_ID";
    public static final String COLORINGBOOK_AMAZON_ADCOLONY_APP_ID = "";
    public static final String COLORINGBOOK_AMAZON_ADCOLONY_ZONE_ID = "";

    public static final String COLORINGBOOK_GOOGLE_CHARTBOOST_APP_ID = "YOUR_COLORINGBOOK_GOOGLE_CHARTBOOST_APP_ID";
    public static final String COLORINGBOOK_GOOGLE_CHARTBOOST_APP_SIGNATURE = "YOUR_COLORINGBOOK_GOOGLE_CHARTBOOST_APP_SIGNATURE";
    public static final String COLORINGBOOK_AMAZON_CHARTBOOST_APP_ID = "YOUR_COLORINGBOOK_AMAZON_CHARTBOOST_APP_ID";
    public static final String COLORINGBOOK_AMAZON_CHARTBOOST_APP_SIGNATURE = "YOUR_COLORINGBOOK_AMAZON_CHARTBOOST_APP_SIGNATURE";

    public static final String ANIMALSOUNDS_AMZN_CHARTBOOST_APP_ID = "YOUR_ANIMALSOUNDS_AMZN_CHARTBOOST_APP_ID";
    public static final String ANIMALSOUNDS_AMZN_CHARTBOOST_APP_SIGNATURE = "YOUR_ANIMALSOUNDS_AMZN_CHARTBOOST_APP_SIGNATURE";


    // GETTERS
    public static String getAdMobIdInterstitial() {
        // Returns the Animal Sounds Google interstitial ID, not a test unit or another game's ID.
        return ANIMALSOUNDS_GOOGLE_ADMOB_INTERSTITIAL_ID;
    }


    public static String getAdMobIdBanner() {
        // Both banner getters return the preschool demo Google banner ID.
        return PRESCHOOLDEMO_GOOGLE_ADMOB_BANNER_ID;
    }

    public static String getAdMobIdAdaptiveBanner() {
        // Returns the same value as getAdMobIdBanner; ADMOB_ADAPTIVE_BANNER_TEST_ID is not used.
        return PRESCHOOLDEMO_GOOGLE_ADMOB_BANNER_ID;
    }

    public static String getAdMobIdPuzzle() {
        // Kept apart from getAdMobIdInterstitial, so the puzzle interstitial can be set
        // independently.
        return PRESCHOOL_PUZZLE_GOOGLE_ADMOB_INTERSTITIAL_ID;
    }


    public static String getAdColonyAppId() {
        // The AdColony and Chartboost getters return the test constants, whatever the per-game IDs
        // above hold.
        return ADCOLONY_TEST_APP_ID;
    }

    public static String getAdColonyZoneId() {
        return ADCOLONY_TEST_ZONE_ID;
    }

    public static String getChartboostAppId() {
        return CHARTBOOST_TEST_APP_ID;
    }

    public static String getChartboostAppSignature() {
        return CHARTBOOST_TEST_APP_SIGNATURE;
    }


}
