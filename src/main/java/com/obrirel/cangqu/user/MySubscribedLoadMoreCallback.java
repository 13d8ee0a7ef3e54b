/*
 * Appends the next page of subscribed collection labels to the subscribed screen. On success, a
 * non-null response with content has its labels added to the activity's list, the adapter redraws,
 * and lastLabelId takes the response's minimum id. Failures are ignored.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.SubscribedCollectionLabelsResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MySubscribedLoadMoreCallback implements
        Callback<SubscribedCollectionLabelsResp> {

    final MySubscribedActivity subscribedActivity;

    MySubscribedLoadMoreCallback(MySubscribedActivity mySubscribedActivity) {
        this.subscribedActivity = mySubscribedActivity;
    }

    public void handleLoadMoreResult(SubscribedCollectionLabelsResp result,
                                     Response response) {
        // A null result, or one without content, leaves the list, the adapter and lastLabelId
        // untouched.
        if (result != null) {
            if (result.hasContent()) {
                subscribedActivity.labels.addAll(result.getLabelList());
                subscribedActivity.labelAdapter.notifyDataSetChanged();
                // Whatever lastLabelId was before is overwritten by this page's minimum id.
                subscribedActivity.lastLabelId = result.getMinId();
                if (result.getLabelList().size() < 10)
                    ;
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }

    @Override
    public void success(SubscribedCollectionLabelsResp result, Response response) {
        handleLoadMoreResult(result, response);
    }

}
