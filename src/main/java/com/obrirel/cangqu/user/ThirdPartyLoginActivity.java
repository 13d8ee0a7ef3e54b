/*
 * Entry screen offering Weibo, QQ and WeChat login through ShareSDK, plus sign-up and login
 * buttons handled by their own listeners. Each platform button sets a logging-in message and calls
 * showUser(null), which asks the platform for the signed-in account's profile and reports to the
 * registered PlatformActionListener. Weibo and QQ use separate listener classes; WeChat uses this
 * activity. onComplete turns the WeChat profile into a CqThirdPartyLoginVO for
 * ThirdPartyLoginPresenter. onError and onCancel post codes 2 and 3 through UIHandler to
 * handleMessage, which updates and closes the dialog and, on code 1, opens the next screen.
 */
package com.obrirel.cangqu.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.Things.ThingsActivity;
import com.obrirel.cangqu.protocol.mode.CqThirdPartyLoginVO;
import com.obrirel.cangqu.session.UserSession;
import com.mob.tools.utils.UIHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ThirdPartyLoginActivity extends CangquBaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener {

    private LinearLayout weiboButton;
    private LinearLayout qqButton;
    private LinearLayout wechatButton;

    /**
     * Chooses the screen opened after a successful login: ThingsActivity when true, MainActivity
     * otherwise; stays false unless setThingsFirst is called.
     */
    private boolean thingsFirst;

    ThirdPartyLoginPresenter loginPresenter;
    Context context;

    private void weiboLogin() {
        loadingDialog.setMessage("正在登录");
        ShareSDK.initSDK(this);
        Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
        // The Weibo listener receives the Platform object as well as this activity; QQ below is
        // set up the same way.
        weibo.setPlatformActionListener(new WeiboLoginListener(this, weibo));
        weibo.showUser(null);

    }

    private void qqLogin() {
        loadingDialog.setMessage("正在登录");
        ShareSDK.initSDK(this);
        Platform qq = ShareSDK.getPlatform(this, QQ.NAME);
        qq.setPlatformActionListener(new QqLoginListener(this, qq));
        qq.showUser(null);
    }

    private void wechatLogin() {
        loadingDialog.setMessage("正在登录");
        getApplicationContext();
        Platform wechat = ShareSDK.getPlatform(this, Wechat.NAME);
        // Unlike the other two, WeChat reports back to this activity's own PlatformActionListener
        // methods; ShareSDK was already initialised in onCreate.
        wechat.setPlatformActionListener(this);
        wechat.showUser(null);
    }

    public void setThingsFirst(boolean thingsFirst) {
        this.thingsFirst = thingsFirst;
    }

    /**
     * Codes: 1 is success, 2 failure, 3 cancel, and any other code is ignored. Each known code
     * replaces the dialog text and then dismisses the dialog.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                loadingDialog.setMessage("登录成功");
                loadingDialog.dismiss();
                if (thingsFirst) {
                    startActivity(new Intent(this, ThingsActivity.class));
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                    // Only the MainActivity path sends the close broadcast; the ThingsActivity
                    // path does not.
                    sendCloseBroadcast();
                }
                break;
            case 2:
                loadingDialog.setMessage("登录失败");
                loadingDialog.dismiss();
                break;
            case 3:
                loadingDialog.setMessage("登录取消");
                loadingDialog.dismiss();
                break;
            default:
                break;
        }
        // Returning false tells the Handler the message was not fully handled, so the Handler's
        // own handleMessage also runs.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // The SDK callback does not touch the dialog itself; code 3 is routed through UIHandler to
        // handleMessage.
        UIHandler.sendEmptyMessage(3, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.third_party_login_weibo_button:
                MobclickAgent.onEvent(this, "weiboLogin");
                weiboLogin();
                break;
            case R.id.third_party_login_qq_button:
                MobclickAgent.onEvent(this, "qqLogin");
                qqLogin();
                break;
            case R.id.third_party_login_wechat_button:
                MobclickAgent.onEvent(this, "wechatLogin");
                wechatLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {

        CqThirdPartyLoginVO loginVO = new CqThirdPartyLoginVO();
        // Prefixes the platform user id with wx, so a platform id of 12345 becomes uid wx12345.
        loginVO.uid = "wx" + platform.getDb().getUserId();
        loginVO.nickName = platform.getDb().getUserName();
        loginVO.genderString = platform.getDb().getUserGender();
        // loginType is fixed at 4 for every result that reaches this method.
        loginVO.loginType = 4;
        loginVO.portraitUrl = platform.getDb().getUserIcon();
        loginPresenter.login(loginVO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_party_login);
        ShareSDK.initSDK(this);

        context = this;
        findViewById(R.id.third_party_login_signup_button).setOnClickListener(new SignUpClickListener(this));
        findViewById(R.id.third_party_login_login_button).setOnClickListener(new LoginClickListener(this));
        loginPresenter = new ThirdPartyLoginPresenter(this);

// add shareSdk
        weiboButton = (LinearLayout) findViewById(R.id.third_party_login_weibo_button);
        qqButton = (LinearLayout) findViewById(R.id.third_party_login_qq_button);
        wechatButton = (LinearLayout) findViewById(R.id.third_party_login_wechat_button);
        weiboButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        // already logged in: go straight to the main screen
        if (UserSession.getInstance().getUser() != null) {
            // Builds the Intent with the application context; finish() then removes this screen,
            // so Back does not return to it.
            startActivity(new Intent(CangquApplication.getAppContext(), MainActivity.class));
            finish();
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Every error, whatever the action or throwable, becomes code 2 and the failure message.
        UIHandler.sendEmptyMessage(2, this);
    }

}
