/*
 * Handler that turns off the blacklist swipe-refresh spinner on any message it gets.
 * BlackListLoadCallback sends it an empty message on both success and failure.
 */
package com.obrirel.cangqu.user;

import android.os.Handler;
import android.os.Message;

class BlackListHandler extends Handler {

    final UserBlackListActivity userBlackListActivity;

    BlackListHandler(UserBlackListActivity activity) {
        this.userBlackListActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        userBlackListActivity.swipeRefresh.setRefreshing(false);
    }
}
