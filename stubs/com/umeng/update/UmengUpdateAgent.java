package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Umeng update SDK (com.umeng). There is no update server, so every check finds
 * that this is the latest version: the listener hears status 1 ("no update"), posted to the main
 * looper so that it arrives after the caller's own code (e.g. showing a progress dialog).
 */
public class UmengUpdateAgent {

    /** Status for "no update", as UmengUpdateListener documents. */
    private static final int STATUS_NO_UPDATE = 1;

    private static volatile UmengUpdateListener updateListener;

    private UmengUpdateAgent() {
    }

    /**
     * The listener that hears the result of later checks; null for none.
     */
    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Checks for an update now, whatever the network.
     */
    public static void forceUpdate(Context context) {
        final UmengUpdateListener listener = updateListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateReturned(STATUS_NO_UPDATE, new UpdateResponse(false, null, null));
            }
        });
    }
}
