/*
 * Shows the refresh indicator and reloads the first page by passing an empty id. A listType of 1
 * loads the publisher's inquiries for publishId; any other value loads the general list.
 */
package com.obrirel.cangqu.message;

class InquiryListRefreshRunnable implements Runnable {
   final InquiryListByIdActivity activity;

   InquiryListRefreshRunnable(InquiryListByIdActivity activity) {
      this.activity = activity;
   }

   public void run() {
      this.activity.refreshLayout.setRefreshing(true);
      if(this.activity.listType == 1) {
         this.activity.loadPublisherInquiryList(this.activity.publishId, "");
      } else {
         this.activity.loadInquiryList("");
      }

   }
}
