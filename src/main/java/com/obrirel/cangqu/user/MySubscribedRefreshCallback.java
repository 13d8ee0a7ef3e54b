/*
 * Replaces the subscribed screen's label list with a fresh page from the server. Every path,
 * failure included, stops the refresh indicator. A success also sets hasMore to true. A response
 * with content then replaces the labels and sets lastLabelId from its minimum id, while a
 * success-with-no-data response empties the list.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.SubscribedCollectionLabelsResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MySubscribedRefreshCallback implements Callback<SubscribedCollectionLabelsResp> {
    final MySubscribedActivity subscribedActivity;

    MySubscribedRefreshCallback(MySubscribedActivity mySubscribedActivity) {
        this.subscribedActivity = mySubscribedActivity;
    }

    public void handleRefreshResult(SubscribedCollectionLabelsResp result, Response response) {
        subscribedActivity.refreshLayout.setRefreshing(false);
        // Set before the result is inspected, so hasMore is true after any successful callback,
        // even one with a null result.
        subscribedActivity.hasMore = true;
        if (result != null) {
            if (result.hasContent()) {
                if (result.getLabelList().size() < 15) {

                }
                // Clearing before adding makes a refresh replace the labels loaded so far rather
                // than extend them.
                subscribedActivity.labels.clear();
                subscribedActivity.labels.addAll(result.getLabelList());
                subscribedActivity.labelAdapter.notifyDataSetChanged();
                subscribedActivity.lastLabelId = result.getMinId();
            }
            // Checked separately from hasContent: if both were true, the labels just added would
            // be cleared again.
            if (result.successButNoData()) {
                subscribedActivity.labels.clear();
                subscribedActivity.labelAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void failure(RetrofitError error) {
        subscribedActivity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void success(SubscribedCollectionLabelsResp simpleBaseResp,
                        Response response) {
        handleRefreshResult(simpleBaseResp, response);

    }

}
