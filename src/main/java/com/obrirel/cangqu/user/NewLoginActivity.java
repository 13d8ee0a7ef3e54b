/*
 * Handles phone-number sign-in and starts QQ, Weibo or WeChat sign-in. The login button stays
 * disabled until PhoneTextWatcher and PasswordTextWatcher have both set their flags. A tap then
 * sends the trimmed account and an MD5 hash of the password to UserService, with the response
 * going to LoginRequestCallback. The third-party buttons hand the shared loadingDialog and a
 * platform-specific callback to one ThirdLogin instance. That instance is released in onDestroy,
 * and the outcome codes come back into handleMessage.
 */
package com.obrirel.cangqu.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.MD5Utils;
import com.obrirel.cangqu.utils.ThirdLogin;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.umeng.analytics.MobclickAgent;

/**
 * 手机号登录: signs in with a phone number and password, or through QQ, Weibo or WeChat. The
 * third-party results come back through UIHandler to handleMessage (1 success, 2 failure,
 * 3 cancel, 4 no WeChat client).
 */
public class NewLoginActivity extends CangquBaseActivity implements Handler.Callback, View.OnClickListener {

    EditText accountEdit;
    EditText passwordEdit;
    Button loginButton;

    // Kept by PhoneTextWatcher and PasswordTextWatcher; both must be true to enable loginButton.
    boolean hasAccountText = false;
    boolean hasPasswordText = false;

    /**
     * The "userJustRegister" preference read on create; a phone sign-in after registering goes on
     * to RegisterSupplementActivity.
     */
    boolean justRegistered;

    /**
     * The server's "user just registered" flag of the last third-party sign-in.
     */
    boolean loggingIn;

    SharedPreferences preferences;

    /**
     * One instance serves all three platforms and is released in onDestroy, so any sign-in still
     * pending is tied to this activity's lifetime.
     */
    private ThirdLogin thirdLogin = new ThirdLogin();

    /**
     * Stores the server's just-registered flag from a third-party sign-in into loggingIn.
     */
    void setLoggingIn(boolean loggingIn) {
        this.loggingIn = loggingIn;
    }

    /**
     * 手机号登录. The old key and secret are removed first, so the request is not signed with a
     * previous account's credentials.
     */
    private void login() {
        MobclickAgent.onEvent(this, "login");
        loadingDialog.setMessage("正在登录...");
        ProtocolManager.getInstance().removeHeader("cqkey");
        ProtocolManager.getInstance().userSecret = "";
        // The account is trimmed, but the password on the next line is not, so spaces typed in the
        // password become part of the hash.
        String account = accountEdit.getText().toString().trim();
        // Only the hash leaves the device; an empty password still yields a hash, but the disabled
        // button keeps this from running while the field is empty.
        String password = MD5Utils.md5(passwordEdit.getText().toString());
        // The push token from UserSession goes with the request, and LoginRequestCallback receives
        // the activity so it can act on the response.
        ProtocolManager.getInstance().getService(UserService.class).login(account, password, null, null, null,
                UserSession.getInstance().getToken(), new LoginRequestCallback(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only success dismisses loadingDialog before its timed dialog; failure, cancel and the
        // missing-WeChat case show their dialog straight away.
        switch (msg.what) {
            case 1:
                loadingDialog.dismiss();
                RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_dialog_success, "登录成功", 1500, false,
                        new LoginSuccessListener(this));
                break;
            case 2:
                RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_dialog_failed, "登录失败！", 1500, true,
                        new LoginDismissListener(this));
                break;
            case 3:
                RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_dialog_failed, "登录取消", 1500, true,
                        new LoginCancelListener(this));
                break;
            // A missing WeChat client is handled like a failure, with the same dismiss listener.
            case 4:
                RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_dialog_failed, "请先安装微信客户端", 1500, true,
                        new LoginDismissListener(this));
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    @Override
    public void onBackPressed() {
        // The loading dialog is dismissed after the default back handling starts; loadingDialog is
        // inherited and may be null.
        super.onBackPressed();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_login_close_button:
                // The guard keeps a second tap during closing from calling finish again.
                if (!isFinishing()) {
                    finish();
                }
                break;
            case R.id.new_login_login_button:
                login();
                break;
            case R.id.new_login_forget_password:
                MobclickAgent.onEvent(this, "tapForgetPassword");
                Intent intent = new Intent(this, RegisterActivity.class);
                // Mode 1, unlike the 0 sent for sign-up, opens RegisterActivity to reset the
                // password.
                intent.putExtra("RegisterOrForgetPwd", 1);
                startActivity(intent);
                break;
            case R.id.new_login_weibo_button:
                MobclickAgent.onEvent(this, "weiboLogin");
                // Each platform gets its own callback class, while all three share thirdLogin and
                // loadingDialog.
                thirdLogin.loginInWeiBo(this, loadingDialog, new NewLoginCallback(this));
                break;
            case R.id.new_login_qq_button:
                MobclickAgent.onEvent(this, "qqLogin");
                thirdLogin.loginInQQ(this, loadingDialog, new ThirdPartyLoginCallback(this));
                break;
            case R.id.new_login_wechat_button:
                MobclickAgent.onEvent(this, "wechatLogin");
                thirdLogin.loginInWeiXin(this, loadingDialog, new ThirdPartyLoginCallbackAlt(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        preferences = getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
        // Read only once, here; the value defaults to false when the key has never been written.
        justRegistered = preferences.getBoolean("userJustRegister", false);

        accountEdit = (EditText) findViewById(R.id.new_login_account_edit);
        passwordEdit = (EditText) findViewById(R.id.new_login_password_edit);
        loginButton = (Button) findViewById(R.id.new_login_login_button);
        accountEdit.addTextChangedListener(new PhoneTextWatcher(this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        loginButton.setOnClickListener(this);
        // Enabled by the text watchers once both fields hold text.
        loginButton.setBackgroundResource(R.drawable.bg_login_login_button_disabled);
        // This must come after setOnClickListener on the line above, since setting a listener
        // makes a View clickable again.
        loginButton.setClickable(false);

        findViewById(R.id.new_login_close_button).setOnClickListener(this);
        findViewById(R.id.new_login_forget_password).setOnClickListener(this);
        findViewById(R.id.new_login_weibo_button).setOnClickListener(this);
        findViewById(R.id.new_login_qq_button).setOnClickListener(this);
        findViewById(R.id.new_login_wechat_button).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // ThirdLogin is cleaned up before the base class tears the activity down.
        thirdLogin.clearUp();
        super.onDestroy();
    }
}
