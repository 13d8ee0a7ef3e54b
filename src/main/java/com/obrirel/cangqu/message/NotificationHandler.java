package com.obrirel.cangqu.message;

import android.os.Handler;
import android.os.Message;

/**
 * Any message posted here stops the notification screen's refresh animation.
 */
class NotificationHandler extends Handler {
    final NotificationActivity activity;

    NotificationHandler(NotificationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.refreshLayout.setRefreshing(false);
    }
}
