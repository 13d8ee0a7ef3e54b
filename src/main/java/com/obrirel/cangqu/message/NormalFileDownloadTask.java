package com.obrirel.cangqu.message;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.easemob.chat.EMChatConfig;
import com.easemob.chat.FileMessageBody;
import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;

import java.io.File;
import java.util.Locale;
import java.util.Map;

/**
 * Downloads a chat file message's file to activity.localFile on a worker thread, showing the
 * progress on the activity's bar. When done the file is opened with an app that can view it and
 * the screen closes; an error removes the partial file, says so and closes the screen.
 */
class NormalFileDownloadTask implements Runnable, CloudOperationCallback {
    final ShowNormalFileActivity activity;
    final FileMessageBody fileBody;
    final Map<String, String> headers;

    NormalFileDownloadTask(ShowNormalFileActivity activity, FileMessageBody fileBody,
                           Map<String, String> headers) {
        this.activity = activity;
        this.fileBody = fileBody;
        this.headers = headers;
    }

    @Override
    public void run() {
        HttpFileManager manager = new HttpFileManager(activity,
                EMChatConfig.getInstance().getStorageUrl());
        manager.downloadFile(fileBody.getRemoteUrl(), activity.localFile.getAbsolutePath(),
                headers, this);
    }

    @Override
    public void onProgress(final int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.progressBar.setProgress(progress);
            }
        });
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openFile(activity.localFile);
                activity.finish();
            }
        });
    }

    @Override
    public void onError(String msg) {
        if (activity.localFile.exists() && activity.localFile.isFile()) {
            activity.localFile.delete();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "下载文件失败", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }

    /**
     * Opens the file by the MIME type of its extension, or as any type when unknown.
     */
    private void openFile(File file) {
        String name = file.getName();
        String extension = name.lastIndexOf('.') >= 0
                ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            // Newer systems refuse file:// links to other apps.
            Toast.makeText(activity, "无法打开此文件", Toast.LENGTH_SHORT).show();
        }
    }
}
