/*
 * Completion listener, handed to the success dialog by CollectionAskCallback, that finishes the
 * activity held by that callback.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.widget.CompleteListener;

class CollectionAskFinishListener implements CompleteListener {
	final CollectionAskCallback callback;

	CollectionAskFinishListener(CollectionAskCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onComplete() {
		callback.activity.finish();
	}
}
