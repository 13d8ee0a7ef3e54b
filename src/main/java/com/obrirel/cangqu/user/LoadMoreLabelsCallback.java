/*
 * Appends the next page of a label search, started by SearchController.loadMoreLabels, to the
 * controller's label list and redraws the label adapter. The loading indicator is stopped on both
 * success and failure.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.SearchLabelResp;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LoadMoreLabelsCallback implements Callback<SearchLabelResp>{

    final SearchController controller;

    LoadMoreLabelsCallback(SearchController controller){
        this.controller=controller;
    }

    @Override
    public void success(SearchLabelResp searchLabelResp, Response response) {
        handleMoreLabelsResult(searchLabelResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        controller.stopLoading();
    }

    public void handleMoreLabelsResult(SearchLabelResp result, Response response) {
        controller.stopLoading();
        if (result.hasContent()) {
            List<CqLabelVO> labels = result.getSearchLabel();
            controller.labels.addAll(labels);
            controller.labelAdapter.setLabels(controller.labels);
            controller.labelAdapter.notifyDataSetChanged();
            // The page counter advances only when the page held labels. Example: after page 3
            // loads, pageNumber is 4; an empty page 4 leaves it at 4, so the next load asks for
            // page 4 again.
            if (!labels.isEmpty()) {
                controller.pageNumber = result.getPageNumber() + 1;
            }
        }
    }
}
