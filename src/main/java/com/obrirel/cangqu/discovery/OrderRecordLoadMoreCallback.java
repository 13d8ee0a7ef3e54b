/*
 * Appends the next page of exchange records to ExchangeRecordActivity's list and keeps the paging
 * cursor in searchKeyword. The load-more footer is closed on both success and failure.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.OrderRecordResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderRecordLoadMoreCallback implements Callback<OrderRecordResp> {
    final ExchangeRecordActivity activity;

    OrderRecordLoadMoreCallback(ExchangeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(OrderRecordResp orderRecordResp, Response response) {
        handleLoadMoreResult(orderRecordResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.listView.onLoadMoreComplete();
    }

    /**
     * 处理加载更多的订单交易历史
     */
    public void handleLoadMoreResult(OrderRecordResp orderRecordResp, Response response) {
        activity.listView.onLoadMoreComplete();
        if (orderRecordResp != null) {
            if (orderRecordResp.isValidData()) {
                activity.records.addAll(orderRecordResp.getOrderRecordList());
                // The reply's minimum id becomes the cursor for the following page.
                activity.searchKeyword = orderRecordResp.getMinId();
                activity.adapter.notifyDataSetChanged();
            }
            // This is checked separately from isValidData, so an empty success resets the cursor
            // to an empty string and leaves the records alone.
            if (orderRecordResp.isSuccessButNoData()) {
                activity.searchKeyword = "";
            }
        }
    }
}
