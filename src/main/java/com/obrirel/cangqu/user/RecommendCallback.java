/*
 * Appends recommended users from the server to RecommendActivity's recommendUsers list and
 * refreshes its adapter. A failed request is ignored and leaves the list as it was.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.RecommendResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RecommendCallback implements Callback {

    final RecommendActivity activity;

    RecommendCallback(RecommendActivity activity) {
        this.activity = activity;
    }

    public void onRecommendLoaded(RecommendResp recomendResp, Response response) {
        // A null or invalid response returns early. Repeated successful loads add to the list
        // rather than replace it.
        if (recomendResp == null || !recomendResp.isVlidData()) {
            return;
        }
        activity.recommendUsers.addAll(recomendResp.getRecList());
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(RetrofitError error) {
    }

    @Override
    public void success(Object o, Response response) {
        onRecommendLoaded((RecommendResp) o, response);
    }
}
