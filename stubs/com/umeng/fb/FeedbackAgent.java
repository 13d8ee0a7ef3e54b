package com.umeng.fb;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the Umeng feedback SDK (com.umeng). There is no feedback service: the feedback
 * screen is the stand-in FeedbackActivity, which keeps each sent text on this machine, and
 * syncing finds no replies, which is written to the log under the tag "FeedbackAgent".
 */
public class FeedbackAgent {

    private static final String TAG = "FeedbackAgent";

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /**
     * Opens the feedback screen.
     */
    public void startFeedbackActivity() {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    /**
     * Would fetch developer replies; the stand-in has none.
     */
    public void sync() {
        Log.d(TAG, "sync: no replies");
    }
}
