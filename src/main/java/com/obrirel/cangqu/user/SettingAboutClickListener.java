/*
 * Opens AboutActivity from the settings screen on any click, entering with the activity_in
 * animation and no exit animation for the settings page.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.R;

/**
 * 关于仓趣APP
 * 
 */
class SettingAboutClickListener implements View.OnClickListener {
	
	final UserSettingActivity activity;
	
	SettingAboutClickListener(UserSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AboutActivity.class));
		activity.overridePendingTransition(R.anim.activity_in, 0);
	}
	
}
