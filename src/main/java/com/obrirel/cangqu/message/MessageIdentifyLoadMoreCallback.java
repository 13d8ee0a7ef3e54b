package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.GetNotificationsResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Appends an older page of appraisal notifications on load-more.
 */
class MessageIdentifyLoadMoreCallback implements Callback {
    final MessageIdentifyActivity activity;

    MessageIdentifyLoadMoreCallback(MessageIdentifyActivity activity) {
        this.activity = activity;
    }

    public void onMoreAppraisesLoaded(GetNotificationsResp getNotificationsResp, Response response) {
        activity.listView.onLoadMoreComplete();
        if (getNotificationsResp.hasContent()) {
            activity.lastId = getNotificationsResp.getMinId();
            activity.notifications.addAll(getNotificationsResp.getNotification());
            activity.adapter.notifyDataSetChanged();
        }
        // A successful empty page means the end was reached, so later load-more requests stop.
        if (getNotificationsResp.successButNoData()) {
            activity.lastId = "";
        }
    }

    /**
     * Failure only ends the load-more indicator. The list and lastId stay as they were.
     */
    @Override
    public void failure(RetrofitError error) {
        activity.listView.onLoadMoreComplete();
    }

    @Override
    public void success(Object result, Response response) {
        onMoreAppraisesLoaded((GetNotificationsResp) result, response);
    }
}
