/*
 * Handles the reply to a next-page request: it appends the rows, moves the cursor forward, and
 * refreshes both views. The loading flag is cleared first on success and on failure, so the
 * listener can fire again either way.
 */
package com.obrirel.cangqu.Things;

import com.obrirel.cangqu.protocol.mode.PubInfoInLabelResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ThingsDetailMoreCallback implements Callback {

    final ThingsDetailActivity activity;

    ThingsDetailMoreCallback(ThingsDetailActivity activity) {
        this.activity = activity;
    }

    public void handleMoreResult(PubInfoInLabelResp resp, Response response) {
        activity.loadMoreItems();
        if (resp != null) {
            // The valid check and the empty check run separately. A reply that is valid but empty
            // appends nothing, and then clearing minId stops any further page requests.
            if (resp.isValid()) {
                activity.publishes.addAll(resp.getPublishList());
                // The new cursor replaces the old one, so the next loadNextPage asks for the page
                // after this one.
                activity.minId = resp.getMinId();
                activity.refreshGridAdapter();
                activity.refreshRecyclerAdapter();
            }
            if (resp.successButEmptyData()) {
                activity.minId = "";
            }
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.loadMoreItems();
    }

    @Override
    public void success(Object result, Response response) {
        handleMoreResult((PubInfoInLabelResp) result, response);
    }
}
