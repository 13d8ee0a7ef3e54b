/*
 * Full-screen image viewer that picks one of three sources in onCreate. A local file named by the
 * uri extra is taken from ImageCache or decoded by a PhotoDecodeTask. Otherwise a remote path is
 * handed to a BigImageDownloadTask on a new thread while a progress dialog shows. Failing both,
 * the default image resource is displayed. onBackPressed sets RESULT_OK only when hasChanged is
 * true.
 */
package com.obrirel.cangqu.message;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import com.easemob.chat.EMChatConfig;
import com.easemob.cloud.HttpFileManager;
import com.easemob.util.PathUtil;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.utils.photoview.PhotoView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShowBigImage extends CangquBaseActivity {

	private ProgressBar progressBar;
	PhotoView photoView;
	int defaultImageRes = R.drawable.default_image_big;

	Bitmap bitmap;
	boolean hasChanged = false;
	ProgressDialog progressDialog;
	String localPath;

	/**
	 * The dialog cannot be dismissed by touching outside it, and localPath is stored on the
	 * activity before the thread starts.
	 */
	private void downloadImage(String remoteFilePath, Map<String, String> headers) {
		String str1 = getResources().getString(R.string.Download_the_pictures);
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(str1);
        progressDialog.show();

        localPath = getLocalPath(remoteFilePath);
		HttpFileManager httpFileMgr = new HttpFileManager(this, EMChatConfig.getInstance().getStorageUrl());
		BigImageDownloadCallback callback = new BigImageDownloadCallback(this);
		Thread downloadTask = new Thread(new BigImageDownloadTask(this, httpFileMgr, remoteFilePath, headers, callback));
		downloadTask.start();
	}

	/**
	 * Example: "chat/files/abc.jpg" maps to the image directory plus "/abc.jpg"; a path with no
	 * slash is appended whole.
	 */
	public String getLocalPath(String remoteFilePath) {
		String localPath = null;
		if (remoteFilePath.contains("/")) {
            localPath = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + remoteFilePath.substring(remoteFilePath.lastIndexOf("/") + 1);
        }else {
            localPath = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + remoteFilePath;
        }
		return localPath;
	}

	@Override
	public void onBackPressed() {
        if(hasChanged){
            setResult(RESULT_OK);
        }
		finish();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.global_show_big_image);
		super.onCreate(savedInstanceState);

		photoView = (PhotoView) findViewById(R.id.image);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // Falls back to R.drawable.default_image when the extra is absent, replacing the field's
        // default_image_big initial value.
        defaultImageRes = getIntent().getIntExtra("default_image", R.drawable.default_image);
		// 获取图片的本地存放路径
		Uri uri = getIntent().getParcelableExtra("uri");
		String remoteFilePath = getIntent().getExtras().getString("remotepath");
        String secret = getIntent().getExtras().getString("secret");
		System.err.println("show big image uri:" + uri + " remotepath:"+ remoteFilePath);

		// A uri is used only if its file exists; otherwise the remote path is tried.
		if (uri != null && new File(uri.getPath()).exists()) {
			System.err.println("showbigimage file exists. directly show it");
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			// The cache is keyed by the file path, the same string handed to the decode task.
			bitmap = ImageCache.getInstance().getBitmap(uri.getPath());
			if (bitmap == null) {
				PhotoDecodeTask photoDecodeTask = new PhotoDecodeTask(this,uri.getPath(),photoView,progressBar,640,960);
				// Above API 10 the task runs on the shared thread pool rather than the serial
				// executor that plain execute uses there; older versions use execute.
				if (Build.VERSION.SDK_INT > 10) {
						photoDecodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}else {
                    photoDecodeTask.execute();
				}
			}else {
                photoView.setImageBitmap(bitmap);
            }

		} else if (remoteFilePath != null) {// 去服务器下载图片
			System.err.println("download remote image");
            Map<String, String> headers = new HashMap<String, String>();
            // The share-secret header is added only for a non-empty secret; otherwise the headers
            // stay empty.
            if (!TextUtils.isEmpty(secret)) {
                headers.put("share-secret", secret);
            }
            downloadImage(remoteFilePath, headers);
		}else {// 显示默认图片
				photoView.setImageResource(defaultImageRes);
		}

		photoView.setOnClickListener(new ShowBigImageCloseListener(this));
	}
}
