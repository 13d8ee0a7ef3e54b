/*
 * Loads report reasons into ReportController. On resultCode 0 it replaces the controller's reasons
 * list and points the adapter at that same list, so a position chosen in the adapter indexes the
 * list that the report methods read.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.ReportReasonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ReportReasonCallback implements Callback {

    final ReportController controller;

    ReportReasonCallback(ReportController controller) {
        this.controller = controller;
    }

    public void onReasonsLoaded(ReportReasonResp reasonResp, Response response) {
        // A nonzero code, or a failure, keeps the previous list.
        if (reasonResp.resultCode != 0) {
            return;
        }
        controller.reasons = reasonResp.getReportReason();
        controller.adapter.setReasons(controller.reasons);
        controller.adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(RetrofitError error) {
    }

    @Override
    public void success(Object o, Response response) {
        onReasonsLoaded((ReportReasonResp) o, response);
    }
}
