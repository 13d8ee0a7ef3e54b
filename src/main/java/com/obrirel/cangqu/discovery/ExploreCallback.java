/*
 * Receives the discovery data requested by DiscoveryFragment.loadDiscoveryData and fills the
 * fragment's three horizontal lists. A failed request only stops the refresh spinner.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.ExploreResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ExploreCallback implements Callback<ExploreResp> {

    final DiscoveryFragment fragment;

    ExploreCallback(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ExploreResp exploreResp, Response response) {
        handleExploreResult(exploreResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.refreshLayout.setRefreshing(false);
    }

    public void handleExploreResult(ExploreResp exploreResp, Response response) {
        // A null or invalid reply leaves the lists unchanged and does not stop the spinner here;
        // RefreshDoneListener still stops it when the banner finishes.
        if (exploreResp != null && exploreResp.isValid()) {
            fragment.refreshLayout.setRefreshing(false);
            fragment.updateRecommendUsers(exploreResp.getRecommendUserList());
            fragment.updateCamps(exploreResp.getCampList());
            fragment.updateActivityLabels(exploreResp.getActivityList());
        }
    }
}
