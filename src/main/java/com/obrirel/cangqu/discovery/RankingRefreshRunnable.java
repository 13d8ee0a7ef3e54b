/*
 * Reloads the treasure ranking through showTreasure without touching the refresh spinner.
 */
package com.obrirel.cangqu.discovery;

class RankingRefreshRunnable implements Runnable {
	final RankingActivity activity;

	RankingRefreshRunnable(RankingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showTreasure();
	}
}
