package com.obrirel.cangqu.user;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.utils.UIHandler;
import com.obrirel.cangqu.utils.ThirdLogin;

import java.util.HashMap;

/**
 * Receives the QQ profile and hands it to the activity's presenter; errors and cancels go to the
 * activity's UIHandler as 2 and 3.
 */
class QqLoginListener implements PlatformActionListener {

    final ThirdPartyLoginActivity activity;
    final Platform platform;

    QqLoginListener(ThirdPartyLoginActivity activity, Platform platform) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void onComplete(Platform sharePlatform, int action, HashMap<String, Object> data) {
        activity.loginPresenter.login(ThirdLogin.qqLoginVO(sharePlatform, data));
    }

    @Override
    public void onError(Platform sharePlatform, int action, Throwable throwable) {
        // The stored authorization is dropped so the next try asks again.
        platform.removeAccount();
        UIHandler.sendEmptyMessage(2, activity);
    }

    @Override
    public void onCancel(Platform sharePlatform, int action) {
        UIHandler.sendEmptyMessage(3, activity);
    }
}
