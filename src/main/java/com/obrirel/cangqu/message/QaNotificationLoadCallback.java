/*
 * Handles the first page of question-and-answer notifications. Every successful response clears
 * "hasUnReadQA" and posts the refresh stop. The list is replaced only when the response has
 * content. A failure shows the no-more toast but posts no refresh stop.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.GetNotificationsResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class QaNotificationLoadCallback implements Callback {
   final MessageCommentActivity activity;

   QaNotificationLoadCallback(MessageCommentActivity activity) {
      this.activity = activity;
   }

   public void onQaLoaded(GetNotificationsResp getNotificationsResp, Response response) {
      this.activity.handler.sendEmptyMessage(0);
      this.activity.preferences = this.activity.getSharedPreferences("shared_prefs", 0);
      this.activity.preferences.edit().putBoolean("hasUnReadQA", false).commit();
      // The unread flag is already cleared at this point, even when there is no content.
      if(getNotificationsResp.hasContent()) {
         this.activity.lastId = getNotificationsResp.getMinId();
         this.activity.notifications.clear();
         this.activity.notifications.addAll(getNotificationsResp.getNotification());
         this.activity.adapter.notifyDataSetChanged();
      }

   }

   public void failure(RetrofitError error) {
      this.activity.showNoMoreToast();
   }

   public void success(Object result, Response response) {
      this.onQaLoaded((GetNotificationsResp)result, response);
   }
}
