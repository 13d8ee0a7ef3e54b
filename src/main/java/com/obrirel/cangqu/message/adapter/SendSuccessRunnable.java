/*
 * Runs on the UI thread after a successful send, hides the row's progress bar and has the adapter
 * redraw every row.
 */
package com.obrirel.cangqu.message.adapter;

import android.view.View;

class SendSuccessRunnable implements Runnable{
	final SendCallback callback;
	SendSuccessRunnable(SendCallback callback){
		this.callback = callback;
	}
	@Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
        callback.host.notifyDataSetChanged();
    }
}
