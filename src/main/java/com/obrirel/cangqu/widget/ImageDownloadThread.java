/*
 * Fetches one image URL off the main thread, streams it into a file under the external
 * cangqu/download folder, then asks the media scanner to index that file. The outcome reaches the
 * fragment's handler as what 0 for failure, or what 1, which writeStreamToFile posts after the
 * copy.
 */
package com.obrirel.cangqu.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;

import com.obrirel.cangqu.utils.Utils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloadThread extends Thread {
    final PhotoViewFragment fragment;
    final String url;

    ImageDownloadThread(PhotoViewFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            URL u = new URL(url);
            HttpURLConnection con = (HttpURLConnection) u.openConnection();
            // Six-second connect timeout; a slow or unreachable host ends in the catch block and a
            // failure message.
            con.setConnectTimeout(6 * 1000);
            Message message = new Message();
            int code = con.getResponseCode();
            // Any status other than 200 counts as failure and returns before a file is created.
            if (code != 200) {
                message.what = 0;
                fragment.handler.sendMessage(message);
                return;
            }
            InputStream i = con.getInputStream();
            // The file is named by the local time string from Utils, so its parent folder must
            // already exist; downloadImage creates it before starting this thread.
            String path = Environment.getExternalStorageDirectory() + "/cangqu/download/" + Utils.getLoaclTime();
            PhotoViewFragment.writeStreamToFile(i, new File(path), fragment.handler);
            // The scan broadcast makes the new file visible to media apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path));
            intent.setData(uri);
            fragment.getActivity().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Message failure = new Message();
            failure.what = 0;
            fragment.handler.sendMessage(failure);
        }
    }
}
