/*
 * Handler that stops the detail activity's refresh indicator for any message it receives, ignoring
 * the message's what and contents.
 */
package com.obrirel.cangqu.home;

import android.os.Handler;
import android.os.Message;

class PublishEntityRefreshHandler extends Handler {
    final PublishEntityDetailActivity activity;

    PublishEntityRefreshHandler(PublishEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.refreshLayout.setRefreshing(false);
    }
}
