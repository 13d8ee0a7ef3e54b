/*
 * Completion hook for the resultCode 1 dialog of AnswerDetailCallback; it finishes the activity
 * reached through that callback.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.widget.CompleteListener;

class AnswerDetailDoneListener implements CompleteListener {
	final AnswerDetailCallback callback;

	AnswerDetailDoneListener(AnswerDetailCallback answerDetailCallback) {
		this.callback = answerDetailCallback;
	}

	@Override
	public void onComplete() {
		callback.activity.finish();
	}
}
