package com.obrirel.cangqu.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.Code;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.TitleBar;

/**
 * 邀请码: shows the user's own invitation code, which a long press copies, and lets the user enter
 * someone else's code while the server still allows it.
 */
public class InvitationCodeActivity extends CangquBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;

    TextView invitationCodeView;

    Button inputCodeButton;

    /**
     * The user's code from the server; null until InvitationCodeLoadCallback sets it.
     */
    Code invitationCode;

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.invitation_title_bar);
        titleBar.setWidgetClick(this);
        invitationCodeView = (TextView) findViewById(R.id.invitation_code_text);
        invitationCodeView.setOnLongClickListener(new InvitationCodeLongClickListener(this));
        inputCodeButton = (Button) findViewById(R.id.invitation_input_button);
        inputCodeButton.setOnClickListener(this);
    }

    private void loadInvitationCode() {
        ProtocolManager.getInstance().getService(UserService.class)
                .getInvitationCode(new InvitationCodeLoadCallback(this));
    }

    /**
     * Puts the user's own code on the clipboard. Nothing happens before the code has loaded.
     */
    final void copyInvitationCode() {
        if (invitationCode == null || TextUtils.isEmpty(invitationCode.getCode())) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invitationCode", invitationCode.getCode()));
        Utils.showToast(this, "邀请码已复制");
    }

    /**
     * Sends a code the user entered. The button stays disabled unless InvitationCodeUseCallback
     * enables it again after a failure.
     */
    final void submitInvitationCode(String code) {
        showProgress(false);
        ProtocolManager.getInstance().getService(UserService.class)
                .useInvitationCode(code, new InvitationCodeUseCallback(this));
    }

    /**
     * Enables the enter-code button when true and disables it when false. Posted to the UI thread,
     * so callbacks may call it from any thread.
     */
    final void showProgress(boolean enabled) {
        if (enabled) {
            runOnUiThread(new InvitationEnableRunnable(this));
        } else {
            runOnUiThread(new InvitationDisableRunnable(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                if (!isFinishing()) {
                    finish();
                    overridePendingTransition(0, R.anim.slide_right_out);
                }
                break;
            case R.id.invitation_input_button:
                RegionPickerDialogs.showInputDialog(this, "请输入邀请码", new InvitationCodeSubmitListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
        initViews();
        // Disabled until the server says this user may still enter a code.
        showProgress(false);
        loadInvitationCode();
    }
}
