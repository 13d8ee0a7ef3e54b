/*
 * When a chat thumbnail is tapped, opens the full-size image screen. It passes a file URI if the
 * task's source file exists on disk, or the remote path if it does not. If the message is received
 * and not yet acked, it is marked as read before the screen starts.
 */
package com.obrirel.cangqu.message;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Direct;

import java.io.File;

class ChatImageClickListener implements View.OnClickListener {
   final ChatImageLoadTask imageTask;

   ChatImageClickListener(ChatImageLoadTask task) {
      this.imageTask = task;
   }

   public void onClick(View view) {
      // Nothing happens unless the load task has recorded a local path.
      if(this.imageTask.localPath != null) {
         Intent intent = new Intent(this.imageTask.activity, ShowBigImage.class);
         File file = new File(this.imageTask.sourcePath);
         if(file.exists()) {
            Uri uri = Uri.fromFile(file);
            intent.putExtra("uri", uri);
         } else {
            intent.putExtra("remotepath", this.imageTask.remotePath);
         }

         if(this.imageTask.message.getChatType() != ChatType.Chat) {
            ;
         }

         // isAcked is set before the ack call. A failed ack is only printed and is not retried on
         // a later tap.
         if(this.imageTask.message != null && this.imageTask.message.direct == Direct.RECEIVE && !this.imageTask.message.isAcked) {
            this.imageTask.message.isAcked = true;

            try {
               EMChatManager.getInstance().ackMessageRead(this.imageTask.message.getFrom(), this.imageTask.message.getMsgId());
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // The screen starts after the read ack, whether or not the ack call threw.
         this.imageTask.activity.startActivity(intent);
      }

   }
}
