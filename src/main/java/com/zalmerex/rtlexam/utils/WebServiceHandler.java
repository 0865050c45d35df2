/*
 * Tells callers whether the device currently has a connected network, using the
 * ConnectivityManager system service. It checks the link only, not whether the server answers.
 */
package com.zalmerex.rtlexam.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds the network check used before contacting the server.
 */
public class WebServiceHandler {

    /**
     * True when there is an active network and it is connected. Uses the pre-API-29 NetworkInfo
     * calls, which are deprecated but still work.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService returns null when the service is unavailable, and that counts as
        // offline.
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network.
        return info != null && info.isConnected();
    }
}
