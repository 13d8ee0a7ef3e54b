package com.obrirel.cangqu.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SubjectWebViewClient extends WebViewClient {

    final SubjectActivity activity;

    SubjectWebViewClient(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.removeProgress();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.secondWebView = view;
        activity.showProgress();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String params = uri.getQuery();
        // the first 7 characters of the query are skipped before the rest is handed over
        if (params != null && params.length() >= 7) {
            params = params.substring(7);
            activity.parseTags(params);
        }
        if (url.contains("intent://") || url.contains("scheme=obrirel")) {
            Intent intent = null;
            try {
                intent = Intent.getIntent(url);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // With component and selector cleared, the system picks the target only from the
                // intent's action, data and categories, not from a class named in the URL.
                intent.setComponent(null);
                intent.setSelector(null);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                activity.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true stops the WebView from loading the URL itself, even when starting the
            // activity throws.
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
