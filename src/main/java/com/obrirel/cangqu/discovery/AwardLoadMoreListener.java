package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.widget.UpdateListener;

/**
 * Load-more hook: onLoadMore fetches the next awards page through loadAwards.
 */
class AwardLoadMoreListener implements UpdateListener {
	final AwardActivity activity;

	AwardLoadMoreListener(AwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadAwards();
	}
}
