/*
 * Handles a follow-up page from SearchController.loadMoreQuestions. It stops the loading
 * indicator, then, on valid data, appends the questions and moves both paging values forward for
 * the next request.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.CqSearchQuestionResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** appends the next page of a question search */

class LoadMoreQuestionsCallback implements Callback<CqSearchQuestionResp>{

    final SearchController controller;
    final String keyword;

    LoadMoreQuestionsCallback(SearchController controller, String keyword){
        this.controller=controller;
        this.keyword=keyword;
    }

    @Override
    public void success(CqSearchQuestionResp cqSearchQuestionResp, Response response) {
        handleMoreQuestionsResult(cqSearchQuestionResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // Failure only stops the indicator. The questions shown and the page stay for another try.
        controller.stopLoading();
    }

    public void handleMoreQuestionsResult(CqSearchQuestionResp result, Response response) {
        controller.stopLoading();
        if (result.isValidData()) {
            controller.questions.addAll(result.getQAList());
            controller.questionAdapter.setResults(controller.questions);
            // This callback carries its own copy of the keyword, the one the search was started
            // with, and hands it to the adapter again.
            controller.questionAdapter.setKeyword(keyword);
            controller.questionAdapter.notifyDataSetChanged();
            // Unlike labels and users, the page advances even when the returned list is empty.
            // Example: a reply for page 2 sets pageNumber to 3.
            controller.pageNumber = result.getPageNum() + 1;
            // Replaced with the server's value so the next loadMoreQuestions sends it back.
            controller.eFlag = result.getEFlag();
        }
    }
}
