/*
 * Shows the discovery refresh spinner and then requests discovery data;
 * DiscoveryFragment.onRefresh posts it after a 100 ms delay.
 */
package com.obrirel.cangqu.discovery;

class RefreshRunnable implements Runnable {
    final DiscoveryFragment fragment;

    RefreshRunnable(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);
        fragment.loadDiscoveryData();
    }
}
