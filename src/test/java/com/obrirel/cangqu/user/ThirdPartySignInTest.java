/*
 * Tests sign-in through a social platform. The account comes from the system properties that
 * Platform.showUser reads: socialAccount sets them before the sign-in tap, and tearDown clears
 * them after every test. next waits for the screen a step starts and asserts which one it is. A
 * new account goes to the field picker or to the recommendations, depending on where the sign-in
 * began. With no account set, showUser answers onError and the sign-in fails without starting a
 * session.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Things.ThingsActivity;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.ThingsResp;
import com.obrirel.cangqu.protocol.service.ThingsService;
import com.obrirel.cangqu.session.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Signing in through a social platform (the ShareSDK stand-in's account); a new account chooses
 * its collecting fields first.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @After
    public void tearDown() {
        // Cleared after each test so a later test that expects no social account gets none.
        System.clearProperty("cangqu.social.userId");
        System.clearProperty("cangqu.social.userName");
    }

    /**
     * Sets the id and name that showUser puts into the platform record and the profile it returns.
     */
    private static void socialAccount(String userId, String userName) {
        System.setProperty("cangqu.social.userId", userId);
        System.setProperty("cangqu.social.userName", userName);
    }

    /** The next screen that from opens, which must be expected. */
    private static Intent next(Activity from, Class<? extends Activity> expected) throws Exception {
        // Waits, with a limit of 5000, for from's next started activity; a null means nothing
        // started within the limit.
        Intent next = AppStart.nextStarted(from, 5000);
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A new Weibo account picks its first collecting field and then reaches the main screen; the
     * server then marks only that field as chosen.
     */
    @Test
    public void aNewWeiboAccountChoosesFieldsThenOpensTheMainScreen() throws Exception {
        socialAccount("7001", "微博藏友");
        ThirdPartyLoginActivity login = Robolectric.buildActivity(ThirdPartyLoginActivity.class).setup().get();
        login.findViewById(R.id.third_party_login_weibo_button).performClick();
        ThingsActivity things = Robolectric.buildActivity(ThingsActivity.class,
                next(login, ThingsActivity.class)).setup().get();
        // The session is already set when the field picker opens, before any field is chosen.
        assertNotNull(UserSession.getInstance().getUser());

        GridView grid = (GridView) things.findViewById(R.id.things_gridview);
        // Waits until the grid has laid out at least one field, so getChildAt(0) is a real cell.
        assertTrue(Wait.until(() -> grid.getChildCount() > 0));
        grid.getChildAt(0).performClick();
        things.findViewById(R.id.things_btn_complete).performClick();
        next(things, MainActivity.class);

        Object[] box = new Object[1];
        ProtocolManager.getInstance().getService(ThingsService.class).getThingsInfo(Wait.<ThingsResp>into(box));
        ThingsResp resp = Wait.until(box);
        // Field 0, the one tapped, has status 1 on the server, while field 1 stays 0.
        assertEquals(1, resp.resultMap.things.get(0).status);
        assertEquals(0, resp.resultMap.things.get(1).status);
    }

    @Test
    public void aNewQqAccountFromTheSignInScreenGoesToTheRecommendations() throws Exception {
        socialAccount("7002", "QQ藏友");
        MainLoginActivity main = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        main.findViewById(R.id.main_login_qq_button).performClick();
        // Starting from the first sign-in screen, a new QQ account sees a success dialog and is
        // sent to RecommendActivity.
        assertEquals("登录成功", Wait.dialogText("登录成功"));
        Robolectric.buildActivity(RecommendActivity.class, next(main, RecommendActivity.class)).setup();
    }

    /**
     * No properties are set, so showUser clears the record and calls onError; the screen shows the
     * failure text, starts nothing and leaves the session empty.
     */
    @Test
    public void withoutASocialAccountTheSignInFailsAndStays() throws Exception {
        MainLoginActivity main = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        main.findViewById(R.id.main_login_wechat_button).performClick();
        assertEquals("登录失败！", Wait.dialogText("登录失败！"));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertNull(UserSession.getInstance().getUser());
    }
}
