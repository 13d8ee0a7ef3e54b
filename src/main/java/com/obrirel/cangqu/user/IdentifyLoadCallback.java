/*
 * Loads the first page of identify records into UserIdentifyActivity and replaces its
 * identifyList. Every path stops the refresh spinner. A network failure or null body shows the
 * empty hint, and valid data refills the list and stores getMInId as the keyword.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.IdentifyResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IdentifyLoadCallback implements Callback<IdentifyResp> {

    final UserIdentifyActivity userIdentifyActivity;

    IdentifyLoadCallback(UserIdentifyActivity activity) {
        this.userIdentifyActivity = activity;
    }

    @Override
    public void success(IdentifyResp identifyResp, Response response) {
        onIdentifyLoaded(identifyResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        userIdentifyActivity.refreshLayout.setRefreshing(false);
        userIdentifyActivity.showEmptyHint();
    }

    public void onIdentifyLoaded(IdentifyResp resp, Response response) {
        userIdentifyActivity.refreshLayout.setRefreshing(false);
        if (resp == null) {
            userIdentifyActivity.showEmptyHint();
        } else {
            // A non-null response without valid data changes nothing and shows no hint, so the
            // previous list stays on screen.
            if (resp.isValidData()) {
                userIdentifyActivity.identifyList.clear();
                userIdentifyActivity.identifyList.addAll(resp.getIdentifyList());
                userIdentifyActivity.adapter.notifyDataSetChanged();
                userIdentifyActivity.keyword = resp.getMInId();
            }
        }
    }
}
