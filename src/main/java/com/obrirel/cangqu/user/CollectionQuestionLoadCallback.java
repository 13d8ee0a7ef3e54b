/*
 * Loads the first page of collected questions into the answer tab of UserCollectionActivity. Every
 * path stops the answer swipe-refresh spinner and dismisses the loading dialog. A non-null valid
 * response replaces the adapter's questions outright and stores its minimum id in lastAnswerId,
 * which CollectionQuestionMoreCallback also updates.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetQuestionListResp;
import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CollectionQuestionLoadCallback implements Callback<GetQuestionListResp> {

    final UserCollectionActivity userCollectionActivity;

    CollectionQuestionLoadCallback(UserCollectionActivity activity) {
        this.userCollectionActivity = activity;
    }

    @Override
    public void success(GetQuestionListResp getQuestionListResp, Response response) {
        onQuestionsLoaded(getQuestionListResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        userCollectionActivity.answerRefresh.setRefreshing(false);
        userCollectionActivity.dismissLoadingDialog();
    }

    public void onQuestionsLoaded(GetQuestionListResp resp, Response response) {
        userCollectionActivity.answerRefresh.setRefreshing(false);
        userCollectionActivity.dismissLoadingDialog();
        // A null or invalid response leaves the adapter's current questions and lastAnswerId as
        // they were. A valid one goes straight to setQuestions, not through an activity-side list.
        if (resp != null && resp.isValid()) {
            List<CqQuestionVO> answers = resp.getDataList();
            userCollectionActivity.lastAnswerId = resp.getMinId();
            userCollectionActivity.answerAdapter.setQuestions(answers);
            userCollectionActivity.answerAdapter.notifyDataSetChanged();
        }
    }
}
