/*
 * Closes the more-users screen when its button with id imgBtn is tapped, playing only a slide-down
 * exit animation.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;

import com.obrirel.cangqu.R;

class LookupMoreUserCloseListener implements View.OnClickListener {
	
	final LookupMoreUserActivity activity;
	
	LookupMoreUserCloseListener(LookupMoreUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imgBtn:
			// The isFinishing check stops a second tap from finishing the activity again.
			if (!activity.isFinishing()) {
				activity.finish();
				// Enter animation 0 means none; only the exit animation plays.
				activity.overridePendingTransition(0, R.anim.activity_close_down_out);
			}
			break;
		default:
			break;
		}
	}
}
