/*
 * Background thread that downloads one advertisement image from a given URL and writes it to a
 * fixed file under external storage through SplashActivity.copyStream. Because it runs as its own
 * thread, the network read stays off the UI thread.
 */
package com.obrirel.cangqu.home;

import android.os.Environment;
import android.os.Message;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class AdvertisementDownloadThread extends Thread {
    final SplashActivity activity;
    final String url;

    AdvertisementDownloadThread(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        URL myFileUrl = null;
        try {
            myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            // Connect attempts give up after 6000 ms, and any failure here or during the copy is
            // caught below.
            conn.setConnectTimeout(6000);
            Message msg = new Message();
            InputStream is = conn.getInputStream();
            // Every download targets this same path.
            File mFile = new File(Environment.getExternalStorageDirectory()
                    + "/cangqu/download/advertisement/cqadv.jpg");
            SplashActivity.copyStream(is, mFile);
        } catch (Exception e) {
            // Errors are only printed, so the caller gets no signal that the image is missing.
            e.printStackTrace();
        }
    }
}
