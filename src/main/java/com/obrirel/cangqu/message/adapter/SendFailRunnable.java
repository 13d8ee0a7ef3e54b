/*
 * Runs on the UI thread after a failed send and hides the row's progress bar while keeping its
 * layout space.
 */
package com.obrirel.cangqu.message.adapter;

import android.view.View;

class SendFailRunnable implements Runnable{
	final SendCallback callback;
	SendFailRunnable(SendCallback callback){
		this.callback = callback;
	}
	@Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
    }
}
