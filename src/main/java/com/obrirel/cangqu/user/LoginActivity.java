/*
 * Phone-and-password login screen. onCreate wires the close, login and forgot-password buttons to
 * onClick and reads the userJustRegister flag. The login button sets the loading dialog's text and
 * calls login2. login2 clears the stored cqkey header and user secret, then sends the phone
 * number, the MD5 of the password and the session token through UserService.login. LoginCallback
 * receives the outcome. The forgot-password button opens RegisterActivity instead.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.MD5Utils;
import com.obrirel.cangqu.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends CangquBaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate before the login button gets its listener, so onClick can use it without
     * a null check.
     */
    LoadingDialog loadingDialog;
    private Button forgetPasswordButton;
    boolean justRegistered;

    private TextView closeView; //关闭按钮

    private void login2() {
        MobclickAgent.onEvent(this, "login");
        // Clearing the previous key and secret first keeps an earlier session's values off the
        // login request.
        ProtocolManager.getInstance().removeHeader("cqkey");
        ProtocolManager.getInstance().userSecret = "";
        // The password goes out as its MD5 digest rather than as typed; both fields are read at
        // tap time, so edits made up to the tap are included.
        ProtocolManager.getInstance().getService(UserService.class).login(((EditText) findViewById(R.id.login_phone_edit_text)).getText().toString(), MD5Utils.md5(((EditText) findViewById(R.id.login_password_edit_text)).getText().toString()), null, null, null, UserSession.getInstance().getToken(), new LoginCallback(this));
    }


    private void readJustRegisterFlag() {
        // Defaults to false when the extra is missing.
        justRegistered = getIntent().getBooleanExtra("userJustRegister", false);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the dialog is then dismissed so it does
        // not outlive the window.
        super.onBackPressed();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_close_button:
                if (!isFinishing()) {
                    finish();
                    // The empty enter animation paired with slide-out-right makes the screen leave
                    // toward the right.
                    overridePendingTransition(0, R.anim.activity_slide_out_right);
                }
                break;
            case R.id.login_login_button:
                loadingDialog.setMessage("正在登录...");
                login2();
                break;
            case R.id.login_forget_password:
                MobclickAgent.onEvent(this, "tapForgetPassword");
                Intent intent = new Intent();
                intent.setClass(this, RegisterActivity.class);
                intent.putExtra("RegisterOrForgetPwd", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        closeView = (TextView)findViewById(R.id.login_close_button);
        closeView.setOnClickListener(this);

        loadingDialog = new LoadingDialog(this);
        EditText phoneNumberEdit = (EditText) findViewById(R.id.login_phone_edit_text);
        EditText passwordEdit = (EditText) findViewById(R.id.login_password_edit_text);


        Button loginButton = (Button) findViewById(R.id.login_login_button);
        loginButton.setOnClickListener(this);
        forgetPasswordButton = (Button) findViewById(R.id.login_forget_password);
        forgetPasswordButton.setOnClickListener(this);

        readJustRegisterFlag();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
