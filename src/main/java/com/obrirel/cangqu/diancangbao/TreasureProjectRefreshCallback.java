/*
 * Retrofit callback for the first-page request of TreasurePawnActivity. A valid body replaces
 * projectList, resets the minId cursor and updates the banner header; a failure or an invalid body
 * only stops the spinner.
 */
package com.obrirel.cangqu.diancangbao;

import com.obrirel.cangqu.protocol.mode.TreasureProjectResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class TreasureProjectRefreshCallback implements Callback {
    final TreasurePawnActivity activity;

    TreasureProjectRefreshCallback(TreasurePawnActivity activity) {
        this.activity = activity;
    }

    public void handleRefresh(TreasureProjectResp data, Response response) {
        this.activity.refreshLayout.setRefreshing(false);
        if (data != null && data.isValidData()) {
            // Clearing before adding replaces the contents in place, so the adapter stays bound to
            // the same list.
            this.activity.projectList.clear();
            this.activity.projectList.addAll(data.getProjectList());
            this.activity.minId = data.getMinId();
            this.activity.adapter.notifyDataSetChanged();

            // Runs only for valid responses, so a failed refresh leaves the banners as they were.
            this.activity.showBanners(data.getBannerList());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void success(Object o, Response response) {
        handleRefresh((TreasureProjectResp) o, response);
    }
}
