/*
 * Routes on after a successful login. When the activity's loggingIn flag is true it opens
 * RegisterSupplementActivity; otherwise it opens MainActivity and sends the close broadcast. The
 * login activity itself is not finished here.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;

import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.widget.CompleteListener;

class LoginSuccessListener implements CompleteListener {

    final NewLoginActivity activity;

    LoginSuccessListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        if (activity.loggingIn) {
            activity.startActivity(new Intent(activity, RegisterSupplementActivity.class));
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.sendCloseBroadcast();
        }
    }
}
