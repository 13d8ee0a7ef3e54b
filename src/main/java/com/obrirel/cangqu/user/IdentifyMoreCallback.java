/*
 * Appends the next page of identify records to UserIdentifyActivity. Every path ends the list
 * view's load-more state, and a failure or null body shows the empty hint. Valid data is added to
 * identifyList with getMInId as the new keyword, and a success with no data sets keyword to "".
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.IdentifyResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IdentifyMoreCallback implements Callback<IdentifyResp> {

    final UserIdentifyActivity userIdentifyActivity;

    IdentifyMoreCallback(UserIdentifyActivity activity) {
        this.userIdentifyActivity = activity;
    }

    @Override
    public void success(IdentifyResp identifyResp, Response response) {
        onMoreIdentifyLoaded(identifyResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        userIdentifyActivity.listView.onLoadMoreComplete();
        userIdentifyActivity.showEmptyHint();
    }

    public void onMoreIdentifyLoaded(IdentifyResp resp, Response response) {
        userIdentifyActivity.listView.onLoadMoreComplete();
        if (resp == null) {
            userIdentifyActivity.showEmptyHint();
        } else {
            if (resp.isValidData()) {
                // Appending means 10 held plus 10 returned gives 20 rows before the adapter
                // redraws.
                userIdentifyActivity.identifyList.addAll(resp.getIdentifyList());
                userIdentifyActivity.adapter.notifyDataSetChanged();
                userIdentifyActivity.keyword = resp.getMInId();
            }
            if (resp.successButNoData()) {
                userIdentifyActivity.keyword = "";
            }
        }
    }
}
