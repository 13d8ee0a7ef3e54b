/*
 * Shows UserPublishCenter's pull-to-refresh indicator; it starts no load itself.
 */
package com.obrirel.cangqu.user;

/**
 * 触发下拉刷新
 * 
 */
class PublishCenterRefreshRunnable implements Runnable {
	
	final UserPublishCenter activity;
	
	PublishCenterRefreshRunnable(UserPublishCenter activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(true);
	}
	
}
