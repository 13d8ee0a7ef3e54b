package com.obrirel.cangqu.user;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.utils.UIHandler;
import com.obrirel.cangqu.utils.ThirdLogin;

import java.util.HashMap;

/**
 * Receives the Sina Weibo profile and hands it to the activity's presenter; errors and cancels go
 * to the activity's UIHandler as 2 and 3.
 */
class WeiboLoginListener implements PlatformActionListener {

    final ThirdPartyLoginActivity activity;
    final Platform platform;

    WeiboLoginListener(ThirdPartyLoginActivity activity, Platform platform) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void onComplete(Platform sharePlatform, int action, HashMap<String, Object> data) {
        activity.loginPresenter.login(ThirdLogin.weiboLoginVO(sharePlatform, action, data));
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
