package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.SavantResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles a further page of savants. Like the first-page callback, it always stops the spinner
 * through the handler and clears keyword on failure, but a valid page is appended to the adapter's
 * savants instead of replacing them.
 */
class SavantMoreCallback implements Callback<SavantResp> {
  final ExpertIdentifyActivity activity;

  SavantMoreCallback(ExpertIdentifyActivity activity) {
    this.activity = activity;
  }

  @Override public void failure(RetrofitError error) {
    activity.handler.sendEmptyMessage(0);
    activity.keyword = "";
  }

  @Override public void success(SavantResp savantResp, Response response) {
    activity.handler.sendEmptyMessage(0);
    if (savantResp != null && savantResp.isValidData()) {
      activity.savantAdapter.savants.addAll(savantResp.getSavantList());
      activity.savantAdapter.notifyDataSetChanged();
      // keyword moves to the new page's min id only after that page has been appended.
      activity.keyword = savantResp.getMinId();
    }
  }
}
