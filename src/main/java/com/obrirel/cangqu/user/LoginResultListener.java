/*
 * Completes a successful login once the success dialog finishes. It puts the user key and secret
 * from the RegisterResp on the shared ProtocolManager, copies the response into a new User held by
 * UserSession, and then routes to the next screen. Credentials are stored before any navigation
 * starts.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;

import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.RegisterResp;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.widget.CompleteListener;

class LoginResultListener implements CompleteListener {
    final LoginRequestCallback callback;
    final RegisterResp resp;

    LoginResultListener(LoginRequestCallback callback, RegisterResp resp) {
        this.callback = callback;
        this.resp = resp;
    }

    @Override
    public void onComplete() {
        ProtocolManager.getInstance().putHeader("cqkey", resp.getUserKey());
        ProtocolManager.getInstance().userSecret = resp.getUserSecret();

        User userInfo = new User();
        userInfo.cloneFromRegisterUserInfo(resp);
        UserSession.getInstance().setUser(userInfo);

        // A freshly registered account goes to RegisterSupplementActivity without a close
        // broadcast. Otherwise MainActivity opens and sendCloseBroadcast is sent.
        if (callback.activity.justRegistered) {
            callback.activity.startActivity(new Intent(callback.activity, RegisterSupplementActivity.class));
        } else {
            callback.activity.startActivity(new Intent(callback.activity, MainActivity.class));
            callback.activity.sendCloseBroadcast();
        }
        // userJustRegister is cleared on both branches.
        callback.activity.preferences.edit().putBoolean("userJustRegister", false).commit();
    }
}
