/*
 * Runnable that downloads the video at path into activity.videoPath with the given request params,
 * reporting progress and outcome through the callback. The destination is read when run starts, so
 * videoPath must be set before the task runs.
 */
package com.obrirel.cangqu.message;

import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;

import java.util.Map;

class VideoDownloadTask implements Runnable {
    final ShowVideoActivity activity;
    final HttpFileManager manager;
    final String path;
    final Map params;
    final CloudOperationCallback callback;

    VideoDownloadTask(ShowVideoActivity activity, HttpFileManager manager, String path, Map params, CloudOperationCallback callback) {
        this.activity = activity;
        this.manager = manager;
        this.path = path;
        this.params = params;
        this.callback = callback;
    }

    public void run() {
        this.manager.downloadFile(this.path, activity.videoPath, this.params, callback);
    }
}
