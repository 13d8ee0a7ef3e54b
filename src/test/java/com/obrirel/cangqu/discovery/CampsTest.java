/*
 * Covers the camp screens and following a user. registerAt creates accounts through the user
 * service, taking an SMS code and then registering with the code the TestServer recorded; open
 * builds and starts an activity from an intent. The first test registers a talent located in
 * Beijing, then signs in as another user. It walks from the camp list into a camp and into its
 * talent, activity and profile screens, each opened from the intent the camp screen started. The
 * second test toggles a follow button twice and expects its label to change and then return.
 */
package com.obrirel.cangqu.discovery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.RegisterResp;
import com.obrirel.cangqu.protocol.mode.SMSVCode;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.utils.MD5Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Camps and experts: the camp list, a camp with its talent guys (the users of its city), its
 * talents, activities and profile, and following a user from the list of more users.
 */
@RunWith(RobolectricTestRunner.class)
public class CampsTest {

    /**
     * Runs before each test, fetching the TestServer and calling freshProcess on it.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** Registers phone as a user of that nickname living at location. */
    static void registerAt(String phone, String nickName, String location) throws Exception {
        // The SMS code must be requested first, because reg takes the code that
        // TestServer.lastSmsCode reports for this phone.
        UserService service = ProtocolManager.getInstance().getService(UserService.class);
        Object[] sms = new Object[1];
        service.smsVCode(phone, Wait.<SMSVCode>into(sms));
        Wait.until(sms);
        Object[] reg = new Object[1];
        // The password is sent as the MD5 of "pass123"; the empty strings and 0 fill the profile
        // fields this helper does not set.
        service.reg(phone, MD5Utils.md5("pass123"), TestServer.get().lastSmsCode(phone), nickName, "", 0,
                location, "", "", "", Wait.<RegisterResp>into(reg));
        // A resultCode of 0 marks a successful registration; anything else fails the calling test
        // here.
        assertEquals(0, ((RegisterResp) Wait.until(reg)).resultCode);
    }

    /**
     * A null intent is passed for screens that need no extras.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aCampShowsItsTalentsActivitiesAndProfile() throws Exception {
        // The talent is placed in 北京市东城区 so the Beijing camp's talent list, checked below,
        // includes him.
        registerAt("13909000011", "青花张", "北京市东城区");
        SignInTest.signIn("13909000012");
        SavantHomeActivity home = open(SavantHomeActivity.class, null);
        ListView camps = (ListView) home.findViewById(R.id.activity_savant_home_list_view);
        // The adapter is polled for null first, because the list has none until the camps load.
        assertTrue(Wait.until(() -> camps.getAdapter() != null && camps.getAdapter().getCount() >= 2));
        camps.getAdapter().getView(0, null, camps).performClick();
        CampDetailActivity camp = open(CampDetailActivity.class, Shadows.shadowOf(home).getNextStartedActivity());
        assertTrue(Wait.until(() -> camp.camp != null));
        // This is checked without waiting, so talents must already be loaded once camp.camp is
        // set.
        assertTrue(camp.talentAdapter.getCount() >= 1);
        assertTrue(AppStart.texts(camp.getWindow().getDecorView()).contains("北京达人营"));

        camp.findViewById(R.id.entry_campers).performClick();
        LookupMoreViewerActivity talents = open(LookupMoreViewerActivity.class, Shadows.shadowOf(camp).getNextStartedActivity());
        assertTrue(Wait.until(() -> talents.savants.size() >= 1));
        // The first savant is the user registered at the start of the test.
        assertEquals("青花张", talents.savants.get(0).getLogname());

        camp.findViewById(R.id.entry_activity).performClick();
        CampActivityActivity activities = open(CampActivityActivity.class, Shadows.shadowOf(camp).getNextStartedActivity());
        ListView activityList = (ListView) activities.findViewById(R.id.camp_activity_list);
        // A count above the footer count means at least one real row; for example, 2 rows with 1
        // footer passes.
        assertTrue(Wait.until(() -> activityList.getAdapter().getCount() > activityList.getFooterViewsCount()));

        camp.findViewById(R.id.entry_profile).performClick();
        CampProfileActivity profile = open(CampProfileActivity.class, Shadows.shadowOf(camp).getNextStartedActivity());
        ListView interviews = (ListView) profile.findViewById(R.id.interviewList);
        assertTrue(Wait.until(() -> interviews.getAdapter().getCount() > interviews.getFooterViewsCount()));

        // The title's right text opens the full talent list, which must hold at least two users.
        home.findViewById(R.id.title_right_text).performClick();
        LookupMoreViewerActivity all = open(LookupMoreViewerActivity.class, Shadows.shadowOf(home).getNextStartedActivity());
        assertTrue(Wait.until(() -> all.savants.size() >= 2));
        home.findViewById(R.id.title_left_back).performClick();
        // The back button must finish the home screen straight away, with no wait.
        assertTrue(home.isFinishing());
    }

    @Test
    public void followAndUnfollowFromMoreUsers() throws Exception {
        // A second account with an empty nickname and location, so the more-users list has someone
        // to follow.
        registerAt("13909000013", "", "");
        SignInTest.signIn("13909000014");
        LookupMoreUserActivity more = open(LookupMoreUserActivity.class, null);
        ListView users = (ListView) more.findViewById(R.id.lookup_more_user_list);
        assertTrue(Wait.until(() -> users.getAdapter() != null
                && users.getAdapter().getCount() > users.getFooterViewsCount()));
        View row = users.getAdapter().getView(0, null, users);
        Button follow = (Button) row.findViewById(R.id.btn_poke);
        // The label is recorded first, so the test does not depend on the exact follow and
        // unfollow strings.
        String poke = follow.getText().toString();
        follow.performClick();
        assertTrue(Wait.until(() -> !follow.getText().toString().equals(poke)));
        // The second tap unfollows, so the label must return to the recorded text.
        follow.performClick();
        assertTrue(Wait.until(() -> follow.getText().toString().equals(poke)));
    }
}
