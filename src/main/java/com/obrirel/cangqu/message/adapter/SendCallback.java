/*
 * Receives the chat SDK's send result and posts SendSuccessRunnable or SendFailRunnable through
 * runOnUiThread, because both change the row's views. Progress reports are ignored.
 */
package com.obrirel.cangqu.message.adapter;

import com.easemob.EMCallBack;

class SendCallback implements EMCallBack{
	final MessageAdapter host;
	final MessageViewHolder holder;
	
	SendCallback(MessageAdapter host, MessageViewHolder holder){
    	this.host = host;
    	this.holder = holder;
    }

    @Override
    public void onSuccess() {
        host.activity.runOnUiThread(new SendSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String error) {
        host.activity.runOnUiThread(new SendFailRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
