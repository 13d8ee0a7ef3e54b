/*
 * Shows the refresh spinner, then loads camps, so a refresh can start without a user pull.
 */
package com.obrirel.cangqu.discovery;

class SavantRefreshRunnable implements Runnable {
	final SavantHomeActivity activity;

	SavantRefreshRunnable(SavantHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(true);
		activity.loadCamps();
	}
}
