/*
 * Carries one progress value from the download callback to the UI thread, where it is set on the
 * activity's progress bar.
 */
package com.obrirel.cangqu.message;

class VideoProgressTask implements Runnable {
    final ShowVideoCallback owner;
    final int progress;

    VideoProgressTask(ShowVideoCallback owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    public void run() {
        owner.activity.progressBar.setProgress(progress);
    }
}
