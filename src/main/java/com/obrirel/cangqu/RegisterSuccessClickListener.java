package com.obrirel.cangqu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.user.LoginActivity;

/**
 * Action button of the alert shown after registering: marks the user as just registered, opens the
 * phone sign-in screen (which goes on to RegisterSupplementActivity after signing in) and closes
 * the alert.
 */
class RegisterSuccessClickListener implements View.OnClickListener {

    final CQAlertActivity activity;

    RegisterSuccessClickListener(CQAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same flag as RegisterDoneListener stores; LoginResultListener clears it after sign-in.
        activity.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("userJustRegister", true).commit();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("userJustRegister", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
