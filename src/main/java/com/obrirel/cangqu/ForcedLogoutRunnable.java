package com.obrirel.cangqu;

import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.session.UserSession;

/**
 * Runs on the UI thread after a forced sign-out: shows the message, clears the session and the
 * request keys, closes the other screens and opens the sign-in screen.
 */
class ForcedLogoutRunnable implements Runnable {

    final CangquBaseActivity activity;
    final int message;

    ForcedLogoutRunnable(CangquBaseActivity activity, int message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        EMChatManager.getInstance().logout();
        ProtocolManager.getInstance().removeHeader("cqkey");
        ProtocolManager.getInstance().userSecret = "";
        UserSession.getInstance().clear();
        UserSession.getInstance().setUser((User) null);
        activity.sendCloseBroadcast();
        activity.redirectToLogin();
    }
}
