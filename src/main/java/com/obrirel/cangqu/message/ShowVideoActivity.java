package com.obrirel.cangqu.message;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.easemob.chat.EMChatConfig;
import com.easemob.cloud.HttpFileManager;
import com.easemob.util.PathUtil;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays a chat video. A local file that exists is played at once; otherwise the remote file is
 * downloaded to videoPath with a progress bar, then played. Playing hands the file to a video
 * player app and closes this screen.
 */
public class ShowVideoActivity extends CangquBaseActivity {

    View loadingView;
    ProgressBar progressBar;
    /**
     * Where the video is downloaded to and played from.
     */
    String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_video_activity);
        loadingView = findViewById(R.id.video_loading_layout);
        progressBar = (ProgressBar) findViewById(R.id.video_progress_bar);

        String localPath = getIntent().getStringExtra("localpath");
        String remotePath = getIntent().getStringExtra("remotepath");
        String secret = getIntent().getStringExtra("secret");
        if (localPath != null && new File(localPath).exists()) {
            playVideo(localPath);
        } else if (!TextUtils.isEmpty(remotePath)) {
            downloadVideo(localPath, remotePath, secret);
        } else {
            finish();
        }
    }

    /**
     * Downloads on a worker thread; ShowVideoCallback reports progress and plays the file when
     * done. Without a local path the file goes to the chat file folder under the remote file's
     * name.
     */
    private void downloadVideo(String localPath, String remotePath, String secret) {
        if (localPath != null) {
            videoPath = localPath;
        } else {
            String name = remotePath.substring(remotePath.lastIndexOf('/') + 1);
            videoPath = new File(PathUtil.getInstance().getFilePath(), name).getAbsolutePath();
        }
        loadingView.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);

        Map<String, String> headers = new HashMap<String, String>();
        if (!TextUtils.isEmpty(secret)) {
            headers.put("share-secret", secret);
        }
        HttpFileManager manager = new HttpFileManager(this, EMChatConfig.getInstance().getStorageUrl());
        new Thread(new VideoDownloadTask(this, manager, remotePath, headers,
                new ShowVideoCallback(this))).start();
    }

    /**
     * Opens the file in a video player app, then closes this screen.
     */
    void playVideo(String path) {
        File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "video/mp4");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可以播放视频的应用", Toast.LENGTH_SHORT).show();
            } catch (RuntimeException e) {
                // Newer systems refuse file:// links to other apps.
                Toast.makeText(this, "无法播放此视频", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
