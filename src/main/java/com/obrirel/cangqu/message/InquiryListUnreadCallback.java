/*
 * Applies an inquiry list page that also settles the unread state. In both outcomes it ends
 * load-more and posts the refresh stop. Valid data clears "hasUnReadInquiryMsg" and replaces or
 * appends the list depending on whether minId is empty. A failure shows nothing to the user.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.CqInquiryGeneralResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class InquiryListUnreadCallback implements Callback {
   final InquiryListByIdActivity activity;
   final String minId;

   InquiryListUnreadCallback(InquiryListByIdActivity activity, String minId) {
      this.activity = activity;
      this.minId = minId;
   }

   public void onListLoaded(CqInquiryGeneralResp cqInquiryGeneralResp, Response response) {
      this.activity.listView.onLoadMoreComplete();
      this.activity.handler.sendEmptyMessage(0);
      if(cqInquiryGeneralResp.isVaildData()) {
         // Mode 0 is private. The unread flag is cleared only when the response holds valid data.
         this.activity.preferences = this.activity.getSharedPreferences("shared_prefs", 0);
         this.activity.preferences.edit().putBoolean("hasUnReadInquiryMsg", false).commit();
         if(this.minId.equals("")) {
            this.activity.inquiries.clear();
         }

         this.activity.inquiries.addAll(cqInquiryGeneralResp.getCqInquiryList());
         // The selected id here is the activity's own publishId.
         this.activity.adapter.setSelectedPublishId(this.activity.publishId);
         this.activity.adapter.notifyDataSetChanged();
         this.activity.lastId = cqInquiryGeneralResp.getLastTime();
      }

   }

   public void failure(RetrofitError error) {
      this.activity.listView.onLoadMoreComplete();
      this.activity.handler.sendEmptyMessage(0);
   }

   public void success(Object result, Response response) {
      this.onListLoaded((CqInquiryGeneralResp)result, response);
   }
}
