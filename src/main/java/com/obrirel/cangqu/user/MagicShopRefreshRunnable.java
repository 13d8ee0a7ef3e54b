/*
 * Starts loading the magic shops on UserMagicShopActivity and shows the pull-to-refresh indicator,
 * the same one MagicShopRefreshCallback hides on either outcome.
 */
package com.obrirel.cangqu.user;

/**
 * 加载数据
 * 
 */
class MagicShopRefreshRunnable implements Runnable {
	
	final UserMagicShopActivity activity;
	
	MagicShopRefreshRunnable(UserMagicShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadMagicShops();
		activity.refreshLayout.setRefreshing(true);
	}
	
}
