/*
 * Handles a further page of question-and-answer notifications. In every outcome it ends the
 * load-more footer. On success it clears "hasUnReadQA" and appends any content.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.GetNotificationsResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class QaNotificationMoreCallback implements Callback {
   final MessageCommentActivity activity;

   QaNotificationMoreCallback(MessageCommentActivity activity) {
      this.activity = activity;
   }

   public void onMoreQaLoaded(GetNotificationsResp getNotificationsResp, Response response) {
      this.activity.listView.onLoadMoreComplete();
      this.activity.preferences = this.activity.getSharedPreferences("shared_prefs", 0);
      this.activity.preferences.edit().putBoolean("hasUnReadQA", false).commit();
      if(getNotificationsResp.hasContent()) {
         this.activity.lastId = getNotificationsResp.getMinId();
         this.activity.notifications.addAll(getNotificationsResp.getNotification());
         this.activity.adapter.notifyDataSetChanged();
      }

      // A success with no data resets lastId to an empty string, after any min id from the content
      // check was stored.
      if(getNotificationsResp.successButNoData()) {
         this.activity.lastId = "";
      }

   }

   public void failure(RetrofitError error) {
      this.activity.listView.onLoadMoreComplete();
   }

   public void success(Object result, Response response) {
      this.onMoreQaLoaded((GetNotificationsResp)result, response);
   }
}
