/*
 * On download success, hides the loading view, resets the progress bar to 0 and plays the file at
 * videoPath.
 */
package com.obrirel.cangqu.message;

import android.view.View;

class VideoFinishedTask implements Runnable {
    final ShowVideoCallback owner;

    VideoFinishedTask(ShowVideoCallback owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.loadingView.setVisibility(View.GONE);
        owner.activity.progressBar.setProgress(0);
        owner.activity.playVideo(owner.activity.videoPath);
    }
}
