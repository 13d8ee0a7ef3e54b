/*
 * Handler bound to the comment screen that turns off the refresh indicator of the activity's
 * refreshLayout on every message, whatever the message holds.
 */
package com.obrirel.cangqu.message;

import android.os.Handler;
import android.os.Message;

class CommentRefreshHandler extends Handler {
    final CommentActivity activity;

    CommentRefreshHandler(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.refreshLayout.setRefreshing(false);
    }
}
