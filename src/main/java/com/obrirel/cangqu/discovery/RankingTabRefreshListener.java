/*
 * Pull-to-refresh handler for the prestige ranking list; it turns the spinner on explicitly and
 * asks the activity to reload through showPrestige.
 */
package com.obrirel.cangqu.discovery;

import android.support.v4.widget.SwipeRefreshLayout;

class RankingTabRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final RankingActivity activity;

	RankingTabRefreshListener(RankingActivity activity) {
		super();
		this.activity = activity;

	}

	@Override
	public void onRefresh() {
		activity.prestigeRefreshLayout.setRefreshing(true);
		activity.showPrestige();
	}
}
