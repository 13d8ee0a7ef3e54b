package com.obrirel.cangqu.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Opens the phone sign-in screen, passing on whether the user has just registered.
 */
class LoginClickListener implements View.OnClickListener {

    final ThirdPartyLoginActivity activity;

    LoginClickListener(ThirdPartyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // RegisterDoneListener stores the flag when registration finishes; LoginActivity reads it
        // from the intent.
        boolean justRegistered = activity.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
                .getBoolean("userJustRegister", false);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("userJustRegister", justRegistered);
        activity.startActivity(intent);
    }
}
