/*
 * Stops the message comment refresh indicator whenever any message arrives; the comment load
 * callback posts empty messages here.
 */
package com.obrirel.cangqu.message;

import android.os.Handler;
import android.os.Message;

class MessageCommentRefreshHandler extends Handler {
   final MessageCommentActivity activity;

   MessageCommentRefreshHandler(MessageCommentActivity activity) {
      this.activity = activity;
   }

   public void handleMessage(Message message) {
      super.handleMessage(message);
      this.activity.refreshLayout.setRefreshing(false);
   }
}
