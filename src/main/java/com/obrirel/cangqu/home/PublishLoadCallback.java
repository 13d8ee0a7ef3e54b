/*
 * Retrofit callback for a load-more request: it ends the load-more state, then appends the page to
 * the adapter and moves the fragment's minId cursor to the page's minimum id.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.PublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;

class PublishLoadCallback implements Callback<PublishResp> {

    final PublishListFragment fragment;

    PublishLoadCallback(PublishListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(PublishResp commonResp, retrofit.client.Response response) {
        handleResponse(commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.finishLoading();
    }

    public void handleResponse(PublishResp response, retrofit.client.Response resp) {
        fragment.finishLoading();
        if (response != null) {
            if (response.isValidData()) {
                // publishList is pointed at the new page alone, while the adapter's own list
                // receives the added items.
                fragment.publishList = response.getPublishList();
                fragment.minId = response.getMinId();
                fragment.adapter.publishes.addAll(fragment.publishList);
                fragment.adapter.notifyDataSetChanged();
            }
            // A successful page with no data clears minId, so loadNextPage stops sending requests.
            if (response.isSuccessButNoData()) {
                fragment.minId = "";
            }
        }
    }
}
