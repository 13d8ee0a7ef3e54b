/*
 * Shows a web page in a WebView built in code. onCreate finds the toolbar views, creates the
 * WebView inside the container, then loads the intent's URL and title; onNewIntent repeats the
 * intent step for later intents. The intent's "type" decides which of share and done appear. Share
 * hands either banner fields or the page title and URL to UserShareActivity. Done runs the page's
 * cangqu.putResultToNative script. parseTags turns a JSON tags string into labels on the
 * application and returns a result to the caller. onDestroy tears the WebView down.
 */
package com.obrirel.cangqu.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqBannerAd;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.vo.ShareObject;
import com.obrirel.cangqu.publish.PublishActivity;
import com.obrirel.cangqu.user.UserShareActivity;
import com.obrirel.cangqu.utils.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"SetJavaScriptEnabled"})
public class SubjectActivity extends CangquBaseActivity implements View.OnClickListener {
    private CqBannerAd bannerAd;
    private RelativeLayout container;
    private TextView doneButton;
    // Read from "isBannerHtml"; when true, share uses bannerAd's fields instead of the page title
    // and URL.
    private boolean isBanner;
    private ImageView shareButton;
    TextView titleView;
    private WebView webView;
    private String pageTitle = null;
    private ImageView backButton = null;
    private String adUrl;
    // 0 hides share and done, 1 shows share only, 2 shows done only. Defaults to 1 when the intent
    // lacks the extra.
    private int pageType;
    // Created lazily by showProgress and reused after removeProgress.
    private ProgressBar progressBar = null;
    WebView secondWebView;

    // With a null intent nothing changes. The URL is loaded before the other extras are read. The
    // title is replaced only by a non-empty title extra, so a later intent without one keeps the
    // earlier title.
    private void handleIntent(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            this.adUrl = bundle.getString("adUrl");
            loadUrl(this.adUrl);
            this.isBanner = bundle.getBoolean("isBannerHtml", false);
            if (this.isBanner) {
                // bannerAd is only read for banner intents. A later non-banner intent leaves the
                // old value in place, but share ignores it because isBanner is then false.
                this.bannerAd = (CqBannerAd) bundle.getSerializable("ShareBanner");
            }
            this.pageTitle = bundle.getString("webViewPageTitleString");
            if (!TextUtils.isEmpty(this.pageTitle)) {
                this.titleView.setText(this.pageTitle);
            }
        }
    }

    // Null or empty URLs are ignored. resumeTimers restarts the JavaScript timers that pauseTimers
    // stops for every WebView in the process, as destroyWebView does. A URL equal to the current
    // one is not loaded again, so a repeated intent keeps the page state.
    private void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            this.webView.resumeTimers();
            if (!url.equals(this.webView.getUrl())) {
                this.webView.loadUrl(url);
            }
        }
    }

    // Expects JSON such as {"tags":[{"labelId":3,"labelName":"a"}]}. Every entry is parsed into a
    // local list first, so a malformed entry throws before CangquApplication.labels is touched;
    // the exception is only printed and the activity stays open. On success the shared labels are
    // replaced, the result is set to -1 (RESULT_OK) and the activity finishes.
    final void parseTags(String str) {
        List<CqLabelVO> labels = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONArray jsonArray = jsonObject.getJSONArray("tags");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject tagObject = jsonArray.getJSONObject(i);
                CqLabelVO label = new CqLabelVO();
                label.setLabelId(tagObject.getInt("labelId"));
                label.setLabelName(tagObject.getString("labelName"));
                labels.add(label);
            }
            CangquApplication.labels.clear();
            CangquApplication.labels.addAll(labels);
            setResult(-1, new Intent(this, PublishActivity.class));
            finish();
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    // Any type other than 0, 1 or 2 leaves both buttons as the layout declares them.
    private void setupToolbarButtons() {
        this.pageType = getIntent().getIntExtra("type", 1);
        switch (this.pageType) {
            case 0:
                this.shareButton.setVisibility(View.GONE);
                this.doneButton.setVisibility(View.GONE);
                return;
            case 1:
                this.shareButton.setVisibility(View.VISIBLE);
                this.doneButton.setVisibility(View.GONE);
                return;
            case 2:
                this.shareButton.setVisibility(View.GONE);
                this.doneButton.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    // All three buttons report to onClick. setupToolbarButtons runs last because it needs
    // shareButton and doneButton already found.
    private void initViews() {
        this.container = (RelativeLayout) findViewById(R.id.activity_subject_container);
        this.backButton = (ImageView) findViewById(R.id.activity_subject_back);
        this.titleView = (TextView) findViewById(R.id.activity_subject_title);
        this.shareButton = (ImageView) findViewById(R.id.activity_subject_share);
        this.doneButton = (TextView) findViewById(R.id.activity_subject_done);
        this.doneButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        setupToolbarButtons();
    }

    // With caching off, every load goes to the network. JavaScript is enabled, which the done
    // button's javascript: URL needs. The wide viewport with overview mode fits the page width to
    // the screen. The app version name is appended to the default user agent. The WebView fills
    // the container (-1 by -1) and is centred (rule 13), so the container must already be found.
    private void initWebView() {
        this.webView = new WebView(this);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        String ua = this.webView.getSettings().getUserAgentString();
        this.webView.getSettings().setUserAgentString(ua + " Cangqu/" + ConfigUtil.getVersionName(this));
        this.webView.setDownloadListener(new SubjectDownloadListener(this));
        SubjectWebChromeClient chromeClient = new SubjectWebChromeClient(this);
        this.webView.setWebChromeClient(chromeClient);
        this.webView.setWebViewClient(new SubjectWebViewClient(this));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.addRule(13);
        this.container.addView(this.webView, params);
    }

    // Only detaches the bar; the instance is kept so the next showProgress reuses it.
    final void removeProgress() {
        if (this.progressBar != null) {
            this.container.removeView(this.progressBar);
        }
    }

    // The bar is removed before it is added again because addView throws when the child already
    // has a parent, while removeView of a child that is not present does nothing. The bar wraps
    // its content (-2 by -2) and is centred in the container.
    final void showProgress() {
        if (this.progressBar == null) {
            this.progressBar = new ProgressBar(this);
        }
        this.progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.umeng_socialize_progress_drawable));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(13);
        this.container.removeView(this.progressBar);
        this.container.addView(this.progressBar, params);
    }

    // The WebView is detached from the container before destroy. pauseTimers stops JavaScript
    // timers for every WebView in the process until loadUrl resumes them. webView is null
    // afterwards, so no method that uses it may run after this.
    private void destroyWebView() {
        this.container.removeView(this.webView);
        this.webView.pauseTimers();
        this.webView.removeAllViews();
        this.webView.destroy();
        this.webView = null;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view2) {
        switch (view2.getId()) {
            case R.id.activity_subject_back:
                // Finishes only once; a tap while the activity is already finishing is ignored.
                if (!isFinishing()) {
                    finish();
                    return;
                }
                return;
            default:
                return;
            case R.id.activity_subject_share:
                Intent intent = new Intent();
                ShareObject shareObject = new ShareObject();
                // A banner share sends the banner's id, title, place, image and link under
                // "ShareBanner". Otherwise the visible title serves as both title and content,
                // with a fixed image and the loaded URL, under "ShareHtml".
                if (this.isBanner) {
                    shareObject.setId(this.bannerAd.getId());
                    shareObject.setTitle(this.bannerAd.getAdTitle());
                    shareObject.setContent(this.bannerAd.getAdPlace());
                    shareObject.setImageUrl(this.bannerAd.getImgUrl());
                    shareObject.setUrl(this.bannerAd.getLinkUrl());
                    intent.setClass(this, UserShareActivity.class);
                    intent.putExtra("ShareHtml", shareObject);
                    intent.putExtra("shareType", "ShareBanner");
                } else {
                    shareObject.setTitle(this.titleView.getText().toString());
                    shareObject.setContent(this.titleView.getText().toString());
                    shareObject.setImageUrl("http://image.shop.example/app-logo.png");
                    shareObject.setUrl(this.adUrl);
                    intent.setClass(this, UserShareActivity.class);
                    intent.putExtra("ShareHtml", shareObject);
                    intent.putExtra("shareType", "ShareHtml");
                }
                startActivity(intent);
                return;
            case R.id.activity_subject_done:
                // Runs the page's cangqu.putResultToNative script, which works only because
                // initWebView enabled JavaScript.
                this.webView.loadUrl("javascript:cangqu.putResultToNative()");
                return;
        }
    }

    @Override // com.obrirel.cangqu.CangquBaseActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        initViews();
        // initViews must come before initWebView, which adds into container. handleIntent comes
        // last because it loads into webView and writes titleView.
        initWebView();
        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Override // com.obrirel.cangqu.CangquBaseActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the WebView after the base class's onDestroy has run.
        destroyWebView();
    }

    @Override // android.app.Activity
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this instance for a new intent; the new URL loads only if it differs from the
        // current page.
        handleIntent(intent);
    }
}
