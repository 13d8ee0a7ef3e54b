/*
 * Behaves exactly like ThirdPartyLoginCallback: it posts the what code to NewLoginActivity through
 * UIHandler and then records registerd with setLoggingIn.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.utils.ThirdLogin;
import com.mob.tools.utils.UIHandler;

class ThirdPartyLoginCallbackAlt implements ThirdLogin.LoginCallBack {

    final NewLoginActivity activity;

    ThirdPartyLoginCallbackAlt(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int what, boolean registerd) {
        UIHandler.sendEmptyMessage(what, activity);
        activity.setLoggingIn(registerd);
    }

}
