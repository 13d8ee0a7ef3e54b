/*
 * Entry screen for signing in, with buttons that lead to phone sign-in, registration, or sign-in
 * through QQ, Weibo or WeChat. The three third-party buttons share one ThirdLogin and the base
 * class's loadingDialog, and each passes its own callback. Their outcomes arrive as numbered
 * messages in handleMessage, which picks a 1500 ms result dialog. On success,
 * MainLoginDoneListener continues once that dialog ends. onDestroy clears ThirdLogin, and the
 * checkUpdate extra starts a forced update check when the screen is created.
 */
package com.obrirel.cangqu.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.utils.ThirdLogin;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

/**
 * 登录首页: sign in with a phone number, register, or sign in through QQ, Weibo or WeChat. The
 * third-party results come back through UIHandler to handleMessage (1 success, 2 failure,
 * 3 cancel, 4 no WeChat client).
 */
public class MainLoginActivity extends CangquBaseActivity implements Handler.Callback, View.OnClickListener {

    Context context;
    /**
     * The server's "user just registered" flag of the last third-party sign-in.
     */
    boolean dialogShown;
    /**
     * Created with the activity and shared by all three third-party buttons until onDestroy clears
     * it.
     */
    private ThirdLogin thirdLogin = new ThirdLogin();

    void setDialogShown(boolean dialogShown) {
        this.dialogShown = dialogShown;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_login);
        context = this;
        findViewById(R.id.main_login_phone_button).setOnClickListener(this);
        findViewById(R.id.main_login_register_button).setOnClickListener(this);
        findViewById(R.id.main_login_weibo_button).setOnClickListener(this);
        findViewById(R.id.main_login_qq_button).setOnClickListener(this);
        findViewById(R.id.main_login_wechat_button).setOnClickListener(this);
        // A forced sign-out asks for an update check on the way back here.
        if (getIntent().getBooleanExtra("checkUpdate", false)) {
            // The listener is set before forceUpdate starts the check, so the check's result goes
            // to MainLoginUpdateListener.
            UmengUpdateAgent.setUpdateListener(new MainLoginUpdateListener(this));
            loadingDialog.setMessage("检查更新中...");
            UmengUpdateAgent.forceUpdate(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_login_phone_button:
                startActivity(new Intent(this, NewLoginActivity.class));
                break;
            case R.id.main_login_register_button:
                startActivity(new Intent(this, RegisterActivity.class).putExtra("RegisterOrForgetPwd", 0));
                break;
            // Each third-party branch records an analytics event first, then starts the sign-in
            // with loadingDialog and a callback of its own.
            case R.id.main_login_weibo_button:
                MobclickAgent.onEvent(this, "weiboLogin");
                thirdLogin.loginInWeiBo(this, loadingDialog, new MainLoginCallbackFirst(this));
                break;
            case R.id.main_login_qq_button:
                MobclickAgent.onEvent(this, "qqLogin");
                thirdLogin.loginInQQ(this, loadingDialog, new MainLoginCallbackSecond(this));
                break;
            case R.id.main_login_wechat_button:
                MobclickAgent.onEvent(this, "wechatLogin");
                thirdLogin.loginInWeiXin(this, loadingDialog, new MainLoginCallbackThird(this));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Unlike cases 2 to 4, this case does not dismiss loadingDialog here and leaves the
            // next step to MainLoginDoneListener.
            case 1:
                RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_dialog_success, "登录成功", 1500, false,
                        new MainLoginDoneListener(this));
                break;
            case 2:
                // Failure, cancel and a missing WeChat client each dismiss the loading dialog
                // before showing their message.
                loadingDialog.dismiss();
                RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_dialog_failed, "登录失败！", 1500, true, null);
                break;
            case 3:
                loadingDialog.dismiss();
                RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_dialog_failed, "登录取消", 1500, true, null);
                break;
            case 4:
                loadingDialog.dismiss();
                RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_dialog_failed, "请先安装微信客户端", 1500, true, null);
                break;
            default:
                break;
        }
        // Returning false tells the Handler the message was not consumed, so the Handler's own
        // handleMessage also runs.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so ThirdLogin is cleared while the activity is still
        // intact.
        thirdLogin.clearUp();
        super.onDestroy();
    }
}
