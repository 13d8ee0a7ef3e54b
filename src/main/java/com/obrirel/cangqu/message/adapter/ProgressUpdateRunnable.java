/*
 * Runs on the UI thread for each timer tick of a SendProgressTask and writes the message's current
 * progress percentage into the row's progress views. When the message status becomes SUCCESS, it
 * hides those views. On FAIL it also shows the fail icon and a send-failed toast. In either end
 * state it cancels the timer the task runs on, so no further ticks follow.
 */
package com.obrirel.cangqu.message.adapter;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage.Status;
import com.obrirel.cangqu.R;

class ProgressUpdateRunnable implements Runnable{
	final SendProgressTask task;

	ProgressUpdateRunnable(SendProgressTask task){
		this.task = task;
	}
	
    @Override
    public void run() {
        task.holder.progressBar.setVisibility(View.VISIBLE);
        task.holder.progressText.setVisibility(View.VISIBLE);
        task.holder.progressText.setText(task.message.progress + "%");

        if (task.message.status == Status.SUCCESS) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.progressText.setVisibility(View.GONE);

            task.timer.cancel();
        } else if (task.message.status == Status.FAIL) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.progressText.setVisibility(View.GONE);
            task.holder.failIcon.setVisibility(View.VISIBLE);

            Toast.makeText(task.host.activity, task.host.activity.getString(R.string.send_fail) + task.host.activity.getString(R.string.connect_failuer_toast),
                    Toast.LENGTH_SHORT).show();
            task.timer.cancel();
        }
    }
}
