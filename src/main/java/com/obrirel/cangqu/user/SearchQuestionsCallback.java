/*
 * Handles the first page of a question search started by SearchController.searchQuestions, and the
 * loading indicator stops in every case. Valid data replaces the questions, gives the adapter the
 * keyword and sets pageNumber and eFlag for loadMoreQuestions. Invalid data or a network failure
 * leaves an empty list.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.CqSearchQuestionResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SearchQuestionsCallback implements Callback<CqSearchQuestionResp>{

    final SearchController controller;
    final String keyword;

    SearchQuestionsCallback(SearchController controller, String keyword){
        this.controller=controller;
        this.keyword=keyword;
    }

    @Override
    public void success(CqSearchQuestionResp cqSearchQuestionResp, Response response) {
        handleQuestionResult(cqSearchQuestionResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        controller.stopLoading();
        // Unlike users and labels, a failed first search clears the old results instead of leaving
        // them on screen.
        controller.questions.clear();
        controller.questionAdapter.setResults(controller.questions);
        controller.questionAdapter.notifyDataSetChanged();
    }

    public void handleQuestionResult(CqSearchQuestionResp result, Response response) {
        controller.stopLoading();
        if (result.isValidData()) {
            controller.questions.clear();
            controller.questions.addAll(result.getQAList());
            controller.questionAdapter.setResults(controller.questions);
            controller.questionAdapter.setKeyword(keyword);
            controller.questionAdapter.notifyDataSetChanged();
            // Example: a reply for page 0 sets pageNumber to 1, which loadMoreQuestions sends
            // next.
            controller.pageNumber = result.getPageNum() + 1;
            controller.eFlag = result.getEFlag();
        } else {
            // pageNumber and eFlag stay at the 0 that searchQuestions set.
            controller.questions.clear();
            controller.questionAdapter.setResults(controller.questions);
            controller.questionAdapter.notifyDataSetChanged();
        }
    }
}
