/*
 * Keeps the login button in step with the password field. It shares the hasAccountText and
 * hasPasswordText flags on NewLoginActivity with PhoneTextWatcher: each watcher updates its own
 * flag and then checks both.
 */
package com.obrirel.cangqu.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.obrirel.cangqu.R;

class PasswordTextWatcher implements TextWatcher {
    final NewLoginActivity activity;

    PasswordTextWatcher(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads passwordEdit directly and trims it, so whitespace-only input counts as empty. For
        // example, account "a" with password "  " leaves the button disabled and unclickable.
        String temp = activity.passwordEdit.getText().toString().trim();
        if (temp.isEmpty()) {
            activity.hasPasswordText = false;
        } else {
            activity.hasPasswordText = true;
        }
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
