/*
 * Stops MineFragment's refresh spinner on every message it handles, whatever its what value;
 * UserInfoRefreshCallback posts message 0 after each user-info result.
 */
package com.obrirel.cangqu.user;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

    final MineFragment fragment;

    RefreshHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        fragment.refreshLayout.setRefreshing(false);
    }
}
