package com.jg.toolbox;

import android.content.SharedPreferences;

/**
 * Run-time flags. SHARED_PREF is set by the caller before DataBilling uses it.
 */
public class RunConfig {
    public static SharedPreferences SHARED_PREF;
    /**
     * Only DataBilling changes it.
     */
    public static boolean FULL_VERSION = false;
    public static boolean MOBILE_ADS_INITIALIZED = false;
    public static boolean MOBILE_ADS_INITIALIZING = false;
}
