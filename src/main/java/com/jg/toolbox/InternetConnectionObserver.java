/*
 * Keeps the static CONNECTED flag in step with whether the device can really reach the internet,
 * and tells a listener after each check. The constructor registers a receiver for connectivity
 * broadcasts. Each broadcast calls updateInternetStatus unless a check is already under way. That
 * method runs a worker thread which first asks ConnectivityManager for an active network and then
 * makes a short HTTP request. RUNNING_HTTP_CHECK is shared between the receiver and that thread to
 * keep checks from overlapping. onPause and onResume unregister and re-register the receiver for
 * the caller's pause and resume.
 */
package com.jg.toolbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class InternetConnectionObserver {

    private static final String TAG = "InternetConnectionObserver";
    private Context mCtx;
    private InternetConnectListener mListener;
    private InternetAccessReceiver mReceiver;
    /**
     * Starts true, so readers see the device as online until the first check finishes.
     */
    public static boolean CONNECTED = true;
    /**
     * True from just before a check thread starts until it has stored its result; while it is
     * true, connectivity broadcasts are ignored.
     */
    public static boolean RUNNING_HTTP_CHECK = false;

    public interface InternetConnectListener {
        public void onInternetStatusUpdated();
    }

    public InternetConnectionObserver(Context ctx, InternetConnectListener l) {

        this.mCtx = ctx;
        this.mListener = l;
        registerReceiver(true);

    }

    /**
     * Always unregisters first, so registering twice cannot leave two registrations. When nothing
     * is registered (the first call, or after onPause), the unregister throws
     * IllegalArgumentException, which is only logged. With register false, the method just
     * unregisters.
     */
    private void registerReceiver(boolean register) {
        if (mReceiver == null) {
            mReceiver = new InternetAccessReceiver();
        }
        try {
            mCtx.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            Logg.log(TAG, "Unregistering receiver failed. IllegalArgumentException caught.");
        }
        if (register) {
            Logg.log(TAG, "Registering receiver.");
            mCtx.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
    
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) mCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network, or one not yet connected, counts as unavailable, and the HTTP
        // request is then skipped.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // ----- states > receiver -----
    
    class InternetAccessReceiver extends BroadcastReceiver {

        public static final String TAG = "InternetAccessReceiver";

        public InternetAccessReceiver() {
            Logg.log(TAG, "constructor");
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            Logg.log(TAG, "onReceive action=" + intent.getAction());

            if (RUNNING_HTTP_CHECK) {
                Logg.log("InternetAccessReceiver" + TAG + ".onReceive", "...already checking for HTTP connection");
                return;
            }
            updateInternetStatus();
        }
    }

    // ----- states > update connection status -----
    
    public void updateInternetStatus() {

        Thread testConnection = new Thread(new Runnable() {

            @Override
            public void run() {

                if (isNetworkAvailable()) {
                    HttpURLConnection urlConnection = null;
                    try {
                        Logg.log(TAG + ".updateInternetStatus", "trying HttpURLConnection");
                        urlConnection = (HttpURLConnection) (new URL("http://clients3.google.com/generate_204"))
                                .openConnection();
                        urlConnection.setRequestProperty("User-Agent", "Android");
                        urlConnection.setRequestProperty("Connection", "close");
                        // Connecting or reading gives up after 2000 ms; the IOException that
                        // follows marks the device offline.
                        urlConnection.setConnectTimeout(2000);
                        urlConnection.setReadTimeout(2000);
                        urlConnection.connect();
                        if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT &&
                                urlConnection.getContentLength() == 0) {
                            CONNECTED = true;
                        } else {
                            // any other answer (e.g. a captive portal) means no real internet access
                            CONNECTED = false;
                        }
                        urlConnection.disconnect();
                    } catch (IOException e) {
                        Logg.error(TAG + ".updateInternetStatus", "Error checking internet connection", e);
                        CONNECTED = false;
                    } finally {
                        Logg.log(TAG + ".updateInternetStatus", "thread finished");
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }


                } else {
                    Logg.log(TAG + ".updateInternetStatus", "No network available!");
                    CONNECTED = false;
                }

                RUNNING_HTTP_CHECK = false;
                // Called on the worker thread, not the UI thread, after CONNECTED is set, so a
                // listener that touches views must post to the UI thread itself.
                mListener.onInternetStatusUpdated();
            }

        });

        // Set before start(), so a broadcast that follows at once sees the check running.
        RUNNING_HTTP_CHECK = true;
        testConnection.start();
    }

    // ----- states -----
    public void onResume() {
        // Re-registers after onPause; the unregister step inside keeps a repeated onResume from
        // registering twice.
        registerReceiver(true);
    }

    public void onPause() {
        registerReceiver(false);
    }

}
