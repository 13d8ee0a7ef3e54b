/*
 * Drives MainActivity through clicks and broadcasts, then checks which fragment is visible, which
 * screen gets started and whether the message badge shows. Each test builds a fresh activity. The
 * badge and close checks wait on the main looper, because the broadcasts reach the activity only
 * when that looper runs.
 */
package com.obrirel.cangqu;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.publish.PublishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main screen: its tabs, the message tab's badge on a push, and the close broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The server is started before any singleton is cleared, so the app reads its address;
     * freshProcess then drops the session and protocol singletons that earlier tests in the same
     * JVM left behind.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void tabsSwitchFragmentsAndPublishOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.homeFragment.isVisible());
        main.findViewById(R.id.main_tab_msg).performClick();
        assertTrue(main.messageFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());
        main.findViewById(R.id.main_tab_mine).performClick();
        assertTrue(main.mineFragment.isVisible());
        main.findViewById(R.id.main_tab_discovery).performClick();
        assertTrue(main.discoveryFragment.isVisible());
        // Publish starts its own screen instead of showing a fragment, so the tab selected before
        // it, discovery, stays current.
        main.findViewById(R.id.main_tab_publish).performClick();
        assertEquals(PublishActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainTab.DISCOVERY, main.currentTab);
    }

    @Test
    public void aPushShowsTheMessageBadgeAndHideBadgeClearsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The push broadcast is handled on the looper, so the badge is only checked after
        // Wait.until has run it.
        main.sendBroadcast(new Intent("BaiduPushNotification"));
        Wait.until(() -> main.findViewById(R.id.main_tab_msg_badge).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_msg_badge).getVisibility());
        // Passing 2 hides the message tab's badge, and the test expects GONE rather than
        // INVISIBLE.
        main.hideBadge(2);
        assertEquals(View.GONE, main.findViewById(R.id.main_tab_msg_badge).getVisibility());
    }

    @Test
    public void theCloseBroadcastFinishesIt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().sendCloseBroadcast();
        Wait.until(() -> controller.get().isFinishing());
        assertTrue(controller.get().isFinishing());
    }
}
