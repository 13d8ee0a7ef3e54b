/*
 * Replaces the detail screen's comment list with a fresh page and resets the paging cursor from
 * it, stopping the pull-to-refresh spinner in every outcome.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.GetAnswerCommentResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentRefreshCallback implements Callback<GetAnswerCommentResp> {
    final AnswerEntityDetailActivity activity;

    CommentRefreshCallback(AnswerEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(GetAnswerCommentResp getAnswerCommentResp, Response response) {
        activity.refreshLayout.setRefreshing(false);
        if (getAnswerCommentResp == null)
            return;
        if (getAnswerCommentResp.isValid()) {
            // setItems replaces the adapter contents, unlike the load-more path, which appends
            // with addItems.
            activity.commentAdapter.setItems(getAnswerCommentResp.getDataList());
            activity.commentAdapter.notifyDataSetChanged();
            activity.commentCursor = getAnswerCommentResp.getMinId();
        }
        // Checked independently of isValid, so a successful reply with no data sets commentCursor
        // to an empty string.
        if (getAnswerCommentResp.successButNoData())
            activity.commentCursor = "";
    }

    @Override
    public void failure(RetrofitError error) {
        activity.refreshLayout.setRefreshing(false);
    }
}
