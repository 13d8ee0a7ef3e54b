package com.obrirel.cangqu.user;

import com.mob.tools.utils.UIHandler;
import com.obrirel.cangqu.protocol.mode.CqThirdPartyLoginVO;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.ThirdLogin;

/**
 * Signs in on the server with the profile a third-party platform returned, then passes the result
 * code to ThirdPartyLoginActivity's UIHandler (1 success, 2 failure).
 */
class ThirdPartyLoginPresenter implements ThirdLogin.LoginCallBack {

    final ThirdPartyLoginActivity activity;
    private final ThirdLogin thirdLogin = new ThirdLogin();

    ThirdPartyLoginPresenter(ThirdPartyLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * ThirdLogin stores the key, secret and session user on success.
     */
    void login(CqThirdPartyLoginVO loginVO) {
        loginVO.baiduChannelIdUserId = UserSession.getInstance().getToken();
        thirdLogin.loginByThirdParty(loginVO, this);
    }

    @Override
    public void callback(int loginType, boolean isRegister) {
        // A newly registered user picks collection things first. The flag is set before the
        // message is queued, so handleMessage sees it.
        activity.setThingsFirst(isRegister);
        UIHandler.sendEmptyMessage(loginType, activity);
    }
}
