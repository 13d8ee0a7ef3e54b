/*
 * Web chrome client for the subject screen that copies each page title reported by the web view
 * into the activity's title view.
 */
package com.obrirel.cangqu.home;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SubjectWebChromeClient extends WebChromeClient {
    final SubjectActivity activity;

    SubjectWebChromeClient(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.titleView.setText(title);
    }
}
