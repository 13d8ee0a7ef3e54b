/*
 * Phone-number form that serves two flows, chosen by the `RegisterOrForgetPwd` intent extra:
 * registration when it is 0, and password reset otherwise. `initViews` wires the click handlers
 * and attaches four text watchers. The watchers receive this activity, and the submit button stays
 * unclickable until all four validity flags are true, as checked by `updateSubmitButton`. On
 * submit, `mode` routes to `register` or `resetPassword`. Both run `validateInput`, MD5-hash the
 * password and call `UserService` with a callback holding this activity. The SMS-code button is
 * likewise routed by `mode` to the registration or reset code request.
 */
package com.obrirel.cangqu.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.SubjectActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.utils.MD5Utils;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.umeng.analytics.MobclickAgent;

/**
 * 手机号注册页面
 */
public class RegisterActivity extends CangquBaseActivity implements
		View.OnClickListener {

	private ImageView backIcon;
	private TextView titleText;
	Button sendCodeButton;
	EditText phoneInput;
	EditText nicknameInput;
	EditText passwordInput;
	EditText confirmPasswordInput;
	private RelativeLayout protocolLayout;
	private TextView agreementText;
	private Button submitButton;
	/**
	 * Read from the intent in `applyMode`; 0 means register, and any other value means reset.
	 */
	private int mode = 0; // 0: 注册 , 其他：找回密码

	// 输入框有效标识
	boolean phoneValid = false;
	/**
	 * Package-private so the watcher classes, which are handed this activity, can update them
	 * before calling `updateSubmitButton`.
	 */
	boolean nicknameValid = false;
	boolean passwordValid = false;
	boolean confirmValid = false;

	SmsCountdownTimer pendingTask;
	SharedPreferences prefs = null;

	// 输入框监听
	private TextWatcher phoneWatcher = new PhoneInputWatcher(this);
	private TextWatcher nicknameWatcher = new NicknameTextWatcher(this);
	private TextWatcher passwordWatcher = new PasswordTextWatcher2(this);
	private TextWatcher confirmWatcher = new ConfirmTextWatcher(this);

	private void initViews() {
		backIcon = (ImageView) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.title);
		sendCodeButton = (Button) findViewById(R.id.retry_sms);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		nicknameInput = (EditText) findViewById(R.id.nickname_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		confirmPasswordInput = (EditText) findViewById(R.id.password_confirm);
		protocolLayout = (RelativeLayout) findViewById(R.id.protocol_container);
		agreementText = (TextView) findViewById(R.id.protocol);
		submitButton = (Button) findViewById(R.id.register_submit);

		backIcon.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		agreementText.setOnClickListener(this);

		phoneInput.addTextChangedListener(phoneWatcher);
		nicknameInput.addTextChangedListener(nicknameWatcher);
		passwordInput.addTextChangedListener(passwordWatcher);
		confirmPasswordInput.addTextChangedListener(confirmWatcher);

		// Both buttons begin unclickable; the send-code button is also set unclickable again each
		// time a code request is sent.
		sendCodeButton.setClickable(false);
		submitButton.setClickable(false);
	}

	/**
	 * 输入验证
	 */
	private boolean validateInput(String phone, String nickname,
			String password1, String password2) {
		// Checks run in order, so only the first failure is shown. The phone must be exactly 11
		// characters, and each field must be non-empty.
		if (phone == null || phone.length() != 11 || password1 == null
				|| password1.length() <= 0 || password2 == null
				|| password2.length() <= 0 || nickname == null
				|| nickname.length() <= 0) {
			RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_info,
					"请将信息填写完整", 1500, true, null);
			return false;
		} else if (password1.length() < 6 || password1.length() > 16
				|| password2.length() < 6 || password2.length() > 16) {
			RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_info,
					"密码长度必须为6-16位", 1500, true, null);
			return false;
		} else if (password1.compareTo(password2) != 0) {
			RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_info,
					"两次密码不一致", 1500, true, null);
			return false;
		}
		return true;
	}

	/**
	 * 头部文字，以及底端文字处理
	 */
	private void applyMode() {
		Bundle bundle = this.getIntent().getExtras();
		// `getExtras()` must be non-null, so the launching intent has to carry this extra. A
		// missing key reads as 0, which means registration.
		mode = bundle.getInt("RegisterOrForgetPwd");
		if (mode == 0) {
			titleText.setText("注册");
			submitButton.setText("注册");
			// The user-agreement link is shown only when registering.
			protocolLayout.setVisibility(View.VISIBLE);
		} else {
			titleText.setText("找回密码");
			submitButton.setText("提交");
			protocolLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 注册
	 */
	private void register() {
		ProtocolManager protocolManager = ProtocolManager.getInstance();
		UserService userService = protocolManager.getService(UserService.class);

		// The phone and nickname are trimmed, but the passwords are used exactly as typed, so
		// surrounding spaces count toward the 6-16 length.
		String phone = phoneInput.getText().toString().trim();
		String password1 = passwordInput.getText().toString();
		String password2 = confirmPasswordInput.getText().toString();
		String nick = nicknameInput.getText().toString().trim();
		if (validateInput(phone, nick, password1, password2)) {
			// Only the MD5 digest of the password is sent; the plain text never goes to
			// `UserService`.
			String pwdMD5 = MD5Utils.md5(password1);
			// The remaining arguments are fixed empty strings and the constant 2, as
			// `UserService.reg` receives them here.
			userService.reg(phone, pwdMD5, nick, "", "", 2, "", "", "", "",
					new RegisterCallback(this));
		}
	}

	/**
	 * 注册短信
	 */
	private void sendSmsCode() {
		ProtocolManager protocolManager = ProtocolManager.getInstance();
		UserService userService = protocolManager.getService(UserService.class);
		String phone = ((EditText) findViewById(R.id.phone_input)).getText()
				.toString().trim();
		// An empty phone string sends nothing. Otherwise the button is made unclickable before the
		// request so repeated taps do not send several codes.
		if (!phone.equals("")) {
			sendCodeButton.setClickable(false);
			// 注册验证码
			userService.smsVCode(phone, new RegisterSmsCodeCallback(this));
		}
	}

	/**
	 * 找回密码短信
	 */
	private void sendForgetPwdSmsCode() {
		ProtocolManager protocolManager = ProtocolManager.getInstance();
		UserService userService = protocolManager.getService(UserService.class);
		String phone = ((EditText) findViewById(R.id.phone_input)).getText()
				.toString().trim();
		if (!phone.equals("")) {
			sendCodeButton.setClickable(false);
			userService.forgetPwdsmsVCode(phone, new RegisterSmsCodeRetryCallback(
					this));
		}
	}

	/**
	 * 找回密码
	 */
	private void resetPassword() {
		ProtocolManager protocolManager = ProtocolManager.getInstance();
		UserService userService = protocolManager.getService(UserService.class);

		// The fields are looked up again by id here; they are the same views `initViews` stored.
		String phone = ((EditText) findViewById(R.id.phone_input)).getText()
				.toString().trim();
		String md5Password = ((EditText) findViewById(R.id.password_input))
				.getText().toString();
		String password2 = ((EditText) findViewById(R.id.password_confirm))
				.getText().toString();
		String nick = ((EditText) findViewById(R.id.nickname_input)).getText()
				.toString().trim();
		// The nickname is validated and sent with the reset request too, so it must be filled in
		// for this flow as well.
		if (validateInput(phone, nick, md5Password, password2)) {
			String pwdMD5 = MD5Utils.md5(md5Password);
			userService.retrievePassword(phone, pwdMD5, nick,
					new ResetPasswordCallback(this));
		}
	}

	/** 根据输入状态更新提交按钮 */
	final void updateSubmitButton() {
		// All four flags must be true. The background colour and clickability are switched
		// together so the look matches whether a tap does anything.
		if (phoneValid && nicknameValid && passwordValid && confirmValid) {
			submitButton.setBackgroundResource(R.drawable.blue_rect);
			submitButton.setClickable(true);
		} else {
			submitButton.setBackgroundResource(R.drawable.gray_rect);
			submitButton.setClickable(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// The `isFinishing` guard avoids a second `finish` and transition on a double tap.
			if (!isFinishing()) {
				finish();
				overridePendingTransition(0, R.anim.slide_out_bottom);
			}
			break;
		// 发送验证码
		case R.id.retry_sms:
			String phone = ((EditText) findViewById(R.id.phone_input))
					.getText().toString().trim();
			// The same 11-character rule as `validateInput` applies before any code request. The
			// request then goes to the registration or reset SMS endpoint according to `mode`.
			if(phone.length() != 11){
				RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_info,
						"请输入正确的手机号码", 1500, true, null);
			}else{
				if(0 == mode){
					sendSmsCode();
				}else{
					sendForgetPwdSmsCode();
				}
			}
			break;
		case R.id.protocol:
			// Opens the user agreement page in `SubjectActivity`, passing its address and a page
			// title string as extras.
			Intent intent = new Intent(this, SubjectActivity.class);
			intent.putExtra("adUrl", "http://app.example/views/mobile/user_protocol.htm");
			intent.putExtra("webViewPageTitleString", getApplicationContext().
					getResources()
					.getString(R.string.webViewPageTitleStringRegisterProtocol));
			startActivity(intent);
			break;
		case R.id.register_submit:
			// The analytics event is logged before the mode check, so it fires for both register
			// and reset submits.
			MobclickAgent.onEvent(CangquApplication.getAppContext(),"register");
			if (mode == 0) {
				register();
			} else {
				resetPassword();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// `initViews` must run before `applyMode`, because `applyMode` sets text on `titleText`
		// and `submitButton`.
		prefs = getSharedPreferences("shared_prefs",
				Context.MODE_PRIVATE);
		initViews();
		applyMode();
	}
}
