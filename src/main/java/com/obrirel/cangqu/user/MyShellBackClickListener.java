/*
 * Closes UserMyShellActivity from the title-bar back button with the page_close_out exit
 * animation. Clicks on any other view id have no effect.
 */
package com.obrirel.cangqu.user;

import android.view.View;

import com.obrirel.cangqu.R;

/**
 * 响应返回按钮
 * 
 */
class MyShellBackClickListener implements View.OnClickListener {

	final UserMyShellActivity activity;

	MyShellBackClickListener(UserMyShellActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_back:
			// Finishing is skipped if the activity is already finishing, so repeated taps do not
			// rerun the transition.
			if (!activity.isFinishing()) {
				activity.finish();
				activity.overridePendingTransition(0, R.anim.page_close_out);
			}
			break;
		default:
			break;
		}
	}
	
}
