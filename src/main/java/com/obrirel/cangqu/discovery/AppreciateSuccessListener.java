/*
 * Once the submit success dialog completes, this finishes the static RequestAppreciateActivity
 * instance if one exists, then the detail activity itself.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.widget.CompleteListener;

class AppreciateSuccessListener implements CompleteListener {
	final AppreciateSubmitCallback parent;

	AppreciateSuccessListener(AppreciateSubmitCallback callback) {
		this.parent = callback;
	}

	@Override
	public void onComplete() {
		if (RequestAppreciateActivity.instance != null) {
			RequestAppreciateActivity.instance.finish();
		}
		parent.activity.finish();
	}
}
