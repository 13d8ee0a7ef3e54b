/*
 * Appends the next page of transaction records to DealRecordActivity and moves its paging cursor
 * to that page's minimum id. The list's load-more state is ended first, whether the request
 * succeeds or fails.
 */
package com.obrirel.cangqu.diancangbao;

import com.obrirel.cangqu.protocol.mode.DealRecordResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DealRecordLoadMoreCallback implements Callback {

    final DealRecordActivity activity;

    DealRecordLoadMoreCallback(DealRecordActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(DealRecordResp resp, Response response) {
        activity.listView.onLoadMoreComplete();
        if (resp != null) {
            if (resp.isValid()) {
                activity.records.addAll(resp.getDataList());
                activity.cursor = resp.getMinId();
                activity.adapter.notifyDataSetChanged();
            }
            // This check runs after the valid-data branch, so a reply that meets both conditions
            // ends with the cursor reset.
            if (resp.successButNoData()) {
                activity.cursor = "";
            }
        }
    }

    @Override
    public void success(Object obj, Response response) {
        handleResponse((DealRecordResp) obj, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.listView.onLoadMoreComplete();
    }
}
