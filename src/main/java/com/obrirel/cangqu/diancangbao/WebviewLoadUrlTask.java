/*
 * Runnable that loads its stored URL into its stored WebView; WebviewUrlClient posts it so the
 * load runs after the current callback returns.
 */
package com.obrirel.cangqu.diancangbao;

import android.webkit.WebView;

class WebviewLoadUrlTask implements Runnable {
    final WebviewUrlClient client;
    final WebView view;
    final String url;

    WebviewLoadUrlTask(WebviewUrlClient client, WebView view, String url) {
        this.client = client;
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        this.view.loadUrl(this.url);
    }
}
