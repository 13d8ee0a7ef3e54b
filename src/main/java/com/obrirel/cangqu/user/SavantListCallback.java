/*
 * Handles the first page of savants. Every outcome sends message 0 so the handler stops the
 * refresh spinner. A valid response replaces the adapter's savants and sets keyword to the min id
 * for load-more. A failure clears keyword, and an invalid response leaves the list and keyword
 * unchanged.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.SavantResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SavantListCallback implements Callback<SavantResp> {
  final ExpertIdentifyActivity activity;

  SavantListCallback(ExpertIdentifyActivity activity) {
    this.activity = activity;
  }

  @Override public void failure(RetrofitError error) {
    activity.handler.sendEmptyMessage(0);
    activity.keyword = "";
  }

  @Override public void success(SavantResp savantResp, Response response) {
    activity.handler.sendEmptyMessage(0);
    if (savantResp != null && savantResp.isValidData()) {
      activity.savantAdapter.savants.clear();
      activity.savantAdapter.savants.addAll(savantResp.getSavantList());
      activity.savantAdapter.notifyDataSetChanged();
      activity.keyword = savantResp.getMinId();
    }
  }
}
