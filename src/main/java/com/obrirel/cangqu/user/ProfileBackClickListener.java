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
		// Only the caiodan view finishes the screen, and only if it is not already finishing.
		switch (v.getId()) {
		case R.id.caiodan:
			if (!activity.isFinishing()) {
				activity.finish();
			}
			break;
		default:
			break;
		}
	}
}
