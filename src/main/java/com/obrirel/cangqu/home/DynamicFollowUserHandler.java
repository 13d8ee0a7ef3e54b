/*
 * Handler that stops the followed-user list's swipe-refresh spinner on any message; the refresh
 * callback sends it message 0 when a request ends.
 */
package com.obrirel.cangqu.home;

import android.os.Handler;
import android.os.Message;

class DynamicFollowUserHandler extends Handler {

    final DynamicFollowUserActivity activity;

    DynamicFollowUserHandler(DynamicFollowUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.refreshLayout.setRefreshing(false);
    }
}
