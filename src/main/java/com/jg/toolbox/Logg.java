/*
 * Three flags gate five static helpers. LOG_ENABLED covers log, error and toastLog, while ads and
 * billing each check their own flag; with a flag off, a call does nothing.
 */
package com.jg.toolbox;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Log lines, each kind switched on by its BuildSettings flag.
 */
public class Logg {
    public static void log(String tag, String msg) {
        if (BuildSettings.LOG_ENABLED) {
            Log.d(tag, msg);
        }
    }

    public static void ads(String tag, String msg) {
        if (BuildSettings.LOG_ADS) {
            Log.d(tag, msg);
        }
    }

    public static void billing(String tag, String msg) {
        if (BuildSettings.LOG_BILLING) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg, Exception e) {
        if (BuildSettings.LOG_ENABLED) {
            // Error level, with the exception's stack trace after the message.
            Log.e(tag, msg, e);
        }
    }

    public static void toastLog(Context ctx, String tag, String msg) {
        if (BuildSettings.LOG_ENABLED) {
            Log.d(tag, msg);
            // The toast prefixes the tag, so tag "Ads" and msg "loaded" show "Ads: loaded"; ctx
            // must be able to show UI.
            Toast.makeText(ctx, tag + ": " + msg, Toast.LENGTH_SHORT).show();
        }
    }
}
