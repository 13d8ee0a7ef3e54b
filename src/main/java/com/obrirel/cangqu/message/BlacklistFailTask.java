/*
 * Runs on the UI thread after a failed blacklist call and only dismisses that task's progress
 * dialog.
 */
package com.obrirel.cangqu.message;

class BlacklistFailTask implements Runnable {
    final BlacklistTask task;

    BlacklistFailTask(BlacklistTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
    }
}
