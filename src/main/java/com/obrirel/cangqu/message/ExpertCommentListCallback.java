/*
 * Retrofit callback for further pages of expert comments. A non-null reply with valid content is
 * appended through the adapter's addComments. The reply's minimum id is then kept in the
 * activity's keyword field.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.ExpertPublishCommentListResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Adds each further page after the comments already shown. The load-more indicator is closed on
 * every outcome.
 */
class ExpertCommentListCallback implements Callback<ExpertPublishCommentListResp> {
    final ExpertAdviceActivity activity;

    ExpertCommentListCallback(ExpertAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(ExpertPublishCommentListResp expertPublishCommentListResp, Response response) {
        handleExpertComments(expertPublishCommentListResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.listView.onLoadMoreComplete();
    }

    public void handleExpertComments(ExpertPublishCommentListResp expertPublishCommentListResp, Response response) {
        activity.listView.onLoadMoreComplete();
        if (expertPublishCommentListResp != null) {
            if (expertPublishCommentListResp.isContentValid()) {
                activity.adapter.addComments(expertPublishCommentListResp.getExpertCommentList());
                activity.adapter.notifyDataSetChanged();
                // keyword is overwritten with the reply's minimum id on each valid page.
                activity.keyword = expertPublishCommentListResp.getMinId();
            }
            // Evaluated after the append branch, so a success with no data resets keyword to an
            // empty string, overriding any id stored just above.
            if (expertPublishCommentListResp.successButNoData()) {
                activity.keyword = "";
            }
        }
    }
}
