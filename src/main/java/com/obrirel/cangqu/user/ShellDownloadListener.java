package com.obrirel.cangqu.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands downloads started from the shell page to the system, which opens the URL in a browser or
 * another app that accepts it.
 */
class ShellDownloadListener implements DownloadListener {

    final UserMyShellActivity activity;

    ShellDownloadListener(UserMyShellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app takes the link; the page stays as it is.
            e.printStackTrace();
        }
    }
}
