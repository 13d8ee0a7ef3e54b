/*
 * Retrofit callback for a next-page request of TreasurePawnActivity. It appends the returned
 * projects and advances the minId cursor, or it clears the cursor on an empty success so that
 * paging stops.
 */
package com.obrirel.cangqu.diancangbao;

import com.obrirel.cangqu.protocol.mode.TreasureProjectResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class TreasureProjectLoadMoreCallback implements Callback {
    final TreasurePawnActivity activity;

    TreasureProjectLoadMoreCallback(TreasurePawnActivity activity) {
        this.activity = activity;
    }

    public void handleLoadMore(TreasureProjectResp data, Response response) {
        // The load-more state is ended first, so it is reset whether or not the body can be used.
        this.activity.listView.onLoadMoreComplete();
        if (data != null) {
            if (data.isValidData()) {
                this.activity.projectList.addAll(data.getProjectList());
                this.activity.minId = data.getMinId();
                this.activity.adapter.notifyDataSetChanged();
            }

            // Checked separately from the append step; an empty minId makes onLoadMore finish
            // without sending a request.
            if (data.successButNoData()) {
                this.activity.minId = "";
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.activity.listView.onLoadMoreComplete();
    }

    @Override
    public void success(Object o, Response response) {
        handleLoadMore((TreasureProjectResp) o, response);
    }
}
