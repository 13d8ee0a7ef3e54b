/*
 * Settings screen whose rows either open other screens or act in place: blacklist, password
 * change, feedback, the protocol and rule web pages, store rating and cache clearing. Logging out
 * takes several steps. The switch-account button asks for confirmation through
 * SettingDialogListener, and logout shows a loading dialog and calls UserService.logout with
 * LogoutCallback. removeThirdPartyAccount and goToLogin are package-visible final methods that
 * code outside this class can call. loadingDialog4 is created only in logout and is dismissed on
 * back press.
 */
package com.obrirel.cangqu.user;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.SubjectActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.DataCleanManager;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.SettingCustomTextView;
import com.obrirel.cangqu.widget.TitleBar;
import com.umeng.fb.FeedbackAgent;

public class UserSettingActivity extends CangquBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private SettingCustomTextView blackListItem;
    private SettingCustomTextView accountItem;
    private SettingCustomTextView clearCacheItem;
    private SettingCustomTextView changePasswordItem;
    private SettingCustomTextView protocolItem;
    private SettingCustomTextView feedbackItem;
    private SettingCustomTextView communityRuleItem;
    private SettingCustomTextView rateItem;
    private Button logoutButton;

    /**
     * Separate from the base class loadingDialog. It stays null until logout builds it, which
     * onBackPressed checks for.
     */
    Dialog loadingDialog4;


    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.userAccountSettingTitleBar);
        // Back on the title bar and the about row use their own listeners instead of onClick.
        titleBar.setWidgetClick(new SettingBackClickListener(this));
        accountItem = (SettingCustomTextView) findViewById(R.id.accountAboutItem);
        accountItem.setOnClickListener(new SettingAboutClickListener(this));
        logoutButton = (Button) findViewById(R.id.switchAccountBtn);
        logoutButton.setOnClickListener(this);
        clearCacheItem = (SettingCustomTextView) findViewById(R.id.clearMemoryItem);
        clearCacheItem.setOnClickListener(this);
        // The right-hand text shows the current cache size from DataCleanManager.
        clearCacheItem.setRightTV(DataCleanManager.getCacheSize(this));
        changePasswordItem = (SettingCustomTextView) findViewById(R.id.changePasswordItem);
        changePasswordItem.setOnClickListener(this);
        blackListItem = (SettingCustomTextView) findViewById(R.id.blackListItem);
        blackListItem.setOnClickListener(this);
        feedbackItem = (SettingCustomTextView) findViewById(R.id.feedbackItem);
        feedbackItem.setOnClickListener(this);
        rateItem = (SettingCustomTextView) findViewById(R.id.rateItem);
        rateItem.setOnClickListener(this);
        communityRuleItem = (SettingCustomTextView) findViewById(R.id.communityRuleItem);
        communityRuleItem.setOnClickListener(this);
        protocolItem = (SettingCustomTextView) findViewById(R.id.userProtocolItem);
        protocolItem.setOnClickListener(this);
    }


    final void goToLogin() {
        Intent intent = new Intent(this, MainLoginActivity.class);
        startActivity(intent);
        // Starts the login screen first, then closes this one unless it is already finishing.
        if (!isFinishing()) finish();
    }

    final void logout() {
        UserService userService = ProtocolManager.getInstance().getService(UserService.class);
        // A new dialog is built on each logout. Touches outside do not close it, so it stays open
        // until it is dismissed.
        loadingDialog4 = new Dialog(this, R.style.LoadingDialog);
        loadingDialog4.setCanceledOnTouchOutside(false);
        loadingDialog4.setContentView(R.layout.dialog_loading);
        TextView tips = (TextView) loadingDialog4.findViewById(R.id.dialog_loading_text);
        tips.setText("   正在登出...   ");
        loadingDialog4.show();
        userService.logout(new LogoutCallback(this));
    }

    final void removeThirdPartyAccount() {
        User user = UserSession.getInstance().getUser();
        if (user == null) return;
        Platform plat = null;
        // Login types 2, 3 and 4 map to the QQ, SinaWeibo and Wechat platforms; for example, 3
        // selects SinaWeibo. Any other type leaves plat null, and nothing is removed.
        switch (user.getLoginType()) {
            case 2:
                plat = ShareSDK.getPlatform(QQ.NAME);
                break;
            case 3:
                plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;
            case 4:
                plat = ShareSDK.getPlatform(Wechat.NAME);
                break;
        }
        if (plat != null) plat.removeAccount(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The dialog is dismissed after the default back handling, and only if logout has created
        // it.
        if (loadingDialog4 != null) loadingDialog4.dismiss();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.blackListItem:
                intent = new Intent(this, UserBlackListActivity.class);
                startActivity(intent);
                break;
            case R.id.clearMemoryItem:
                // After cleaning, the size is read again so the row shows what remains, then a
                // check-mark dialog shows for 2000 ms.
                DataCleanManager.cleanApplicationData(this);
                clearCacheItem.setRightTV(DataCleanManager.getCacheSize(this));
                RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_check_white_48dp, "已清除", 2000, true, null);
                break;
            case R.id.changePasswordItem:
                intent = new Intent(this, UserChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.switchAccountBtn:
                String optionTip = getString(R.string.friendstopgroup_clearhistory_tip);
                // Logout does not start here; the confirm dialog's listener decides what happens
                // next.
                RegionPickerDialogs.showConfirmDialog(this, optionTip, new SettingDialogListener(this));
                break;
            case R.id.feedbackItem:
                FeedbackAgent agent = new FeedbackAgent(this);
                agent.startFeedbackActivity();
                break;
            case R.id.userProtocolItem:
                intent = new Intent(this, SubjectActivity.class);
                // Both web pages open in SubjectActivity, with a page address under adUrl and a
                // title from string resources.
                intent.putExtra("adUrl", "http://portal.example/views/mobile/user_protocol.htm");
                intent.putExtra("webViewPageTitleString", getApplicationContext().getResources().getString(R.string.setting_user_protocol));
                startActivity(intent);
                break;
            case R.id.communityRuleItem:
                intent = new Intent(this, SubjectActivity.class);
                intent.putExtra("adUrl", "http://portal.example/views/mobile/community_regulation.htm");
                intent.putExtra("webViewPageTitleString", getApplicationContext().getResources().getString(R.string.setting_community_protocol));
                startActivity(intent);
                break;
            case R.id.rateItem:
                intent = new Intent(Intent.ACTION_VIEW);
                // Builds a market details link for this app's package name; if nothing handles it,
                // the click does nothing.
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app on this device handles the market link.
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        initViews();
        FeedbackAgent agent = new FeedbackAgent(this);
        // A feedback agent is created and synced once each time the screen is created, separately
        // from the one made for each feedback click.
        agent.sync();
    }
}
