package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK's (com.umeng) event recorder. Nothing is sent anywhere:
 * page resumes/pauses and named events are written to the log under the tag "MobclickAgent".
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    /**
     * Records that the screen given as context came to the front.
     */
    public static void onResume(Context context) {
        Log.d(TAG, "resume " + name(context));
    }

    /**
     * Records that the screen given as context left the front.
     */
    public static void onPause(Context context) {
        Log.d(TAG, "pause " + name(context));
    }

    /**
     * Records one occurrence of the named event.
     */
    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId + " in " + name(context));
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }
}
