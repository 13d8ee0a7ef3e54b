/*
 * Stops DiscoveryFragment's refresh spinner once the banner reports it has finished loading, as
 * wired in onRefresh.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.widget.BannerLoadListener;

class RefreshDoneListener implements BannerLoadListener {

    final DiscoveryFragment fragment;

    RefreshDoneListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFinished() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
