/*
 * Runnable that requests the soft keyboard for the commentInput field of
 * AppreciateCommentActivity. It gets the input method service through that view's own context, and
 * flag 0 adds no extra show options.
 */
package com.obrirel.cangqu.discovery;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class AppreciateCommentFieldRunnable implements Runnable {
	final AppreciateCommentActivity activity;

	AppreciateCommentFieldRunnable(AppreciateCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.commentInput, 0);
	}
}
