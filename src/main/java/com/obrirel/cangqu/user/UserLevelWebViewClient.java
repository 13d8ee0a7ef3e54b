package com.obrirel.cangqu.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UserLevelWebViewClient extends WebViewClient {

    final UserLevelInfoActivity activity;

    UserLevelWebViewClient(UserLevelInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean bRet;
        if (url.contains("intent://") || url.contains("scheme=obrirel")) {
            try {
                Intent intent = Intent.getIntent(url);
                // Adding BROWSABLE and clearing the component and selector makes the intent
                // resolve by its action, data and categories rather than name a target.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bRet = true;
        } else {
            bRet = super.shouldOverrideUrlLoading(view, url);
        }

        return bRet;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideProgress();
    }
}
