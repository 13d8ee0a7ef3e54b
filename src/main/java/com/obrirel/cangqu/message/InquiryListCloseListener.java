/*
 * Closes the inquiry list screen when the attached view is clicked.
 */
package com.obrirel.cangqu.message;

import android.view.View;

class InquiryListCloseListener implements View.OnClickListener {
   final InquiryListByIdActivity activity;

   InquiryListCloseListener(InquiryListByIdActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.finish();
   }
}
