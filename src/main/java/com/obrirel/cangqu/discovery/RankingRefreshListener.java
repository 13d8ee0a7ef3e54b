/*
 * Pull-to-refresh handler for the treasure ranking list; it turns the spinner on explicitly and
 * asks the activity to reload through showTreasure.
 */
package com.obrirel.cangqu.discovery;

import android.support.v4.widget.SwipeRefreshLayout;

class RankingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final RankingActivity activity;

	RankingRefreshListener(RankingActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onRefresh() {
		activity.treasureRefreshLayout.setRefreshing(true);
		activity.showTreasure();
	}
}
