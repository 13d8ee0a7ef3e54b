/*
 * Receives download events for ShowVideoActivity. UI work is posted through runOnUiThread as
 * VideoProgressTask and VideoFinishedTask, while onError works on activity.videoPath directly
 * without touching the UI.
 */
package com.obrirel.cangqu.message;

import android.util.Log;

import com.easemob.cloud.CloudOperationCallback;

import java.io.File;

// 下载视频时刷新进度条，完成后播放，出错时删除本地文件
class ShowVideoCallback implements CloudOperationCallback{
    final ShowVideoActivity activity;

    ShowVideoCallback(ShowVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        Log.e("###", "offline file transfer error:" + msg);
        File file = new File(activity.videoPath);
        // onError only logs and deletes; the loading view and progress bar are left as they were.
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onProgress(final int progress) {
        Log.d("ease", "video progress:" + progress);
        activity.runOnUiThread(new VideoProgressTask(this, progress));
    }

    @Override
    public void onSuccess(String arg0) {
        activity.runOnUiThread(new VideoFinishedTask(this));
    }
}
