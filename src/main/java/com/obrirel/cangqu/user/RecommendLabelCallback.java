/*
 * Fills RecommendLabelActivity's labels from the recommended-label response and notifies its
 * adapter. A network failure leaves the labels unchanged.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.RecommendLabelResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RecommendLabelCallback implements Callback {

    final RecommendLabelActivity activity;

    RecommendLabelCallback(RecommendLabelActivity activity) {
        this.activity = activity;
    }

    public void onLabelsLoaded(RecommendLabelResp recomendResp, Response response) {
        // A null or invalid response returns before touching the labels or the adapter. The
        // adapter is notified only after labels has been extended.
        if (recomendResp == null || !recomendResp.isValid()) {
            return;
        } else {
            activity.labels.addAll(recomendResp.getLabelList());
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }

    @Override
    public void success(Object o, Response response) {
        onLabelsLoaded((RecommendLabelResp) o, response);
    }
}
