/*
 * Tests the start screen's route under Robolectric, with the test server's advert set before each
 * test. A first start, with no version stored, leads to the four-page guide, whose skip button
 * leads to sign-in. laterStart stores a version under CqVersion in the shared_prefs preferences,
 * and from then on the splash either moves on to sign-in or shows a kept advert with a countdown.
 * The advert is fetched on one start and shown on the next, so the advert tests build the splash
 * twice with freshProcess in between.
 */
package com.obrirel.cangqu.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.user.MainLoginActivity;
import com.obrirel.cangqu.widget.ViewpageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        // No advert by default; the advert tests set their own before the splash starts.
        TestServer.get().setAdvert(null);
        TestServer.freshProcess();
    }

    private static void laterStart() {
        // commit writes synchronously, so the version is stored before the splash is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
                .edit().putString("CqVersion", "1.4.0").commit();
    }

    @Test
    public void firstStartShowsTheGuideAndSkipLeadsToSignIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // As used here, nextStarted gives the next started intent within the given milliseconds,
        // or null if none was started.
        Intent guide = AppStart.nextStarted(splash, 1000);
        assertEquals(ViewpageActivity.class.getName(), guide.getComponent().getClassName());

        ViewpageActivity pages = Robolectric.buildActivity(ViewpageActivity.class, guide).setup().get();
        assertEquals(4, ((ViewPager) pages.findViewById(R.id.viewpage)).getAdapter().getCount());
        pages.findViewById(R.id.btn_skip).performClick();
        Intent next = AppStart.nextStarted(pages, 1000);
        assertEquals(MainLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterStartWithoutAdvertMovesOnToSignIn() throws Exception {
        laterStart();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without an advert, the advert image stays GONE.
        assertEquals(View.GONE, splash.findViewById(R.id.activity_splash_image).getVisibility());
        Intent next = AppStart.nextStarted(splash, 5000);
        assertNotNull(next);
        assertEquals(MainLoginActivity.class.getName(), next.getComponent().getClassName());
        // Building the sign-in screen from the intent checks that it starts.
        Robolectric.buildActivity(MainLoginActivity.class, next).setup();
    }

    @Test
    public void laterStartShowsTheAdvertWithItsCountdownAndItOpensTheSubject() throws Exception {
        // A skippable advert with a 3000 ms duration and a link.
        TestServer.get().setAdvert("{\"title\":\"秋拍\",\"imageUrl\":\"\",\"linkUrl\":\"http://127.0.0.1/autumn\","
                + "\"duration\":3000,\"canSkip\":true}");
        laterStart();
        // The first start fetches the advert and keeps it for the next one.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first splash still moves on, and freshProcess then prepares the second run, which
        // shows the kept advert.
        assertNotNull(AppStart.nextStarted(first, 5000));
        TestServer.freshProcess();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.activity_splash_image).getVisibility());
        TextView skip = (TextView) splash.findViewById(R.id.activity_splash_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // After one second of main looper time, the skip text shows the remaining time and ends
        // with "s 跳过"; the assertion message is the text itself.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(skip.getText().toString(), skip.getText().toString().endsWith("s 跳过"));

        // Clicking the advert opens SubjectActivity with the advert's link as adUrl and its title
        // as webViewPageTitleString.
        splash.findViewById(R.id.activity_splash_image).performClick();
        Intent subject = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), subject.getComponent().getClassName());
        assertEquals("http://127.0.0.1/autumn", subject.getStringExtra("adUrl"));
        assertEquals("秋拍", subject.getStringExtra("webViewPageTitleString"));
        Robolectric.buildActivity(SubjectActivity.class, subject).setup();

        // Skip leads to sign-in once; the countdown does not lead there again when it runs out.
        skip.performClick();
        assertEquals(MainLoginActivity.class.getName(), AppStart.nextStarted(splash, 1000).getComponent().getClassName());
        // Idling past the 3000 ms duration must start nothing further.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anAdvertThatCannotBeSkippedStaysForItsDuration() throws Exception {
        // A 4000 ms advert that cannot be skipped, with no link.
        TestServer.get().setAdvert("{\"title\":\"春拍\",\"imageUrl\":\"\",\"duration\":4000,\"canSkip\":false}");
        laterStart();
        assertNotNull(AppStart.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 5000));
        TestServer.freshProcess();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.activity_splash_skip).getVisibility());
        // Nothing starts in the first 3000 ms, and within the next 3000 ms, past the 4000 ms
        // duration, the next screen is started.
        assertNull(AppStart.nextStarted(splash, 3000));
        assertNotNull(AppStart.nextStarted(splash, 3000));
    }
}
