/*
 * Handles the inquiry details reload response in the same way as the first load. The handler's
 * refresh stop and the progress dialog dismissal happen in both outcomes. With an empty minId,
 * valid data replaces the list, and invalid data or a failure shows the refresh button. With a
 * non-empty minId, the page is prepended. The response's min id becomes the cursor for the next
 * request.
 */
package com.obrirel.cangqu.message;

import android.view.View;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.GetInquiryDetailsResp;
import com.obrirel.cangqu.protocol.mode.vo.InquiryDetailMessageVO;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class InquiryDetailsReloadCallback implements Callback {
   final InquiryDetailsActivity activity;
   final String minId;

   InquiryDetailsReloadCallback(InquiryDetailsActivity activity, String minId) {
      this.activity = activity;
      this.minId = minId;
   }

   public void onDetailsLoaded(GetInquiryDetailsResp getInquiryDetailsResp, Response response) {
      this.activity.handler.sendEmptyMessage(0);
      this.activity.progressDialog.dismiss();
      if(getInquiryDetailsResp.isVaildData()) {
         activity.refreshButton.setVisibility(View.GONE);
         if(this.minId.equals("")) {
            this.activity.inquiries.clear();
         }

         List<InquiryDetailMessageVO> messages = getInquiryDetailsResp.getInquiryDetailMessageList();
         // Reversing before inserting at index 0 keeps the page's order correct. For example, a
         // page [6,5] in front of list [7] gives [5,6,7].
         Collections.reverse(messages);
         this.activity.inquiries.addAll(0, messages);
         // Selection is set to the last index before the adapter is notified.
         this.activity.listView.setSelection(this.activity.inquiries.size() - 1);
         this.activity.adapter.notifyDataSetChanged();
         this.activity.cursor = getInquiryDetailsResp.getMInId();
      } else if(this.minId.equals("")) {
         activity.refreshButton.setVisibility(View.VISIBLE);
      }

   }

   public void failure(RetrofitError error) {
      // On failure, the dialog is dismissed before the error dialog shows for 1500 ms.
      this.activity.progressDialog.dismiss();
      RegionPickerDialogs.showTimedDialog(this.activity, R.drawable.v_x, this.activity.getString(R.string.inquiry_detail_load_failed), 1500, true, null);
      this.activity.handler.sendEmptyMessage(0);
      if(this.minId.equals("")) {
         this.activity.refreshButton.setVisibility(View.VISIBLE);
      }

   }

   public void success(Object result, Response response) {
      this.onDetailsLoaded((GetInquiryDetailsResp)result, response);
   }
}
