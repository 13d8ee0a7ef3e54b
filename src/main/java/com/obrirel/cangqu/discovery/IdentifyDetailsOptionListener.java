package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.widget.ListStateListener;

/**
 * Forwards pull gestures: sendVote(0) when a pull starts, and sendVote(1) on release.
 */
class IdentifyDetailsOptionListener implements ListStateListener {

	final IdentifyDetailsActivity activity;

	IdentifyDetailsOptionListener(IdentifyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullStart() {
		activity.sendVote(0);
	}

	@Override
	public void onRelease() {
		activity.sendVote(1);
	}
}
