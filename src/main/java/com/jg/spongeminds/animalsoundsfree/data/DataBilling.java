/*
 * Holds the purchased-upgrade flag. load() reads it from RunConfig.SHARED_PREF with a default of
 * false, and setFullVersion() copies a value into RunConfig.FULL_VERSION and the static field,
 * then saves it on a background thread.
 */
package com.jg.spongeminds.animalsoundsfree.data;

import android.content.SharedPreferences;

import com.jg.toolbox.Logg;
import com.jg.toolbox.RunConfig;

public class DataBilling {
    public static boolean BILLING_USER_UPGRADED;
    public static String TAG = "DataBilling";

    public static void load() {
        BILLING_USER_UPGRADED = RunConfig.SHARED_PREF.getBoolean("billing_user_upgraded", false);
        setFullVersion(BILLING_USER_UPGRADED, TAG + ".load()");
    }

    public static void setFullVersion(boolean fullVersion, String caller) {
        Logg.billing(TAG, "setFullVersion=" + fullVersion + " caller=" + caller);
        RunConfig.FULL_VERSION = fullVersion;
        BILLING_USER_UPGRADED = fullVersion;

        final SharedPreferences.Editor editor = RunConfig.SHARED_PREF.edit();
        // The thread writes BILLING_USER_UPGRADED as it is when the thread runs, so after two
        // quick calls both writes store the later value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (editor != null) {
                    editor.putBoolean("billing_user_upgraded", BILLING_USER_UPGRADED);
                    editor.apply();
                }
            }
        }).start();
    }
}
