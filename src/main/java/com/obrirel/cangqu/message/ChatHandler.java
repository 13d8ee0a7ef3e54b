/*
 * Swaps the chat screen's image to one of activity.micFrames for each message. msg.what is used
 * directly as the array index, so senders must keep it between 0 and micFrames.length - 1 or the
 * lookup throws.
 */
package com.obrirel.cangqu.message;

import android.os.Handler;
import android.os.Message;

class ChatHandler extends Handler {
    final ChatActivity activity;

    ChatHandler(ChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 切换msg切换图片
        this.activity.imageView.setImageDrawable(this.activity.micFrames[msg.what]);
    }
}
