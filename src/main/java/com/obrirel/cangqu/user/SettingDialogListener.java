/*
 * Calls logout on UserSettingActivity when the confirm dialog's onConfirm fires.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.ConfirmListener;

/**
 * 退出操作
 * 
 */
class SettingDialogListener implements ConfirmListener {
	
	final UserSettingActivity activity;
	
	SettingDialogListener(UserSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.logout();
	}
	
}
