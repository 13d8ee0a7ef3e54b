package com.obrirel.cangqu.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void firstStartShowsTheGuideAndSkipLeadsToSignIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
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
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
                .edit().putString("CqVersion", "1.4.0").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.activity_splash_image).getVisibility());
        Intent next = AppStart.nextStarted(splash, 5000);
        assertNotNull(next);
        assertEquals(MainLoginActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainLoginActivity.class, next).setup();
    }
}
