/*
 * Shows the signed-in user's experience and rank icon above a level-rules page loaded in a
 * WebView. onCreate binds the views, fills experience and icon from the session user, then creates
 * the WebView and adds it to the container. onResume loads the rules page, which requires
 * setupWebView to have run. showProgress and hideProgress add and remove a spinner in the same
 * container, and a UserLevelWebViewClient and LevelDownloadListener are attached to the WebView.
 */
package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.ConfigUtil;
import com.obrirel.cangqu.widget.TitleBar;

/**
 * 展示等级规则界面
 */
public class UserLevelInfoActivity extends AppCompatActivity {

    private TitleBar titleBar;
    //加载进度
    private ProgressBar progressBar;
    //web容器
    private RelativeLayout webContainer;
    //等级图标
    private ImageView levelIcon;
    //经验值
    private TextView experienceText;
    //加载等级页面
    private WebView webView;

    //等级图标集合
    private int[] levelIcons = new int[] {
            R.drawable.rank_level1,
            R.drawable.rank_level2,
            R.drawable.rank_level3,
            R.drawable.rank_level4,
            R.drawable.rank_level5,
            R.drawable.rank_level6,
            R.drawable.rank_level7,
            R.drawable.rank_level8,
            R.drawable.rank_level9,
            R.drawable.rank_level10,
            R.drawable.rank_level11,
            R.drawable.rank_level12,
            R.drawable.rank_level13
    };

    private void initViews() {
        this.titleBar = (TitleBar) this.findViewById(R.id.user_level_title_bar);
        this.webContainer = (RelativeLayout) this.findViewById(R.id.user_level_web_container);
        this.experienceText = (TextView) this.findViewById(R.id.user_level_experience_txt);
        this.levelIcon = (ImageView) this.findViewById(R.id.user_level_icon);
        this.titleBar.setWidgetClick(new UserLevelInfoClickListener(this));
    }

    //展示等级图标
    private void showLevelIcon(int level) {
        // The index into levelIcons equals the rank, so valid ranks are 0 to 12 for 13 icons. Rank
        // 0 shows rank_level1, while rank 13 or -1 hides the icon with INVISIBLE and keeps its
        // space.
        if (level < 0 || level > levelIcons.length - 1) {
            levelIcon.setVisibility(View.INVISIBLE);
            return;
        }

        levelIcon.setVisibility(View.VISIBLE);
        levelIcon.setImageResource(levelIcons[level]);
    }

    /**
     * A null or empty url is ignored.
     */
    private void loadPageUrl(String url) {
        if (TextUtils.isEmpty(url)) return;

        webView.resumeTimers();
        // The page loads only when the url differs from the one already shown, so resuming the
        // screen does not reload the same page; timers are resumed first in either case.
        if (!url.equals(webView.getUrl())) {
            webView.loadUrl(url);
        }
    }

    //设置并显示webview
    private void setupWebView() {
        this.webView = new WebView(this);
        //开启 js
        WebSettings settings = webView.getSettings();
        // Caching is off, so each load fetches the page; a wide viewport with overview mode fits
        // the page to the screen width.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        String ua = this.webView.getSettings().getUserAgentString();
        // Appends " Cangqu/" and the app's version name to the default user agent string.
        this.webView.getSettings().setUserAgentString(ua + " Cangqu/" + ConfigUtil.getVersionName(UserLevelInfoActivity.this));

        this.webView.setDownloadListener(new LevelDownloadListener(this));
        this.webView.setWebViewClient(new UserLevelWebViewClient(this));
        // The WebView fills the container's width, wraps its height and is centred.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        //添加到容器
        this.webContainer.addView(this.webView, layoutParams);
    }

    //设置经验值
    private void setExperienceText(String experience) {
        this.experienceText.setText(experience);
    }

    //隐藏进度
    final void hideProgress() {
        // There is nothing to remove if showProgress has never created the spinner.
        if (this.progressBar == null) return;
        this.webContainer.removeView(this.progressBar);
    }

    //显示进度
    final void showProgress() {
        if (this.progressBar == null) {
            this.progressBar = new ProgressBar(this);
        }

        this.progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loading_progress));
        RelativeLayout.LayoutParams loutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // The spinner is created once and reused. Removing it before adding it again keeps
        // repeated calls from adding it twice, which would throw because a view can have only one
        // parent.
        this.webContainer.removeView(this.progressBar);
        this.webContainer.addView(this.progressBar, loutParams);
    }

    //加载用户等级
    private void loadUserLevel() {
        User user = UserSession.getInstance().getUser();
        // Without a session user, the experience text and icon are left untouched.
        if (user == null) return;

        //设置经验值及等级
        setExperienceText(Integer.valueOf(user.getExperience()).toString());
        showLevelIcon(user.getUserRank());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_user_level_info);
        initViews();
        loadUserLevel();
        // setupWebView must run here because onResume, which follows onCreate, loads the page into
        // webView.
        setupWebView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.user_level_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webView.setFocusable(false);
        //加载这个 url 地址

        String url = "http://www.appsite.example/views/mobile/level_description.htm";
        loadPageUrl(url);
    }
}
