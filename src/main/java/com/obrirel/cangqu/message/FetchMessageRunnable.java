/*
 * Asks the chat manager to fetch the image task's message again; it runs on a thread started for
 * failed image messages.
 */
package com.obrirel.cangqu.message;

import com.easemob.chat.EMChatManager;

class FetchMessageRunnable implements Runnable {
   final ChatImageLoadTask imageTask;

   FetchMessageRunnable(ChatImageLoadTask task) {
      this.imageTask = task;
   }

   public void run() {
      EMChatManager.getInstance().asyncFetchMessage(this.imageTask.message);
   }
}
