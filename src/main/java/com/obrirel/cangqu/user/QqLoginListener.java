package com.obrirel.cangqu.user;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.mob.tools.utils.UIHandler;
import com.obrirel.cangqu.protocol.mode.CqThirdPartyLoginVO;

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
        CqThirdPartyLoginVO loginVO = new CqThirdPartyLoginVO();
        PlatformDb platDB = sharePlatform.getDb();
        loginVO.uid = "qq" + platDB.getUserId();
        loginVO.portraitUrl = (String) data.get("figureurl_qq_2");
        loginVO.nickName = (String) data.get("nickname");
        loginVO.genderString = (String) data.get("gender");
        loginVO.loginType = 2;
        loginVO.location = (String) data.get("province") + "," + (String) data.get("city");
        activity.loginPresenter.login(loginVO);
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
