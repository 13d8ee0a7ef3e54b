package com.obrirel.cangqu.discovery;

/**
 * Shows the refresh spinner before starting loadCampActivities, so the indicator is visible while
 * the request runs.
 */
class CampActivityRefreshRunnable implements Runnable {
	final CampActivityActivity activity;

	CampActivityRefreshRunnable(CampActivityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(true);
		activity.loadCampActivities();
	}
}
