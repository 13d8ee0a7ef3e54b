/*
 * Finishes UserPublishCenter on any click, without checking the view id or whether the activity is
 * already finishing.
 */
package com.obrirel.cangqu.user;

import android.view.View;

/**
 * 响应点击事件
 * 
 */
class PublishCenterBackClickListener implements View.OnClickListener {

	final UserPublishCenter activity;

	PublishCenterBackClickListener(UserPublishCenter activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
