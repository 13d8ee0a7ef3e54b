/*
 * Closes the message comment screen when the attached view is clicked.
 */
package com.obrirel.cangqu.message;

import android.view.View;

class MessageCommentCloseListener implements View.OnClickListener {
   final MessageCommentActivity activity;

   MessageCommentCloseListener(MessageCommentActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.finish();
   }
}
