/*
 * Keeps the answer submit button in step with the input. On every text change it greys out and
 * disables the button when the trimmed text is empty, and restores the color and clickability
 * otherwise.
 */
package com.obrirel.cangqu.discovery;

import android.text.Editable;
import android.text.TextWatcher;

import com.obrirel.cangqu.R;

class AnswerTextWatcher implements TextWatcher {
	final AnswerActivity activity;

	AnswerTextWatcher(AnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable text) {
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int before, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int after) {
		// Reads the field itself and trims it, so input made only of spaces, such as "   ", still
		// counts as empty.
		String answerInputString = activity.answerInput.getText().toString().trim();
		if (answerInputString.isEmpty()) {
			activity.submitButton.setTextColor(activity.getResources().getColor(R.color.font_color10));
			activity.submitButton.setClickable(false);
		} else {
			activity.submitButton.setTextColor(activity.getResources().getColor(R.color.font_color1));
			activity.submitButton.setClickable(true);
		}
	}
}
