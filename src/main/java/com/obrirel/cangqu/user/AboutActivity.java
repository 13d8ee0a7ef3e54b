/*
 * Shows the about screen: a slogan, the app version, and rows for checking updates and opening the
 * app's market page. onCreate inflates the layout, binds the views and registers an
 * AboutUpdateListener with the Umeng update agent, then fills in the version. Clicks from the
 * update row, the rate row and the title bar's back button all arrive in the single onClick.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.SettingCustomTextView;
import com.obrirel.cangqu.widget.TitleBar;
import com.umeng.update.UmengUpdateAgent;

public class AboutActivity extends CangquBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private SettingCustomTextView versionItem;
    private SettingCustomTextView updateItem;
    private SettingCustomTextView rateItem;

    /**
     * This only writes the app version name into the version row. versionItem
     * must already be bound.
     */
    private void showVersion() {
        String appVersionName = Utils.getAppVersionName(this);
        versionItem.setRightTV(appVersionName);
    }

    private void initViews() {
        TextView slogan = (TextView)findViewById(R.id.activity_about_title_slogan);
        slogan.setText("发现收藏的乐趣");
        titleBar = (TitleBar)findViewById(R.id.about_title_bar);
        // Title bar widget clicks are routed to this activity's onClick, which is where the
        // title_left_back case is handled.
        titleBar.setWidgetClick(this);
        versionItem = (SettingCustomTextView)findViewById(R.id.setting_cq_version_id);
        rateItem = (SettingCustomTextView)findViewById(R.id.setting_cq_rate_id);
        updateItem = (SettingCustomTextView)findViewById(R.id.setting_cq_update_id);
        updateItem.setOnClickListener(this);
        rateItem.setOnClickListener(this);

        // The listener is registered during setup, before any click can call forceUpdate.
        UmengUpdateAgent.setUpdateListener(new AboutUpdateListener(this));
    }

    private void openMarket() {
        Intent intent;
        try {
            // 根据应告知市场的URI查看应用 现跳转到应用市场
            intent = new Intent("android.intent.action.VIEW");
            // startActivity throws ActivityNotFoundException when no installed app handles market
            // URIs. The catch keeps the screen open and only logs the trace.
            intent.setData(Uri.parse("market://details?id=" + this.getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_cq_update_id:
                // The check is started first, and only then is the message set on the base
                // activity's loadingDialog.
                UmengUpdateAgent.forceUpdate(this);
                loadingDialog.setMessage("检查更新中...");
                break;
            case R.id.setting_cq_rate_id:
                openMarket();
                break;
            case R.id.title_left_back:
                // The isFinishing guard stops a repeated tap from finishing twice. The exit
                // animation replaces the default transition.
                if (!isFinishing()) {
                    finish();
                    overridePendingTransition(0, R.anim.cangqu_slide_out_from_left);
                }
                break;
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cangqu_setting_about_layout);
        // Must run before showVersion, which writes into versionItem.
        initViews();
        showVersion();
    }

}
