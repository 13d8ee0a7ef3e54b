/*
 * Keeps the comment send button in step with the input: on each text change it trims the whole
 * field's text, then enables the button with the darker text colour only when something other than
 * whitespace remains, and otherwise disables it with the lighter colour.
 */
package com.obrirel.cangqu.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.obrirel.cangqu.R;

class AddCommentTextWatcher implements TextWatcher {
    final AddCommentActivity activity;

    AddCommentTextWatcher(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes input of only spaces or line breaks count as empty, so "   " keeps
        // sending disabled.
        String comment = this.activity.commentInput.getText().toString().trim();
        if (comment.isEmpty()) {
            this.activity.sendButton.setEnabled(false);
            this.activity.sendButton.setTextColor(this.activity.hostContext.getResources().getColor(R.color.text_color_black_light_5));
            return;
        }
        this.activity.sendButton.setEnabled(true);
        this.activity.sendButton.setTextColor(this.activity.hostContext.getResources().getColor(R.color.text_color_black_light_2));
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }
}
