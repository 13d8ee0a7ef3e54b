package com.obrirel.cangqu.message.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obrirel.cangqu.CangquApplication;

/**
 * Tells whether the device has a connected network, which chat sending and fetching need.
 */
public class NetworkChecker {

    private NetworkChecker() {
    }

    /**
     * True when the active network is connected. A null context counts as no network.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The same check through the application context, for callers without a context at hand.
     */
    public static boolean isNetworkAvailable() {
        return isNetworkConnected(CangquApplication.getAppContext());
    }
}
