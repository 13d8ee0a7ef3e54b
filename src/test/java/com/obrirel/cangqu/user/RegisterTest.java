/*
 * Goes through registration with an SMS code, then the first sign-in into the onboarding screens
 * and on to MainActivity. It also checks that a wrong code is refused, and that a forgotten
 * password is reset with an SMS code. SMS codes are read from TestServer after tapping retry_sms.
 * follow asserts which activity was started next and builds it, so each onboarding step is checked
 * before the next one.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Registering with an SMS code, then the first sign-in and the onboarding screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /**
     * Registration is reached from MainLoginActivity's register button and built from the intent
     * it starts.
     */
    private static RegisterActivity openRegister() {
        MainLoginActivity main = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        main.findViewById(R.id.main_login_register_button).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fails unless the screen started next from the given activity is the expected class; the
     * limit given is 5000.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        Intent next = AppStart.nextStarted(from, 5000);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void registerThenOnboardToTheMainScreen() throws Exception {
        String phone = "13900000021";
        RegisterActivity register = openRegister();
        type(register, R.id.phone_input, phone);
        register.findViewById(R.id.retry_sms).performClick();
        // Waits until the server has a code for this phone number.
        Wait.until(() -> TestServer.get().lastSmsCode(phone) != null);
        String code = TestServer.get().lastSmsCode(phone);
        final TextView retry = (TextView) register.findViewById(R.id.retry_sms);
        // After sending, the button counts down with text ending 秒后重新获取.
        assertTrue(Wait.until(() -> retry.getText().toString().endsWith("秒后重新获取")));
        // The SMS code is typed into the field with id nickname_input.
        type(register, R.id.nickname_input, code);
        type(register, R.id.password_input, "pass123");
        type(register, R.id.password_confirm, "pass123");
        register.findViewById(R.id.register_submit).performClick();
        assertEquals("恭喜注册成功", Wait.dialogText("恭喜注册成功"));
        assertTrue(Wait.until(register::isFinishing));
        // Registration sets userJustRegister in shared_prefs, which is why the first sign-in below
        // leads to RegisterSupplementActivity and not to the main screen.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
                .getBoolean("userJustRegister", false));

        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(login, R.id.new_login_account_edit, phone);
        type(login, R.id.new_login_password_edit, "pass123");
        login.findViewById(R.id.new_login_login_button).performClick();
        RegisterSupplementActivity supplement = follow(login, RegisterSupplementActivity.class);

        supplement.findViewById(R.id.random_nickname).performClick();
        // A random nickname is filled in and nicknameEdited is set before next is tapped.
        assertTrue(Wait.until(() -> supplement.nicknameEdited));
        supplement.findViewById(R.id.next).performClick();
        RecommendActivity recommend = follow(supplement, RecommendActivity.class);

        recommend.findViewById(R.id.follow_all).performClick();
        RecommendLabelActivity labels = follow(recommend, RecommendLabelActivity.class);

        // join_community ends onboarding with MainActivity.
        labels.findViewById(R.id.join_community).performClick();
        follow(labels, MainActivity.class);
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        String phone = "13900000022";
        RegisterActivity register = openRegister();
        type(register, R.id.phone_input, phone);
        register.findViewById(R.id.retry_sms).performClick();
        Wait.until(() -> TestServer.get().lastSmsCode(phone) != null);
        // Chooses a code that differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(register, R.id.nickname_input, "000000".equals(TestServer.get().lastSmsCode(phone)) ? "111111" : "000000");
        type(register, R.id.password_input, "pass123");
        type(register, R.id.password_confirm, "pass123");
        register.findViewById(R.id.register_submit).performClick();
        assertEquals("验证码错误", Wait.dialogText("验证码错误"));
    }

    @Test
    public void resetAForgottenPasswordWithAnSmsCode() throws Exception {
        String phone = "13900000023";
        SignInTest.register(phone, "oldpass1");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.new_login_forget_password).performClick();
        Intent forgot = Shadows.shadowOf(login).getNextStartedActivity();
        // The forgot-password link reuses RegisterActivity, titled 找回密码.
        RegisterActivity reset = Robolectric.buildActivity(RegisterActivity.class, forgot).setup().get();
        assertEquals("找回密码", ((TextView) reset.findViewById(R.id.title)).getText().toString());
        // The code from registration is kept, so the wait below passes only once a new code has
        // been sent.
        String before = TestServer.get().lastSmsCode(phone);
        type(reset, R.id.phone_input, phone);
        reset.findViewById(R.id.retry_sms).performClick();
        Wait.until(() -> TestServer.get().lastSmsCode(phone) != null && !TestServer.get().lastSmsCode(phone).equals(before));
        type(reset, R.id.nickname_input, TestServer.get().lastSmsCode(phone));
        type(reset, R.id.password_input, "newpass1");
        type(reset, R.id.password_confirm, "newpass1");
        reset.findViewById(R.id.register_submit).performClick();
        assertEquals("恭喜重置密码成功", Wait.dialogText("恭喜重置密码成功"));
        assertTrue(Wait.until(reset::isFinishing));

        NewLoginActivity again = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(again, R.id.new_login_account_edit, phone);
        type(again, R.id.new_login_password_edit, "newpass1");
        // Only the new password is used, and it reaches MainActivity.
        again.findViewById(R.id.new_login_login_button).performClick();
        follow(again, MainActivity.class);
    }
}
