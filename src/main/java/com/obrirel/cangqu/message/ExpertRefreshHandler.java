/*
 * Handler bound to the expert advice screen that turns off its refreshLayout's refresh indicator
 * on every message, ignoring the message contents.
 */
package com.obrirel.cangqu.message;

import android.os.Handler;
import android.os.Message;

class ExpertRefreshHandler extends Handler {
    final ExpertAdviceActivity activity;

    ExpertRefreshHandler(ExpertAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.refreshLayout.setRefreshing(false);
    }
}
