/*
 * Runnable that turns on the refresh indicator, then asks the identification list screen to load
 * its list.
 */
package com.obrirel.cangqu.discovery;

class IdentifyListRefreshTask implements Runnable {

	final IdentifyAppreciateActivity activity;

	IdentifyListRefreshTask(IdentifyAppreciateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(true);
		activity.loadList();
	}
}
