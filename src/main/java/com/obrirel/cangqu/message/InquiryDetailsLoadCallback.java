/*
 * Applies a page of inquiry detail messages to InquiryDetailsActivity. Every response posts an
 * empty message to the activity's handler, which stops the refresh indicator, and dismisses the
 * progress dialog. An empty minId marks a first load: valid data replaces the list, and invalid
 * data or a failure shows the refresh button. Otherwise valid pages are prepended. The response's
 * min id is stored as the cursor for the next request.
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

class InquiryDetailsLoadCallback implements Callback {
   final InquiryDetailsActivity activity;
   final String minId;

   InquiryDetailsLoadCallback(InquiryDetailsActivity activity, String minId) {
      this.activity = activity;
      this.minId = minId;
   }

   public void onDetailsLoaded(GetInquiryDetailsResp getInquiryDetailsResp, Response response) {
      this.activity.handler.sendEmptyMessage(0);
      this.activity.progressDialog.dismiss();
      if(getInquiryDetailsResp.isVaildData()) {
         activity.refreshButton.setVisibility(View.GONE);
         // Only a first load discards existing messages; later pages keep them.
         if(this.minId.equals("")) {
            this.activity.inquiries.clear();
         }

         List<InquiryDetailMessageVO> messages = getInquiryDetailsResp.getInquiryDetailMessageList();
         // The page is reversed and then inserted at index 0. For example, page [3,2,1] with list
         // [4,5] gives [1,2,3,4,5].
         Collections.reverse(messages);
         this.activity.inquiries.addAll(0, messages);
         // Selects the last row so the view stays at the end of the list after older messages are
         // added above.
         this.activity.listView.setSelection(this.activity.inquiries.size() - 1);
         this.activity.adapter.notifyDataSetChanged();
         this.activity.cursor = getInquiryDetailsResp.getMInId();
      } else if(this.minId.equals("")) {
         activity.refreshButton.setVisibility(View.VISIBLE);
      }

   }

   public void failure(RetrofitError error) {
      this.activity.handler.sendEmptyMessage(0);
      // Shows a failure dialog for 1500 ms.
      RegionPickerDialogs.showTimedDialog(this.activity, R.drawable.v_x, this.activity.getString(R.string.inquiry_detail_load_failed), 1500, true, null);
      this.activity.progressDialog.dismiss();
      if(this.minId.equals("")) {
         this.activity.refreshButton.setVisibility(View.VISIBLE);
      }

   }

   public void success(Object result, Response response) {
      this.onDetailsLoaded((GetInquiryDetailsResp)result, response);
   }
}
