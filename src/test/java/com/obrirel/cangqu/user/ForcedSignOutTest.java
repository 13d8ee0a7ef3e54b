/*
 * Checks under Robolectric that a signed-in user is moved from the main screen to
 * MainLoginActivity when the test server ends sessions, or when the chat manager reports a sign-in
 * elsewhere. It also checks that the session user is cleared either way. setUp runs before each
 * test. signedInMainScreen then registers a phone number, signs in through NewLoginActivity and
 * builds MainActivity from the intent the login screen starts. Each test uses its own phone
 * number.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A forced sign-out: the server ending the session, or the chat reporting a sign-in elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedSignOutTest {

    @Before
    public void setUp() throws Exception {
        // Both calls run before every test, ahead of any registration or screen built in that
        // test.
        TestServer.get();
        TestServer.freshProcess();
    }

    private static MainActivity signedInMainScreen(String phone) throws Exception {
        // The same password is typed into the login form below, so the sign-in matches the account
        // registered here.
        SignInTest.register(phone, "pass123");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.new_login_account_edit)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.new_login_password_edit)).setText("pass123");
        login.findViewById(R.id.new_login_login_button).performClick();
        // Takes the intent the login screen starts next, with a limit of 5000. That intent is
        // passed on so MainActivity is built with the launch data the login produced.
        Intent main = AppStart.nextStarted(login, 5000);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @Test
    public void anEndedSessionSignsOutToTheSignInScreen() throws Exception {
        MainActivity main = signedInMainScreen("13700000031");
        // The app's requests go through the context that the splash hands to ProtocolManager.
        ProtocolManager.getInstance(main);
        // The sessions end on the server only; nothing on the client changes until the next
        // request comes back.
        TestServer.get().endSessions();
        // Any user request will do here; its result box is never read, because the test checks
        // only the sign-out that the answer triggers.
        ProtocolManager.getInstance().getService(UserService.class).getUserInfo("", Wait.into(new Object[1]));
        Intent next = AppStart.nextStarted(main, 5000);
        assertEquals(MainLoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(UserSession.getInstance().getUser());
        // Besides the user, the cqkey request header is gone, so later requests do not carry the
        // ended session.
        assertNull(ProtocolManager.getInstance().getHeader("cqkey"));
    }

    @Test
    public void aChatSignInElsewhereSignsOutWithItsMessage() throws Exception {
        MainActivity main = signedInMainScreen("13700000032");
        // No server call is involved; the notification alone must lead to the sign-in screen.
        EMChatManager.getInstance().notifySignedInElsewhere();
        Intent next = AppStart.nextStarted(main, 5000);
        assertEquals(MainLoginActivity.class.getName(), next.getComponent().getClassName());
        // The toast shows the connect_conflict string, which tells this case apart from an ended
        // session.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connect_conflict), ShadowToast.getTextOfLatestToast());
        assertNull(UserSession.getInstance().getUser());
    }
}
