package com.obrirel.cangqu.discovery;

/**
 * Turns the spinner on, then calls loadInterviews; CampProfileCallback clears the spinner when the
 * reply or error arrives.
 */
class CampProfileRefreshRunnable implements Runnable {
	final CampProfileActivity activity;

	CampProfileRefreshRunnable(CampProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(true);
		activity.loadInterviews();
	}
}
