/*
 * Retrofit callback that replaces the shown expert comments. Every outcome sends an empty message
 * to the activity's handler. A non-null reply with valid content replaces the adapter's comments
 * through setComments, refreshes the list and stores the reply's minimum id in keyword.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.ExpertPublishCommentListResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ExpertCommentRefreshCallback implements Callback<ExpertPublishCommentListResp> {
    final ExpertAdviceActivity activity;

    ExpertCommentRefreshCallback(ExpertAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(ExpertPublishCommentListResp expertPublishCommentListResp, Response response) {
        handleRefreshExpertComments(expertPublishCommentListResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.handler.sendEmptyMessage(0);
    }

    public void handleRefreshExpertComments(ExpertPublishCommentListResp expertPublishCommentListResp, Response response) {
        // Sent before the reply is checked, so a null or invalid reply still reaches the handler.
        activity.handler.sendEmptyMessage(0);
        if (expertPublishCommentListResp != null && expertPublishCommentListResp.isContentValid()) {
            activity.adapter.setComments(expertPublishCommentListResp.getExpertCommentList());
            activity.adapter.notifyDataSetChanged();
            activity.keyword = expertPublishCommentListResp.getMinId();
        }
    }
}
