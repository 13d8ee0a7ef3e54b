/*
 * A timer task that posts a ProgressUpdateRunnable to the UI thread on each tick. Timer runs its
 * tasks on a background thread, where views must not be touched.
 */
package com.obrirel.cangqu.message.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

// upadte progress
class SendProgressTask extends TimerTask{
	final MessageViewHolder holder;
	final MessageAdapter host;
	final EMMessage message;
	final Timer timer;
	
	SendProgressTask(MessageAdapter host, MessageViewHolder holder, EMMessage message, Timer timer){
    	this.host = host;
    	this.holder = holder;
    	this.message = message;
    	this.timer = timer;
    }
	
	@Override
    public void run() {
        host.activity.runOnUiThread(new ProgressUpdateRunnable(this));
    }
}
