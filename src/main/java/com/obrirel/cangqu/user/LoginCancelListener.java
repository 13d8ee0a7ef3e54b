/*
 * Completion hook that only dismisses NewLoginActivity's loadingDialog, the same dialog that
 * LoginRequestCallback dismisses on every outcome.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.CompleteListener;

class LoginCancelListener implements CompleteListener {
    final NewLoginActivity activity;

    LoginCancelListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.loadingDialog.dismiss();
    }
}
