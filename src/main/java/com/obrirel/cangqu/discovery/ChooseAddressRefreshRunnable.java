package com.obrirel.cangqu.discovery;

/**
 * Shows the refresh spinner and then calls loadAddresses; ChooseAddressCallback hides the spinner
 * once the request finishes.
 */
class ChooseAddressRefreshRunnable implements Runnable {
	final ChooseAddressActivity activity;

	ChooseAddressRefreshRunnable(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLayout.setRefreshing(true);
		activity.loadAddresses();
	}
}
