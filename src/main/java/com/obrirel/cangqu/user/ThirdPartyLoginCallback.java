/*
 * Relays a ThirdLogin result to NewLoginActivity. The what code is posted as an empty message
 * through UIHandler, addressed to the activity, and then registerd is passed to setLoggingIn.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.utils.ThirdLogin;
import com.mob.tools.utils.UIHandler;

class ThirdPartyLoginCallback implements ThirdLogin.LoginCallBack {

    final NewLoginActivity activity;

    ThirdPartyLoginCallback(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int what, boolean registerd) {
        UIHandler.sendEmptyMessage(what, activity);
        activity.setLoggingIn(registerd);
    }
}
