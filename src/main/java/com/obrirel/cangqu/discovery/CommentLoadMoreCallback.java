/*
 * Appends the next page of answer comments to the detail screen's adapter and moves the paging
 * cursor, ending the list's load-more state whatever the outcome.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.GetAnswerCommentResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentLoadMoreCallback implements Callback<GetAnswerCommentResp> {
    final AnswerEntityDetailActivity activity;

    CommentLoadMoreCallback(AnswerEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(GetAnswerCommentResp getAnswerCommentResp, Response response) {
        // Runs before the null check so the load-more state ends even when the body is null.
        activity.commentList.onLoadMoreComplete();
        if (getAnswerCommentResp == null)
            return;
        if (getAnswerCommentResp.isValid()) {
            activity.commentAdapter.addItems(getAnswerCommentResp.getDataList());
            activity.commentAdapter.notifyDataSetChanged();
            // commentCursor is overwritten with this page's minimum id rather than combined with
            // earlier pages.
            activity.commentCursor = getAnswerCommentResp.getMinId();
        }
        // This check is separate from isValid, so a successful reply with no data sets
        // commentCursor to an empty string.
        if (getAnswerCommentResp.successButNoData())
            activity.commentCursor = "";
    }

    @Override
    public void failure(RetrofitError error) {
        activity.commentList.onLoadMoreComplete();
    }
}
