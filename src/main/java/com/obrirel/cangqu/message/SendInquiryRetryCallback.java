/*
 * Handles the response to resending an inquiry message, dismissing the progress dialog first in
 * every outcome. On valid data it appends a message built from the server's text and formatted
 * create time, marked as author-spoken, and refreshes the adapter. Invalid data shows the server's
 * message for 1500 ms, and a network failure shows a send-failed string.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.SendInquiryResp;
import com.obrirel.cangqu.protocol.mode.vo.InquiryDetailMessageVO;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SendInquiryRetryCallback implements Callback {
   final InquiryDetailsActivity activity;

   SendInquiryRetryCallback(InquiryDetailsActivity activity) {
      this.activity = activity;
   }

   public void onSendResult(SendInquiryResp sendInquiryResp, Response response) {
      this.activity.progressDialog.dismiss();
      if(sendInquiryResp.isVaildData()) {
         InquiryDetailMessageVO messageVO = new InquiryDetailMessageVO();
         messageVO.setMessage(sendInquiryResp.resultMap.getMessage());
         messageVO.setCreateTime(Utils.generateStringByTime(sendInquiryResp.resultMap.getCreateTime()));
         // A value of 1 marks the appended message as spoken by the author.
         messageVO.setIsAuthorSpeak(1);
         this.activity.inquiries.add(messageVO);
         this.activity.adapter.notifyDataSetChanged();
         // Here the input is cleared only after the message is appended and the adapter notified.
         this.activity.inputEdit.setText("");
      } else {
         RegionPickerDialogs.showTimedDialog(this.activity, R.drawable.v_x, sendInquiryResp.message, 1500, true, null);
      }

   }

   public void failure(RetrofitError error) {
      this.activity.progressDialog.dismiss();
      RegionPickerDialogs.showTimedDialog(this.activity, R.drawable.v_x, this.activity.getString(R.string.inquiry_send_failed), 1500, true, null);
   }

   public void success(Object result, Response response) {
      this.onSendResult((SendInquiryResp)result, response);
   }
}
