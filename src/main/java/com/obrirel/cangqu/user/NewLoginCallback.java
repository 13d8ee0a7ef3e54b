/*
 * Forwards a third-party login result to the new login screen: the action code goes out as an
 * empty UIHandler message to the activity, then status is passed to setLoggingIn.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.utils.ThirdLogin;
import com.mob.tools.utils.UIHandler;

class NewLoginCallback implements ThirdLogin.LoginCallBack {
    final NewLoginActivity newLoginActivity;

    NewLoginCallback(NewLoginActivity newLoginActivity) {
        this.newLoginActivity = newLoginActivity;
    }

    @Override
    public void callback(int action, boolean status) {
        UIHandler.sendEmptyMessage(action, newLoginActivity);
        newLoginActivity.setLoggingIn(status);
    }
}
