/*
 * Click listener that closes AwardActivity by finishing it.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;

class AwardCloseListener implements View.OnClickListener {
	final AwardActivity activity;

	AwardCloseListener(AwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
