/*
 * Runnable that turns on the refresh indicator, then asks the identification detail screen to load
 * its detail.
 */
package com.obrirel.cangqu.discovery;

class IdentifyCommentRefreshTask implements Runnable {

	final IdentifyDetailsActivity activity;
	
	IdentifyCommentRefreshTask(IdentifyDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(true);
		activity.loadDetail();
	}
}
