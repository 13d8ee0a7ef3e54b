/*
 * Stops the inquiry details pull-to-refresh indicator whenever any message arrives; the details
 * callbacks post empty messages here.
 */
package com.obrirel.cangqu.message;

import android.os.Handler;
import android.os.Message;

class InquiryDetailsRefreshHandler extends Handler {
   final InquiryDetailsActivity activity;

   InquiryDetailsRefreshHandler(InquiryDetailsActivity activity) {
      this.activity = activity;
   }

   public void handleMessage(Message message) {
      super.handleMessage(message);
      this.activity.refreshLayout.setRefreshing(false);
   }
}
