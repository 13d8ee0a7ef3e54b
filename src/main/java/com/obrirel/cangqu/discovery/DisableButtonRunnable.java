/*
 * Greys out the submit button of RequestAppreciateDetailActivity with font_color10 and makes it
 * unclickable; EnableButtonRunnable undoes this.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;

class DisableButtonRunnable implements Runnable {
	final RequestAppreciateDetailActivity activity;

	DisableButtonRunnable(RequestAppreciateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.submitButton.setTextColor(activity.getResources().getColor(R.color.font_color10));
		activity.submitButton.setClickable(false);
	}
}
