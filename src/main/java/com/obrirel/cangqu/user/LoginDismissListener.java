/*
 * Does exactly what LoginCancelListener does: on completion it dismisses NewLoginActivity's shared
 * loadingDialog and nothing else.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.CompleteListener;

class LoginDismissListener implements CompleteListener {

    final NewLoginActivity activity;

    LoginDismissListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.loadingDialog.dismiss();
    }
}
