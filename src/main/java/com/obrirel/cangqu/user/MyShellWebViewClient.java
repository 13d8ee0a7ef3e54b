package com.obrirel.cangqu.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 设置webview
 * 
 */
class MyShellWebViewClient extends WebViewClient {
	
	final UserMyShellActivity activity;
	
	MyShellWebViewClient(UserMyShellActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.hideLoading();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.showLoading();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// handled stays true for intercepted URLs even when parsing or launching throws, so the
		// WebView never loads them itself. All other URLs get the superclass decision.
		boolean handled = true;
		if (url.contains("intent://") || url.contains("scheme=obrirel")) {
			try {
				Intent i = Intent.getIntent(url);
				i.addCategory(Intent.CATEGORY_BROWSABLE);
				// Clearing the component, and the selector on API 15 and above, stops the parsed
				// URL from naming an exact target. The BROWSABLE category limits matches to
				// activities that accept browser links.
				i.setComponent(null);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
					i.setSelector(null);
				}
				Bundle bundle = new Bundle();
				i.putExtras(bundle);
				activity.startActivity(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			handled = super.shouldOverrideUrlLoading(view, url);
		}
		return handled;
	}
}
