package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.GetNotificationsResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Appends an older page of notifications on load-more.
 */
class NotificationLoadMoreCallback implements Callback {
    final NotificationActivity activity;

    NotificationLoadMoreCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    public void onMoreNotificationsLoaded(GetNotificationsResp getNotificationsResp, Response response) {
        activity.loadMoreListView.onLoadMoreComplete();
        if (getNotificationsResp.hasContent()) {
            activity.lastNotifyId = getNotificationsResp.getMinId();
            activity.notifications.addAll(getNotificationsResp.getNotification());
            activity.adapter.notifyDataSetChanged();
        }
        // A successful empty page means the end was reached, so later load-more requests stop.
        if (getNotificationsResp.successButNoData()) {
            activity.lastNotifyId = "";
        }
    }

    /**
     * Failure only ends the load-more indicator. The list and lastNotifyId stay as they were.
     */
    @Override
    public void failure(RetrofitError error) {
        activity.loadMoreListView.onLoadMoreComplete();
    }

    @Override
    public void success(Object result, Response response) {
        onMoreNotificationsLoaded((GetNotificationsResp) result, response);
    }
}
