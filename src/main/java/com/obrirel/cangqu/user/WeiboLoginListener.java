package com.obrirel.cangqu.user;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import com.mob.tools.utils.UIHandler;
import com.obrirel.cangqu.protocol.mode.CqThirdPartyLoginVO;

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
        CqThirdPartyLoginVO loginVO = new CqThirdPartyLoginVO();
        loginVO.uid = "wb" + data.get("id");
        loginVO.portraitUrl = (String) data.get("avatar_large");
        loginVO.nickName = (String) data.get("name");
        // Action 8 is showUser; its token and id let ThirdLogin upload the Weibo account.
        if (action == 8) {
            PlatformDb platDB = sharePlatform.getDb();
            loginVO.token = platDB.getToken();
            loginVO.originalId = platDB.getUserId();
        }
        String gender = (String) data.get("gender");
        if ("m".equals(gender)) {
            gender = "男";
        } else if ("f".equals(gender)) {
            gender = "女";
        } else {
            gender = "";
        }
        loginVO.genderString = gender;
        loginVO.loginType = 3;
        loginVO.location = (String) data.get("location");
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
