package com.obrirel.cangqu.message;

import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;

import java.util.Map;

/**
 * Wraps the big image download in a Runnable for a worker thread. The target is always
 * activity.localPath, which ShowBigImage sets before the thread starts.
 */
class BigImageDownloadTask implements Runnable {
    final ShowBigImage activity;
    final HttpFileManager manager;
    final String remotePath;
    final Map<String, String> headers;
    final CloudOperationCallback callback;

    BigImageDownloadTask(ShowBigImage activity, HttpFileManager manager, String remotePath,
                         Map<String, String> headers, CloudOperationCallback callback) {
        this.activity = activity;
        this.manager = manager;
        this.remotePath = remotePath;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.downloadFile(remotePath, activity.localPath, headers, callback);
    }
}
