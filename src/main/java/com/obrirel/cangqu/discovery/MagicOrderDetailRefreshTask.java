/*
 * Runnable that turns on the refresh indicator, then asks the product detail screen to load its
 * detail.
 */
package com.obrirel.cangqu.discovery;

class MagicOrderDetailRefreshTask implements Runnable {

	final MagicOrderDetailActivity activity;
	
	MagicOrderDetailRefreshTask(MagicOrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(true);
		activity.loadDetail();
	}
}
