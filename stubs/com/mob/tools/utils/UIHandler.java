package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the Mob tools (com.mob, used by ShareSDK) helper that gets a message to the main
 * thread: the message is queued on the main looper and handed to the given callback's
 * handleMessage there, after the caller's current code has run.
 */
public class UIHandler {

    private UIHandler() {
    }

    /**
     * Queues a copy of msg (what, arg1, arg2, obj, data) for callback on the main thread.
     * Returns whether it was queued.
     */
    public static boolean sendMessage(Message msg, Handler.Callback callback) {
        Message copy = Message.obtain();
        copy.copyFrom(msg);
        return new Handler(Looper.getMainLooper(), callback).sendMessage(copy);
    }

    /**
     * Queues a message with only what set for callback on the main thread.
     */
    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(what);
    }
}
