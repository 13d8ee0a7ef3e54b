/*
 * Retrofit callback for a first-page request: it stops the swipe spinner on both outcomes and,
 * when the data is valid, replaces the list contents and resets minId to that page's minimum id.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.PublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;

class PublishRefreshCallback implements Callback<PublishResp> {

    final PublishListFragment fragment;

    PublishRefreshCallback(PublishListFragment fragment) {
        this.fragment = fragment;
    }

    public void handleResponse(PublishResp response, retrofit.client.Response resp) {
        fragment.refreshLayout.setRefreshing(false);
        if (response != null) {
            if (response.isValidData()) {
                // The list is cleared and refilled in place, then handed to the adapter, so
                // earlier pages are dropped; a null or invalid response leaves the list as it was.
                fragment.publishList.clear();
                fragment.publishList.addAll(response.getPublishList());
                fragment.adapter.setPublishes(fragment.publishList);
                fragment.minId = response.getMinId();
                fragment.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void success(PublishResp commonResp, retrofit.client.Response response) {
        handleResponse(commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.refreshLayout.setRefreshing(false);
    }
}
