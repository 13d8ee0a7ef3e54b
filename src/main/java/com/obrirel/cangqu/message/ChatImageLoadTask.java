/*
 * Decodes a chat image thumbnail off the UI thread. On success it shows the image, caches it under
 * the local path and makes it open the full image on tap. If no bitmap is produced, the message
 * status is FAIL and the network is connected, it starts a thread that fetches the message again.
 * The seven positional inputs are kept in package fields, which the click listener and the fetch
 * runnable read later.
 */
package com.obrirel.cangqu.message;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Status;
import com.easemob.util.ImageUtils;
import com.obrirel.cangqu.message.adapter.NetworkChecker;

import java.io.File;

public class ChatImageLoadTask extends AsyncTask {

    private ImageView imageView = null;
    String sourcePath = null;
    String localPath = null;
    String remotePath = null;
    ChatType chatType;
    EMMessage message = null;
    Activity activity;

    protected Bitmap doInBackground(Object... objects) {
        return decodeImage(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        onImageDecoded((Bitmap) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Bitmap decodeImage(Object... params) {
        // Parameter order is local path, source path, remote path, chat type, image view,
        // activity, message. Any other order fails the casts, and fewer than seven parameters
        // throws an index exception.
        localPath = (String) params[0];
        sourcePath = (String) params[1];
        remotePath = (String) params[2];
        chatType = (ChatType) params[3];
        imageView = (ImageView) params[4];
        activity = (Activity) params[5];
        message = (EMMessage) params[6];
        Bitmap bitmap = null;

        // The local file wins. A sent message falls back to its source path, and a received
        // message without a local file yields null. Both decodes are scaled against 160 by 160.
        if (new File(localPath).exists()) {
            bitmap = ImageUtils.decodeScaleImage(localPath, 160, 160);
        } else if (message.direct == Direct.SEND) {
            bitmap = ImageUtils.decodeScaleImage(sourcePath, 160, 160);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    protected void onImageDecoded(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            ImageCache.getInstance().putBitmap(localPath, bitmap);
            imageView.setClickable(true);
            imageView.setTag(localPath);
            imageView.setOnClickListener(new ChatImageClickListener(this));
        } else {
            // A null bitmap starts a fetch only for a FAIL status with a connection; otherwise the
            // view is left as it was.
            if (message.status == EMMessage.Status.FAIL) {
                if (NetworkChecker.isNetworkConnected(activity)) {
                    new Thread(new FetchMessageRunnable(this)).start();
                }
            }

        }
    }

}
