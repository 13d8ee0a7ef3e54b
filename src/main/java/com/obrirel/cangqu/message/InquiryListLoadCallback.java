/*
 * Applies a page of the inquiry list to InquiryListByIdActivity. In both outcomes it ends the
 * load-more footer and posts the refresh stop. An empty minId replaces the list and any other
 * value appends to it. The response's last time is stored as lastId for the next page. Invalid
 * data shows the server's message, and a network failure shows a load-failed string.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqInquiryGeneralResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class InquiryListLoadCallback implements Callback {
   final InquiryListByIdActivity activity;
   final String minId;
   final int position;

   InquiryListLoadCallback(InquiryListByIdActivity activity, String minId, int position) {
      this.activity = activity;
      this.minId = minId;
      this.position = position;
   }

   public void onListLoaded(CqInquiryGeneralResp cqInquiryGeneralResp, Response response) {
      this.activity.listView.onLoadMoreComplete();
      this.activity.handler.sendEmptyMessage(0);
      if(cqInquiryGeneralResp.isVaildData()) {
         if(this.minId.equals("")) {
            this.activity.inquiries.clear();
         }

         this.activity.inquiries.addAll(cqInquiryGeneralResp.getCqInquiryList());
         // The position given to the constructor is what the adapter receives as its selected
         // publish id.
         this.activity.adapter.setSelectedPublishId(this.position);
         this.activity.adapter.notifyDataSetChanged();
         // lastId comes from the response's last time, not from an id.
         this.activity.lastId = cqInquiryGeneralResp.getLastTime();
      } else {
         // Shows the server-supplied message for 1500 ms.
         RegionPickerDialogs.showTimedDialog(this.activity, R.drawable.v_x, cqInquiryGeneralResp.message, 1500, true, null);
      }

   }

   public void failure(RetrofitError error) {
      this.activity.listView.onLoadMoreComplete();
      this.activity.handler.sendEmptyMessage(0);
      RegionPickerDialogs.showTimedDialog(this.activity, R.drawable.v_x, this.activity.getString(R.string.inquiry_list_load_failed), 1500, true, null);
   }

   public void success(Object result, Response response) {
      this.onListLoaded((CqInquiryGeneralResp)result, response);
   }
}
