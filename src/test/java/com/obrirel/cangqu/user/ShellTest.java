/*
 * Tests the daily shell reward reached from the discovery tab. openFromDiscovery signs a phone in,
 * opens the main screen and taps an entry on the discovery tab. Opening the shell screen starts
 * the got-shell screen by itself. A second shell screen opened afterwards in the same test must
 * show the same total and start nothing, so the reward is given once.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The shell page from the discovery tab: the day's sign-in gives shells, shown on the got-shell
 * screen; a second visit the same day gives none.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** Signs phone in, opens the discovery tab and taps the entry; answers the screen it opens. */
    public static <T extends Activity> T openFromDiscovery(String phone, int entryId, Class<T> type) throws Exception {
        // signIn also registers the phone, so the number must not already be registered in this
        // process.
        Intent intent = SignInTest.signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.main_tab_discovery).performClick();
        main.findViewById(entryId).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Reads the text of the TextView with id on activity.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDaysSignInGivesShellsOnce() throws Exception {
        UserMyShellActivity shell = openFromDiscovery("13910000001", R.id.my_shell_entry, UserMyShellActivity.class);
        // The got-shell screen is started by the shell screen's own reply, not by a tap, so the
        // test waits for it.
        Intent got = AppStart.nextStarted(shell, 5000);
        UserGotShellActivity gotShell = Robolectric.buildActivity(UserGotShellActivity.class, got).setup().get();
        assertEquals("成功领取 10 枚贝壳", text(gotShell, R.id.txt_getbb_result));
        gotShell.findViewById(R.id.img_oyster_got).performClick();
        assertTrue(gotShell.isFinishing());
        // After the got-shell screen closes, the shell screen shows the 10 shells just claimed and
        // the larger amount offered for the next day.
        assertEquals("10", text(shell, R.id.mine_myshell_activity_shell_number));
        assertEquals("明日可领取 15 枚贝壳", text(shell, R.id.mine_myshell_activity_tomorrow_shell));

        // Built without an intent; the test waits until the number has loaded, then checks that no
        // got-shell screen was started a second time.
        UserMyShellActivity again = Robolectric.buildActivity(UserMyShellActivity.class).setup().get();
        Wait.until(() -> text(again, R.id.mine_myshell_activity_shell_number).length() > 0);
        assertEquals("10", text(again, R.id.mine_myshell_activity_shell_number));
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
        again.findViewById(R.id.title_left_back).performClick();
        assertTrue(again.isFinishing());
    }
}
