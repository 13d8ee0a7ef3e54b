package com.obrirel.cangqu.user;

import android.text.Editable;
import android.text.TextWatcher;

/** marks the password field valid while it holds text */

class PasswordTextWatcher2 implements TextWatcher {

    final RegisterActivity activity;

    PasswordTextWatcher2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s and trims it, so input made only of spaces counts as
        // empty.
        String text = activity.passwordInput.getText().toString().trim();
        activity.passwordValid = !text.isEmpty();
        // Runs on every change so the submit button follows passwordValid.
        activity.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
