/*
 * Appends the next page of collected questions to the answer tab of UserCollectionActivity through
 * the adapter's addQuestions. The answer list view's load-more state is ended on every path. A
 * valid page moves lastAnswerId to its minimum id, and a success with no data sets it to "".
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetQuestionListResp;
import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CollectionQuestionMoreCallback implements Callback<GetQuestionListResp> {

    final UserCollectionActivity userCollectionActivity;

    CollectionQuestionMoreCallback(UserCollectionActivity activity) {
        this.userCollectionActivity = activity;
    }

    @Override
    public void success(GetQuestionListResp getQuestionListResp, retrofit.client.Response response) {
        onMoreQuestionsLoaded(getQuestionListResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        userCollectionActivity.answerListView.onLoadMoreComplete();
    }

    public void onMoreQuestionsLoaded(GetQuestionListResp resp, Response response) {
        userCollectionActivity.answerListView.onLoadMoreComplete();
        // A null body only ends load-more. Otherwise both checks run in order, and the no-data
        // check comes last, so its "" wins if both hold.
        if (resp != null) {
            if (resp.isValid()) {
                List<CqQuestionVO> answers = resp.getDataList();
                userCollectionActivity.lastAnswerId = resp.getMinId();
                userCollectionActivity.answerAdapter.addQuestions(answers);
                userCollectionActivity.answerAdapter.notifyDataSetChanged();
            }
            if (resp.successButNoData()) {
                userCollectionActivity.lastAnswerId = "";
            }
        }
    }

}
