/*
 * Reloads ExchangeRecordActivity's record list from scratch after a refresh and stops the spinner
 * whatever the outcome.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.OrderRecordResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderRecordRefreshCallback implements Callback<OrderRecordResp> {

    final ExchangeRecordActivity activity;

    OrderRecordRefreshCallback(ExchangeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(OrderRecordResp orderRecordResp, Response response) {
        handleRefreshResult(orderRecordResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.refreshLayout.setRefreshing(false);
    }

    public void handleRefreshResult(OrderRecordResp orderRecordResp, Response response) {
        activity.refreshLayout.setRefreshing(false);
        // Only valid data replaces the list; otherwise the old records stay on screen.
        if (orderRecordResp != null && orderRecordResp.isValidData()) {
            activity.records.clear();
            activity.records.addAll(orderRecordResp.getOrderRecordList());
            // The cursor is reset to this page's minimum id, so a later load-more continues from
            // the fresh first page.
            activity.searchKeyword = orderRecordResp.getMinId();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
