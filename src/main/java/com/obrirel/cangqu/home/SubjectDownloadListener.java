package com.obrirel.cangqu.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands downloads started in a page's WebView (the subject page here, the level and shell pages in
 * user/) to the system, which opens the URL in a browser or download manager.
 */
public class SubjectDownloadListener implements DownloadListener {
    final Activity activity;

    public SubjectDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can take the URL; the page stays as it is.
            e.printStackTrace();
        }
    }
}
