/*
 * Replaces InvestmentRecordActivity's record list with the first page and sets the cursor from
 * that page's minimum id. The refresh indicator is switched off in every outcome. Failures keep
 * the list as it was.
 */
package com.obrirel.cangqu.diancangbao;

import com.obrirel.cangqu.protocol.mode.InvestmentRecordResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class InvestmentRecordRefreshCallback implements Callback {

    final InvestmentRecordActivity activity;

    InvestmentRecordRefreshCallback(InvestmentRecordActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(InvestmentRecordResp resp, Response response) {
        activity.refreshLayout.setRefreshing(false);
        if (resp != null && resp.isValid()) {
            // The clear happens only inside the valid branch, so an invalid reply cannot blank the
            // list.
            activity.records.clear();
            activity.records.addAll(resp.getInvestmentRecordList());
            activity.cursor = resp.getMinId();
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void success(Object obj, Response response) {
        handleResponse((InvestmentRecordResp) obj, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.refreshLayout.setRefreshing(false);
    }
}
