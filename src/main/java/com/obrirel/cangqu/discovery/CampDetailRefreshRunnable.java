package com.obrirel.cangqu.discovery;

/**
 * Turns on the refresh spinner, then calls loadCampDetail; CampDetailCallback turns the spinner
 * off again.
 */
class CampDetailRefreshRunnable implements Runnable {
	final CampDetailActivity activity;

	CampDetailRefreshRunnable(CampDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(true);
		activity.loadCampDetail();
	}
}
