/*
 * Stops the inquiry list refresh indicator whenever any message arrives; the list callbacks post
 * empty messages here.
 */
package com.obrirel.cangqu.message;

import android.os.Handler;
import android.os.Message;

class InquiryListRefreshHandler extends Handler {
   final InquiryListByIdActivity activity;

   InquiryListRefreshHandler(InquiryListByIdActivity activity) {
      this.activity = activity;
   }

   public void handleMessage(Message message) {
      super.handleMessage(message);
      activity.refreshLayout.setRefreshing(false);
   }
}
