/*
 * Closes the activity held by the answer-submit callback as soon as the completion event fires.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.widget.CompleteListener;

class DialogCloseListener implements CompleteListener {

	final AnswerSubmitCallback owner;
	
	DialogCloseListener(AnswerSubmitCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onComplete() {
		owner.activity.finish();
	}
}
