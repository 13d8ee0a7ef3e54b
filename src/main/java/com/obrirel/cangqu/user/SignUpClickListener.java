package com.obrirel.cangqu.user;

import android.content.Intent;
import android.view.View;

/**
 * Opens RegisterActivity in registration mode.
 */
class SignUpClickListener implements View.OnClickListener {

    final ThirdPartyLoginActivity activity;

    SignUpClickListener(ThirdPartyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // RegisterActivity reads the mode from its extras: 0 registers, anything else resets the
        // password.
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("RegisterOrForgetPwd", 0);
        activity.startActivity(intent);
    }
}
