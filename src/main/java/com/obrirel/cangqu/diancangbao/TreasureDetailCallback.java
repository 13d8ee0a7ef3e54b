/*
 * Retrofit callback for the project detail request of TreasurePawnItemDetailActivity. It stops the
 * pull-to-refresh spinner on every outcome, and only a non-null valid response replaces
 * projectInfo and redraws the page.
 */
package com.obrirel.cangqu.diancangbao;

import com.obrirel.cangqu.protocol.mode.TreasureDetailResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class TreasureDetailCallback implements Callback {
    final TreasurePawnItemDetailActivity activity;

    TreasureDetailCallback(TreasurePawnItemDetailActivity activity) {
        this.activity = activity;
    }

    public void handleDetail(TreasureDetailResp data, Response response) {
        this.activity.refreshLayout.setRefreshing(false);
        // On a null or invalid body, the project shown before stays on screen.
        if (data != null && data.isValidData()) {
            this.activity.projectInfo = data.getProjectDetailInfo();
            this.activity.showProjectInfo();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void success(Object o, Response response) {
        handleDetail((TreasureDetailResp) o, response);
    }
}
