package com.obrirel.cangqu.message;

import android.content.Context;

import com.obrirel.cangqu.protocol.mode.GetNotificationsResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Loads the first page of notifications and replaces the current list. Any reply stops the
 * refresh spinner; an empty first page shows the no-data tip.
 */
class NotificationFirstLoadCallback implements Callback {
    final NotificationActivity activity;

    NotificationFirstLoadCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    public void onNotificationsLoaded(GetNotificationsResp getNotificationsResp, Response response) {
        activity.handler.sendEmptyMessage(0);
        // The unread-notification flag set by the push receiver is cleared on any successful
        // reply.
        activity.preferences = activity.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
        activity.preferences.edit().putBoolean("hasUnReadNotification", false).commit();
        // Without content, the old list and lastNotifyId are kept.
        if (getNotificationsResp.hasContent()) {
            activity.lastNotifyId = getNotificationsResp.getMinId();
            activity.notifications.clear();
            activity.notifications.addAll(getNotificationsResp.getNotification());
            activity.adapter.notifyDataSetChanged();
        }
        if (getNotificationsResp.successButNoData() && activity.notifications.isEmpty()) {
            activity.showEmptyToast();
        }
    }

    /**
     * Failure stops the spinner and shows the no-data tip.
     */
    @Override
    public void failure(RetrofitError error) {
        activity.handler.sendEmptyMessage(0);
        activity.showEmptyToast();
    }

    @Override
    public void success(Object result, Response response) {
        onNotificationsLoaded((GetNotificationsResp) result, response);
    }
}
