/*
 * Hosts a WebView whose navigations are all routed through WebviewUrlClient. onCreate reads the
 * payment parameters and the title from the intent; initViews then sets up the view and calls
 * onRefresh, which posts WebviewRefreshTask after 100 ms. When a navigation reaches the app's
 * success scheme, handlePath closes this activity for each recognized path.
 */
package com.obrirel.cangqu.diancangbao;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.PaymentRequestParamVO;
import com.obrirel.cangqu.widget.TitleBar;

/**
 * 点藏宝各个项的webview act
 */
public class WebviewActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    WebView webView;
    SwipeRefreshLayout refreshLayout;

    private TitleBar titleBar;
    PaymentRequestParamVO paymentParam;
    private String paymentTitle;
    private String loadedUrl = "";

    /**
     * Set only by the register path; WebviewBackClickListener then also closes
     * CompleteUserInfoActivity.
     */
    boolean registerDone = false;

    void handlePath(String path) {
        // A null path or an unrecognized path leaves the page open.
        if (path != null) {
            if (path.equals("/RECHARGE")) {
                finish();
            } else if (path.equals("/BIND_BANK_CARD")) {
                finish();
            } else if (path.equals("/REGISTER")) {
                registerDone = true;
                // The static reference may be null, hence the check before finishing that screen.
                if (CompleteUserInfoActivity.activity != null) {
                    CompleteUserInfoActivity.activity.finish();
                }
                finish();

            } else if (path.equals("/WITHDRAW")) {
                finish();
            } else if (path.equals("/RESET_MOBILE")) {
                finish();
            } else if (path.equals("/TRANSACTION")) {
                finish();
            }
        }
    }

    private void initViews() {
        titleBar = (TitleBar)findViewById(R.id.cq_tb_webview);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.webview_refresh_layout);
        webView = (WebView)findViewById(R.id.cq_wv_detail);
        // Turns off saving of passwords and form data entered in the page.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        refreshLayout.setOnRefreshListener(this);

        titleBar.getLeftButton().setOnClickListener(new WebviewBackClickListener(this));
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.getSettings().setSavePassword(false);
        }

        webView.setWebViewClient(new WebviewUrlClient(this));
        titleBar.getTitleText().setText(paymentTitle);

        // Runs last, after the client and the title are in place, to start the first load.
        onRefresh();
    }

    final void reloadPage() {
        if (loadedUrl != null) {
            // Posting to the WebView's queue defers the work until the view handles its messages,
            // while the spinner is cleared straight away.
            webView.post(new WebviewPostTask(this));
            refreshLayout.setRefreshing(false);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cq_a_webview);

        // Both extras are read before initViews, which uses the title and starts the first load.
        paymentParam = (PaymentRequestParamVO)getIntent().getSerializableExtra("PaymentVO");
        paymentTitle = getIntent().getStringExtra("PaymentTitle");

        initViews();
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new WebviewRefreshTask(this), 100);
    }
}
