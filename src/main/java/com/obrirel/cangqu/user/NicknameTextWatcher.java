package com.obrirel.cangqu.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks nicknameInput valid while it holds text; RegisterActivity sends that field as the sms
 * code.
 */
class NicknameTextWatcher implements TextWatcher {

    final RegisterActivity activity;

    NicknameTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s and trims it, so input made only of spaces counts as
        // empty.
        String text = activity.nicknameInput.getText().toString().trim();
        activity.nicknameValid = !text.isEmpty();
        // Runs on every change so the submit button follows nicknameValid.
        activity.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
