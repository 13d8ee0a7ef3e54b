/*
 * Posts the payment request into WebviewActivity's web view. The URL joins the base and path from
 * the activity's payment parameters. The form body carries the req and sign values as UTF-8 bytes.
 */
package com.obrirel.cangqu.diancangbao;

import org.apache.http.util.EncodingUtils;

class WebviewPostTask implements Runnable {

    final WebviewActivity activity;

    WebviewPostTask(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.postUrl(activity.paymentParam.getBaseUrl() + activity.paymentParam.getPathUrl(),
                EncodingUtils.getBytes("req=" + activity.paymentParam.getReq()
                        + "&sign=" + activity.paymentParam.getSign()
                        , "UTF-8"));
    }
}
