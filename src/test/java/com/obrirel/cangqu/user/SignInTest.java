/*
 * Tests phone-and-password sign-in, and offers the register and signIn helpers that the other user
 * tests use to get a signed-in account. register calls the app's UserService directly: it asks for
 * an SMS code, then registers with the code the server last issued for that phone and the MD5 of
 * the password. signIn then fills the sign-in screen and taps its button as a user would, and
 * returns the intent of the screen opened after sign-in. The tests cover success, a wrong
 * password, the button's disabled state and the sign-in path from the social screen.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.widget.EditText;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.RegisterResp;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.MD5Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Signing in with a phone number and password, from the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** Registers an account on the stand-in server through the app's UserService. */
    public static void register(String phone, String password) throws Exception {
        // Each request answers through a callback, so its reply is awaited in a one-slot array
        // before the next step.
        UserService service = ProtocolManager.getInstance().getService(UserService.class);
        Object[] sms = new Object[1];
        service.smsVCode(phone, Wait.<com.obrirel.cangqu.protocol.mode.SMSVCode>into(sms));
        Wait.until(sms);
        Object[] reg = new Object[1];
        // Uses the code the server recorded for this phone, so the SMS request must finish first;
        // the password is sent as its MD5, and the remaining profile fields are empty or 0.
        service.reg(phone, MD5Utils.md5(password), TestServer.get().lastSmsCode(phone), "", "", 0, "", "", "", "",
                Wait.<RegisterResp>into(reg));
        // A result code other than 0 stops the calling test here.
        assertEquals(0, ((RegisterResp) Wait.until(reg)).resultCode);
    }

    /**
     * Registers phone with password "pass123" and signs it in on the sign-in screen, as a user
     * would; answers the main screen's intent.
     */
    public static Intent signIn(String phone) throws Exception {
        // Every account made here has the password "pass123", which the password-change test
        // relies on as the old password.
        register(phone, "pass123");
        NewLoginActivity login = openPhoneSignIn();
        ((EditText) login.findViewById(R.id.new_login_account_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.new_login_password_edit)).setText("pass123");
        login.findViewById(R.id.new_login_login_button).performClick();
        // The sign-in reply is asynchronous, so the helper waits, with a limit of 5000, for the
        // next started activity instead of reading it at once.
        return AppStart.nextStarted(login, 5000);
    }

    /**
     * Goes from the first sign-in screen to the phone sign-in screen through its phone button.
     */
    private static NewLoginActivity openPhoneSignIn() throws Exception {
        MainLoginActivity main = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        main.findViewById(R.id.main_login_phone_button).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(NewLoginActivity.class, next).setup().get();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void signInOpensTheMainScreenAndKeepsTheUser() throws Exception {
        Intent next = signIn("13800000011");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(UserSession.getInstance().getUser());
        // A signed-in session also sets the "cqkey" protocol header.
        assertNotNull(ProtocolManager.getInstance().getHeader("cqkey"));
        // Builds the main screen from the returned intent to show that it starts with this
        // session.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        register("13800000012", "pass123");
        NewLoginActivity login = openPhoneSignIn();
        ((EditText) login.findViewById(R.id.new_login_account_edit)).setText("13800000012");
        ((EditText) login.findViewById(R.id.new_login_password_edit)).setText("nope");
        login.findViewById(R.id.new_login_login_button).performClick();
        // The dialog shows the server's message for the wrong password, and no screen is started.
        assertEquals("密码错误", Wait.dialogText("密码错误"));
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theLoginButtonWaitsForBothFields() throws Exception {
        NewLoginActivity login = openPhoneSignIn();
        ((EditText) login.findViewById(R.id.new_login_account_edit)).setText("13800000013");
        // With only the account field filled, the sign-in button stays unclickable.
        assertFalse(login.findViewById(R.id.new_login_login_button).isClickable());
    }

    /**
     * The social screen's own login button opens LoginActivity, whose field and button ids differ
     * from NewLoginActivity's.
     */
    @Test
    public void theSocialScreensLoginButtonSignsInThroughLoginActivity() throws Exception {
        register("13800000014", "pass123");
        ThirdPartyLoginActivity social = Robolectric.buildActivity(ThirdPartyLoginActivity.class).setup().get();
        social.findViewById(R.id.third_party_login_login_button).performClick();
        Intent next = Shadows.shadowOf(social).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_edit_text)).setText("13800000014");
        ((EditText) login.findViewById(R.id.login_password_edit_text)).setText("pass123");
        login.findViewById(R.id.login_login_button).performClick();
        Intent main = AppStart.nextStarted(login, 5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
