package com.obrirel.cangqu.message;

import android.util.DisplayMetrics;

import com.easemob.cloud.CloudOperationCallback;
import com.easemob.util.ImageUtils;
import com.obrirel.cangqu.R;

import java.io.File;

/**
 * Follows the big image download. Progress goes into the spinner's text; when done the file at
 * localPath is decoded to screen size, shown and cached, and the result is marked changed. An
 * error removes the partial file and shows the default image. Views are touched on the UI thread
 * only.
 */
class BigImageDownloadCallback implements CloudOperationCallback {
    final ShowBigImage activity;

    BigImageDownloadCallback(ShowBigImage activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                activity.bitmap = ImageUtils.decodeScaleImage(activity.localPath,
                        metrics.widthPixels, metrics.heightPixels);
                if (activity.bitmap == null) {
                    activity.photoView.setImageResource(activity.defaultImageRes);
                } else {
                    activity.photoView.setImageBitmap(activity.bitmap);
                    ImageCache.getInstance().putBitmap(activity.localPath, activity.bitmap);
                    activity.hasChanged = true;
                }
                dismissProgress();
            }
        });
    }

    @Override
    public void onError(String msg) {
        File file = new File(activity.localPath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                activity.photoView.setImageResource(activity.defaultImageRes);
            }
        });
    }

    @Override
    public void onProgress(final int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.progressDialog != null) {
                    // E.g. "<Download_the_pictures>42%".
                    activity.progressDialog.setMessage(
                            activity.getString(R.string.Download_the_pictures) + progress + "%");
                }
            }
        });
    }

    private void dismissProgress() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()
                && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }
}
