/*
 * Sets up the app-wide SharedPreferences store named "CQ_SP" when the application process starts.
 */
package com.obrirel.cangqu.app;

import android.app.Application;

import com.obrirel.cangqu.utils.SharedPreferencesUtil;

/**
 * 全局Application.
 */
public class CQApplication extends Application {

	/**
	 * Preference setup runs only while this is 0, its default.
	 */
	int initialized;

	/**
	 * 初始化SharedPreferences.
	 */
	private void initPreferences() {
		if(initialized == 0) {
			SharedPreferencesUtil.getInstance().init(this, "CQ_SP");
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initPreferences();
	}
}
