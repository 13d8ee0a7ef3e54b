/*
 * Retrofit callback that appends the next page of a label's publishes. The activity's keyword
 * field acts as the paging cursor. After each valid page it takes the response's minimum id, and
 * it becomes empty once the server reports success with no data.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.PublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LabelPublishLoadMoreCallback implements Callback<PublishResp> {
    final LabelDetailPublishActivity activity;

    LabelPublishLoadMoreCallback(LabelDetailPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(PublishResp publishResp, Response response) {
        handleResponse(publishResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.scrollTouchListener.reset();
    }

    public void handleResponse(PublishResp publishResp, Response response) {
        // The scroll listener is reset on both success and failure before the response is
        // inspected.
        activity.scrollTouchListener.reset();
        if(publishResp != null) {
            if(publishResp.isValidData()) {
                activity.keyword = publishResp.getMinId();
                activity.publishList.addAll(publishResp.getPublishList());
                activity.publishAdapter.notifyDataSetChanged();
                // Grid height is recomputed from the whole list after the new items are appended.
                LabelDetailPublishActivity.setGridViewHeight(activity.gridView, activity.publishList);
            }
            // Checked separately from isValidData, so a success-without-data response always
            // clears the cursor.
            if(publishResp.isSuccessButNoData()) {
                activity.keyword = "";
            }
        }
    }
}
