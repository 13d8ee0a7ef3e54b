/*
 * Intercepts every navigation of WebviewActivity's WebView, because it always returns true. A URL
 * with the app's success scheme and authority passes its path to handlePath, so a path of
 * /RECHARGE closes the activity. Any other URL is loaded explicitly through a posted
 * WebviewLoadUrlTask.
 */
package com.obrirel.cangqu.diancangbao;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebviewUrlClient extends WebViewClient {
    final WebviewActivity activity;

    WebviewUrlClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String path = uri.getPath();
        Log.i("ailee", uri.getScheme() + "---" + uri.getAuthority() + "---" + uri.getPath());

        if (scheme.equals("cangqu") && authority.equals("yeepaySuccess")) {
            activity.handlePath(path);
        } else {
            this.activity.webView.post(new WebviewLoadUrlTask(this, view, url));
        }
        return true;
    }
}
