package com.obrirel.cangqu.home;

import android.os.Handler;
import android.os.Message;

import com.obrirel.cangqu.utils.Utils;

/**
 * Receives PublishDetailLoader's results on the main thread: every message stops the refresh
 * spinner, and what 1 (a failed load) also shows a toast.
 */
class PublishDetailHandler extends Handler {
    final PublishDetailActivity activity;

    PublishDetailHandler(PublishDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.refreshLayout.setRefreshing(false);
        if (msg.what == PublishDetailLoader.MSG_FAILED) {
            Utils.showToast(activity.getApplicationContext(), "加载失败，请下拉刷新");
        }
    }
}
