package com.obrirel.cangqu.user;

import android.os.Handler;
import android.os.Message;

/**
 * Any message, whatever its what code, stops the UserInfoFragment refresh spinner.
 */
class UserInfoHandler extends Handler {

    final UserInfoFragment fragment;

    UserInfoHandler(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The layout is only there once onCreateView has run.
        if (fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.setRefreshing(false);
        }
    }
}
