/*
 * Mirror of PasswordTextWatcher for the account field. It sets hasAccountText from accountEdit and
 * recomputes the login button from both shared flags.
 */
package com.obrirel.cangqu.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.obrirel.cangqu.R;

class PhoneTextWatcher implements TextWatcher {

    final NewLoginActivity activity;

    PhoneTextWatcher(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String temp = activity.accountEdit.getText().toString().trim();
        if (temp.isEmpty()) {
            activity.hasAccountText = false;
        } else {
            activity.hasAccountText = true;
        }
        // The button is enabled and clickable only when both flags are true. Typing into the
        // account field cannot enable it on its own, because hasPasswordText is set only by the
        // password watcher.
        if (activity.hasAccountText && activity.hasPasswordText) {
            activity.loginButton.setBackgroundResource(R.drawable.bg_login_login_button_enabled);
            activity.loginButton.setClickable(true);
        } else {
            activity.loginButton.setBackgroundResource(R.drawable.bg_login_login_button_disabled);
            activity.loginButton.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
