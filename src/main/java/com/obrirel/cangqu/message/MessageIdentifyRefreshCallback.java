package com.obrirel.cangqu.message;

import android.content.Context;

import com.obrirel.cangqu.protocol.mode.GetNotificationsResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Loads the first page of appraisal notifications and replaces the current list. Any reply
 * stops the refresh spinner.
 */
class MessageIdentifyRefreshCallback implements Callback {
    final MessageIdentifyActivity activity;

    MessageIdentifyRefreshCallback(MessageIdentifyActivity activity) {
        this.activity = activity;
    }

    public void onAppraisesLoaded(GetNotificationsResp getNotificationsResp, Response response) {
        activity.refreshLayout.setRefreshing(false);
        // The unread-appraisal flag set by the push receiver is cleared on any successful reply.
        activity.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("hasUnReadreqCertification", false).commit();
        // Without content, the old list and lastId are kept.
        if (getNotificationsResp.hasContent()) {
            activity.lastId = getNotificationsResp.getMinId();
            activity.notifications.clear();
            activity.notifications.addAll(getNotificationsResp.getNotification());
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void success(Object result, Response response) {
        onAppraisesLoaded((GetNotificationsResp) result, response);
    }
}
