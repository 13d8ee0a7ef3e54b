/*
 * Shows the refresh indicator and reloads the first page. The intent's FORM_KEY extra decides
 * which one.
 */
package com.obrirel.cangqu.message;

class MessageCommentRefreshRunnable implements Runnable {
   final MessageCommentActivity activity;

   MessageCommentRefreshRunnable(MessageCommentActivity activity) {
      this.activity = activity;
   }

   public void run() {
      this.activity.refreshLayout.setRefreshing(true);
      // Only the exact value "hasUnReadMessage" loads comments; any other value loads questions
      // and answers.
      if(this.activity.getIntent().getStringExtra(MessageCommentActivity.FORM_KEY).equals("hasUnReadMessage")) {
         this.activity.loadComments();
      } else {
         this.activity.loadQuestionAndAnswers();
      }

   }
}
