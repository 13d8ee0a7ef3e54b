/*
 * Checks the discovery tab of the main screen: camps, recommended users and a banner load. Tapping
 * the first camp or user starts the right screen, and each of five entry views starts its own
 * screen. The horizontal lists are tapped with synthetic touch events through tap, which waits for
 * the child, finds its centre and dispatches down then up in the list's coordinates.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.user.SearchUserActivity;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.widget.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The discovery tab: its camps and recommended users from the stand-in, and the ways into a camp,
 * a user, the search and the camp, ranking, user and award screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTabTest {

    /**
     * Runs before the test, fetching the TestServer and calling freshProcess on it.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** Taps the list's child at index as a finger would (down and up on its middle). */
    static void tap(View list, int index) throws InterruptedException {
        // Waits until the list has laid out a child at index, since children appear only once the
        // adapter data arrives.
        Wait.until(() -> ((ViewGroup) list).getChildCount() > index);
        View child = ((ViewGroup) list).getChildAt(index);
        int[] at = new int[2];
        child.getLocationOnScreen(at);
        int[] listAt = new int[2];
        list.getLocationOnScreen(listAt);
        // Centre of the child in screen coordinates; a child at (100, 200) sized 80 by 60 gives
        // (140, 230).
        float x = at[0] + child.getWidth() / 2f;
        float y = at[1] + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one timestamp, so the pair reads as an instant tap; meta state is
            // 0.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            // Subtracting the list's screen position makes the point list-relative, as
            // dispatchTouchEvent expects; with the list at (0, 200), 230 becomes 30.
            event.offsetLocation(-listAt[0], -listAt[1]);
            list.dispatchTouchEvent(event);
        }
    }

    @Test
    public void theTabShowsCampsAndUsersAndOpensACamp() throws Exception {
        // One registered account gives the recommended list a user; signIn returns the intent used
        // to start the main screen.
        SignInTest.register("13909000001", "pass123");
        Intent next = SignInTest.signIn("13909000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.main_tab_discovery).performClick();
        HorizontalListView camps = (HorizontalListView) main.findViewById(R.id.camp_list);
        HorizontalListView users = (HorizontalListView) main.findViewById(R.id.recommend_user_list);
        assertTrue(Wait.until(() -> camps.getAdapter().getCount() >= 2));
        assertTrue(users.getAdapter().getCount() >= 1);
        // The banner's ViewPager is taken as the first child of the banner view.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.icq_banner)).getChildAt(0);
        assertTrue(Wait.until(() -> banner.getAdapter().getCount() >= 1));
        // Prints the visible texts to the test output.
        System.out.println("discovery: " + AppStart.texts(main.getWindow().getDecorView()));
        tap(camps, 0);
        // Waits for the screen the tap started, with 2000 as the limit.
        Intent camp = AppStart.nextStarted(main, 2000);
        assertEquals(CampDetailActivity.class.getName(), camp.getComponent().getClassName());
        // The first camp carries the id "1" in its CAMPID extra.
        assertEquals("1", camp.getStringExtra("CAMPID"));
        tap(users, 0);
        assertEquals(UserInfoActivity.class.getName(), AppStart.nextStarted(main, 2000).getComponent().getClassName());
        // entries and screens are paired by index: entries[i] must start screens[i], so the two
        // arrays must grow together.
        int[] entries = {R.id.search_input, R.id.ranking_entry, R.id.all_lookup_more_user_layout,
                R.id.all_savant_layout, R.id.all_award_layout};
        Class<?>[] screens = {SearchUserActivity.class, RankingActivity.class, LookupMoreUserActivity.class,
                SavantHomeActivity.class, AwardActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(),
                    Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
