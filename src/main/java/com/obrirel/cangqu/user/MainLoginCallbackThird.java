/*
 * Relays a third-party login result to the main login screen: the action code is sent as an empty
 * UIHandler message to the activity, then the status becomes its dialog-shown flag.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.utils.ThirdLogin;
import com.mob.tools.utils.UIHandler;

class MainLoginCallbackThird implements ThirdLogin.LoginCallBack {
    final MainLoginActivity mainLoginActivity;

    MainLoginCallbackThird(MainLoginActivity mainLoginActivity) {
        this.mainLoginActivity = mainLoginActivity;
    }

    @Override
    public void callback(int action, boolean status) {
        // The activity's context field must hold the MainLoginActivity itself, or this cast throws
        // ClassCastException.
        UIHandler.sendEmptyMessage(action, (MainLoginActivity) mainLoginActivity.context);
        mainLoginActivity.setDialogShown(status);
    }
}
