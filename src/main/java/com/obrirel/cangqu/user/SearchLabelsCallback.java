/*
 * Shows the results of a new label search. A reply with content replaces the list and sets the
 * next page; an empty reply shows an empty list. A failure is ignored, so the old labels stay on
 * screen while searchLabels has already reset pageNumber to 0.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.SearchLabelResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** handles the result of a label search */

class SearchLabelsCallback implements Callback<SearchLabelResp>{

    final SearchController controller;

    SearchLabelsCallback(SearchController controller){
        this.controller=controller;
    }

    @Override
    public void success(SearchLabelResp searchLabelResp, Response response) {
        handleLabelResult(searchLabelResp, response);
    }

    @Override
    public void failure(RetrofitError error) {

    }

    public void handleLabelResult(SearchLabelResp result, Response response) {
        if (result.hasContent()) {
            // The list object held until now is emptied before the field is pointed at the reply's
            // list, and the adapter then receives the new one.
            controller.labels.clear();
            controller.labels = result.getSearchLabel();
            controller.labelAdapter.setLabels(controller.labels);
            controller.labelAdapter.notifyDataSetChanged();
            controller.pageNumber = result.getPageNumber() + 1; //从0开始，所以要加1
        } else {
            // pageNumber stays at the 0 set by searchLabels, so loadMoreLabels stops at once.
            controller.labels.clear();
            controller.labelAdapter.setLabels(controller.labels);
            controller.labelAdapter.notifyDataSetChanged();
        }
    }
}
