/*
 * Changes the signed-in user's password. A submit tap runs changePassword, which reads the three
 * untrimmed fields and checks them in validateInput; each rule that fails shows a 1.5-second
 * dialog and stops. The request then needs a session user. It is sent with the cqkey header and
 * userSecret cleared, and carries the user key and MD5 hashes of the old and new passwords.
 * ChangePasswordCallback receives the activity and that user to handle the response. Title bar
 * taps are handled by ChangePasswordClickListener.
 */
package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.MD5Utils;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.TitleBar;

/**
 * 修改密码: the old password and the new one typed twice. Both passwords are sent as MD5 hashes.
 */
public class UserChangePasswordActivity extends CangquBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;

    private EditText oldPasswordInput;

    private EditText newPasswordInput;

    private EditText confirmPasswordInput;

    private Button submitButton;

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.change_password_title_bar);
        // Title bar widgets, including its back button, are routed to ChangePasswordClickListener
        // rather than to this activity's onClick.
        titleBar.setWidgetClick(new ChangePasswordClickListener(this));
        oldPasswordInput = (EditText) findViewById(R.id.change_password_old);
        newPasswordInput = (EditText) findViewById(R.id.change_password_new);
        confirmPasswordInput = (EditText) findViewById(R.id.change_password_confirm);
        submitButton = (Button) findViewById(R.id.change_password_submit);
        submitButton.setOnClickListener(this);
    }

    /**
     * Same rules as registration: every field filled, 6 to 16 characters, and both new entries
     * equal.
     */
    private boolean validateInput(String oldPassword, String password1, String password2) {
        // The fields are not trimmed, so a password of spaces passes the empty check and counts
        // toward the length.
        if (oldPassword.length() <= 0 || password1.length() <= 0 || password2.length() <= 0) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_info,
                    "请将信息填写完整", 1500, true, null);
            return false;
        } else if (password1.length() < 6 || password1.length() > 16) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_info,
                    "密码长度必须为6-16位", 1500, true, null);
            return false;
        } else if (!password1.equals(password2)) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_info,
                    "两次密码不一致", 1500, true, null);
            return false;
        }
        return true;
    }

    private void changePassword() {
        String oldPassword = oldPasswordInput.getText().toString();
        String password1 = newPasswordInput.getText().toString();
        String password2 = confirmPasswordInput.getText().toString();
        if (!validateInput(oldPassword, password1, password2)) {
            return;
        }
        // Validation runs first, so a signed-out user still sees the input dialogs, but nothing is
        // sent.
        User user = UserSession.getInstance().getUser();
        // Only a signed-in user can change the password.
        if (user == null) {
            return;
        }
        // The request goes out under the plain key and names the user by "k";
        // ChangePasswordCallback puts the user's key and secret back afterwards.
        ProtocolManager.getInstance().removeHeader("cqkey");
        ProtocolManager.getInstance().userSecret = "";
        // The confirmation entry is only compared locally and is never sent; the old and new
        // passwords go as MD5 hashes next to the user key.
        ProtocolManager.getInstance().getService(UserService.class).modifyPassword(user.getUserKey(),
                MD5Utils.md5(oldPassword), MD5Utils.md5(password1),
                new ChangePasswordCallback(this, user, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_password_submit:
                changePassword();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initViews();
    }
}
