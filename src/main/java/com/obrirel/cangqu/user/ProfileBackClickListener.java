package com.obrirel.cangqu.user;

import android.view.View;

import com.obrirel.cangqu.R;

/**
 * 返回按钮点击
 * 
 */
class ProfileBackClickListener implements View.OnClickListener {
	
	final UserProfileActivity activity;
	
	ProfileBackClickListener(UserProfileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Only the title bar's back button finishes the screen, and only if it is not already finishing.
		switch (v.getId()) {
		case R.id.title_left_back:
			if (!activity.isFinishing()) {
				activity.finish();
			}
			break;
		default:
			break;
		}
	}
}
