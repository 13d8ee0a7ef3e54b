package com.umeng.fb;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng feedback SDK (com.umeng). There is no feedback service: syncing finds
 * no replies and the feedback screen is not available, which is written to the log under the
 * tag "FeedbackAgent".
 */
public class FeedbackAgent {

    private static final String TAG = "FeedbackAgent";

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /**
     * Would open the SDK's feedback screen; the stand-in has none and only logs.
     */
    public void startFeedbackActivity() {
        Log.i(TAG, "feedback screen requested from " + context.getClass().getSimpleName()
                + " (no feedback service in this build)");
    }

    /**
     * Would fetch developer replies; the stand-in has none.
     */
    public void sync() {
        Log.d(TAG, "sync: no replies");
    }
}
