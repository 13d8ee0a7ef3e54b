/*
 * Signs the user in through `UserService`, then shows the shell counts and loads a description
 * page into a WebView built in code. `onCreate` finds the views, adds the WebView to `container`,
 * then sends the sign-in request. `MyShellSignInCallback` is given this activity and can call
 * `showSignInInfo`, which fills the two counts and opens `UserGotShellActivity` when a shell count
 * is present before loading the page. `showLoading` and `hideLoading` place or remove a centred
 * ProgressBar in the same `container`.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.SignInVO;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.utils.ConfigUtil;
import com.obrirel.cangqu.widget.TitleBar;

public class UserMyShellActivity extends CangquBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;

    private WebView webView;

    private ProgressBar progressBar;

    private RelativeLayout container;

    private TextView totalShellView;

    private TextView tomorrowShellView;

    /**
     * `UserGotShellActivity` is started only when `getShellCount` is non-null, with that value
     * under `UserGotShellActivity.countsExtra`. It fades in, and the description page still loads
     * behind it.
     */
    final void showSignInInfo(SignInVO signInVO) {
        this.totalShellView.setText(signInVO.getTotalShellCount());
        this.tomorrowShellView.setText("\u660e\u65e5\u53ef\u9886\u53d6 " + signInVO.getTomorrowShellCount() + " \u679a\u8d1d\u58f3");

        Intent intent;
        if (null != signInVO.getShellCount()) {
            intent = new Intent(this, UserGotShellActivity.class);
            intent.putExtra(UserGotShellActivity.countsExtra, signInVO.getShellCount());
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.alpha_show_anim, 0);
        }

        this.webView.setFocusable(false);
        String str = "http://shop.example/views/mobile/shell_description.htm";
        this.loadPage(str);
    }

    /**
     * `resumeTimers` restarts WebView timers, which apply to all WebViews. The `loadUrl` call is
     * skipped when the view already shows the same URL, so repeated calls do not reload the page.
     */
    private void loadPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            this.webView.resumeTimers();
            String currentUrl = this.webView.getUrl();
            if (!url.equals(currentUrl)) {
                this.webView.loadUrl(url);
            }
        }
    }

    /**
     * Must run before `initWebView`, which adds the WebView to `container`.
     */
    private void initViews() {
        this.titleBar = (TitleBar) this.findViewById(R.id.mine_myshell_activity_titlebar);
        this.titleBar.setWidgetClick(new MyShellBackClickListener(this));
        this.totalShellView = (TextView) this.findViewById(R.id.mine_myshell_activity_shell_number);
        this.container = (RelativeLayout) this.findViewById(R.id.mine_myshell_activity_webview_layout);
        this.tomorrowShellView = (TextView) this.findViewById(R.id.mine_myshell_activity_tomorrow_shell);
    }

    private void initWebView() {
        this.webView = new WebView(this);
        WebSettings webSettings = this.webView.getSettings();
        // Mode 2 is `LOAD_NO_CACHE`, so the page is always fetched from the network.
        webSettings.setCacheMode(2);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        String userAgent = this.webView.getSettings().getUserAgentString();
        // Appends " CollectApp/" and the app's version name to the default user agent.
        this.webView.getSettings().setUserAgentString(userAgent + " CollectApp/" + ConfigUtil.getVersionName(this));
        this.webView.setDownloadListener(new ShellDownloadListener(this));
        this.webView.setWebViewClient(new MyShellWebViewClient(this));
        // -1 and -2 are `MATCH_PARENT` and `WRAP_CONTENT`; rule 13 is `CENTER_IN_PARENT`.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(13);
        this.container.addView(this.webView, layoutParams);
    }

    /**
     * Removes the bar but keeps the instance, so `showLoading` can reuse it.
     */
    final void hideLoading() {
        if (null != this.progressBar) {
            container.removeView(progressBar);
        }
    }

    final void showLoading() {
        if (null == this.progressBar) {
            this.progressBar = new ProgressBar(this);
        }

        this.progressBar.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.loading_green));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(13);
        // Removing first avoids the `IllegalStateException` that `addView` throws when the bar
        // already has a parent, such as on two `showLoading` calls in a row.
        this.container.removeView(progressBar);
        this.container.addView(progressBar, params);
    }

    private void requestSignIn() {
        UserService userService = ProtocolManager.getInstance().getService(UserService.class);
        userService.signIn(new MyShellSignInCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_mine_myshell);
        this.initViews();
        this.initWebView();
        // Sent last, because its result writes into views and the WebView created above.
        this.requestSignIn();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_user_my_shell, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();

        if (i == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
