/*
 * Sets the inquiry input hint to a reply prompt; for replyName "A" the hint reads "回复 A:".
 */
package com.obrirel.cangqu.message;

class ReplyHintRunnable implements Runnable {
   final InquiryDetailsActivity activity;
   final String replyName;

   ReplyHintRunnable(InquiryDetailsActivity activity, String replyName) {
      this.activity = activity;
      this.replyName = replyName;
   }

   public void run() {
      this.activity.inputEdit.setHint("回复 " + this.replyName + ":");
   }
}
