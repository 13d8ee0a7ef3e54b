/*
 * Runnable that requests the soft keyboard for the maxPriceInput field of
 * AppreciateCommentActivity. The same activity's commentInput is handled by
 * AppreciateCommentFieldRunnable. Flag 0 adds no extra show options.
 */
package com.obrirel.cangqu.discovery;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class AppreciateCommentInputRunnable implements Runnable {
	final AppreciateCommentActivity activity;

	AppreciateCommentInputRunnable(AppreciateCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.maxPriceInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.maxPriceInput, 0);
	}
}
