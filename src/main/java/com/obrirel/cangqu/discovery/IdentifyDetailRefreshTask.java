/*
 * Runnable that turns on the refresh indicator, then asks the identification detail screen to load
 * its comment list.
 */
package com.obrirel.cangqu.discovery;

class IdentifyDetailRefreshTask implements Runnable {

	final IdentifyDetailsActivity activity;
	
	IdentifyDetailRefreshTask(IdentifyDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(true);
		activity.loadCommentList();
	}
}
