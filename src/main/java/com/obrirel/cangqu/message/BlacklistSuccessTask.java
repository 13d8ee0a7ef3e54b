/*
 * Runs on the UI thread after a successful blacklist call, passing the task's progress dialog to
 * the activity's onBlacklistSuccess.
 */
package com.obrirel.cangqu.message;

class BlacklistSuccessTask implements Runnable {
    final BlacklistTask task;

    BlacklistSuccessTask(BlacklistTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.onBlacklistSuccess(task.dialog);
    }
}
