/*
 * Handles the first page of comment notifications. It posts the refresh stop and clears
 * "hasUnReadMessage" on every successful response. It replaces the notification list only when the
 * response has content. A failure shows the activity's no-more toast.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.GetNotificationsResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MessageCommentLoadCallback implements Callback {
   final MessageCommentActivity activity;

   MessageCommentLoadCallback(MessageCommentActivity activity) {
      this.activity = activity;
   }

   public void onNotificationsLoaded(GetNotificationsResp getNotificationsResp, Response response) {
      this.activity.handler.sendEmptyMessage(0);
      this.activity.preferences = this.activity.getSharedPreferences("shared_prefs", 0);
      // The flag is cleared even when the response has no content.
      this.activity.preferences.edit().putBoolean("hasUnReadMessage", false).commit();
      if(getNotificationsResp.hasContent()) {
         // The min id is stored as lastId so the next load-more request continues from here.
         this.activity.lastId = getNotificationsResp.getMinId();
         this.activity.notifications.clear();
         this.activity.notifications.addAll(getNotificationsResp.getNotification());
         this.activity.adapter.notifyDataSetChanged();
      }

   }

   public void failure(RetrofitError error) {
      this.activity.showNoMoreToast();
      this.activity.handler.sendEmptyMessage(0);
   }

   public void success(Object result, Response response) {
      this.onNotificationsLoaded((GetNotificationsResp)result, response);
   }
}
