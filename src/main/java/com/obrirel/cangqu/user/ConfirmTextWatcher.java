package com.obrirel.cangqu.user;

import android.text.Editable;
import android.text.TextWatcher;

/** marks the password confirmation field valid while it holds text */

class ConfirmTextWatcher implements TextWatcher {

    final RegisterActivity activity;

    ConfirmTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s and trims it, so input made only of spaces counts as
        // empty.
        String text = activity.confirmPasswordInput.getText().toString().trim();
        activity.confirmValid = !text.isEmpty();
        // Runs on every change so the submit button follows confirmValid.
        activity.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
