package com.obrirel.cangqu.home;

import android.os.Handler;
import android.os.Message;

/**
 * Stops the refresh spinner when the label adapter reports that a load has ended, whatever its
 * what value.
 */
class SubscribedLabelHandler extends Handler {
    final SubscribedLabelActivity activity;

    SubscribedLabelHandler(SubscribedLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.refreshLayout.setRefreshing(false);
    }
}
