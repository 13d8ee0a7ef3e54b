/*
 * Restores the submit button of RequestAppreciateDetailActivity to font_color1 and makes it
 * clickable again, undoing DisableButtonRunnable.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;

class EnableButtonRunnable implements Runnable {
	final RequestAppreciateDetailActivity activity;

	EnableButtonRunnable(RequestAppreciateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.submitButton.setTextColor(activity.getResources().getColor(R.color.font_color1));
		activity.submitButton.setClickable(true);
	}
}
