/*
 * Handles a further page of comment notifications. In every outcome it ends the load-more footer.
 * On success it clears "hasUnReadMessage" and appends any content. A failure leaves lastId and the
 * list unchanged.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.GetNotificationsResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MessageCommentMoreCallback implements Callback {
   final MessageCommentActivity activity;

   MessageCommentMoreCallback(MessageCommentActivity activity) {
      this.activity = activity;
   }

   public void onMoreNotificationsLoaded(GetNotificationsResp getNotificationsResp, Response response) {
      this.activity.listView.onLoadMoreComplete();
      this.activity.preferences = this.activity.getSharedPreferences("shared_prefs", 0);
      this.activity.preferences.edit().putBoolean("hasUnReadMessage", false).commit();
      if(getNotificationsResp.hasContent()) {
         this.activity.lastId = getNotificationsResp.getMinId();
         this.activity.notifications.addAll(getNotificationsResp.getNotification());
         this.activity.adapter.notifyDataSetChanged();
      }

      // A success with no data resets lastId to an empty string. This check runs after the content
      // check, so it overrides the min id stored there.
      if(getNotificationsResp.successButNoData()) {
         this.activity.lastId = "";
      }

   }

   public void failure(RetrofitError error) {
      this.activity.listView.onLoadMoreComplete();
   }

   public void success(Object result, Response response) {
      this.onMoreNotificationsLoaded((GetNotificationsResp)result, response);
   }
}
