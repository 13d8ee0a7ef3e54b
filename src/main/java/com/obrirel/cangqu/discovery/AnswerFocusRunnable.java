/*
 * Runnable that asks the input method service to show the soft keyboard for the answerInput field
 * of AnswerActivity, with flag 0 for no extra show options.
 */
package com.obrirel.cangqu.discovery;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class AnswerFocusRunnable implements Runnable {
	final AnswerActivity activity;

	AnswerFocusRunnable(AnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.answerInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.answerInput, 0);
	}
}
