package com.obrirel.cangqu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrirel.cangqu.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): runs the app in Robolectric from its launcher, through the
 * Application that the manifest names, with the stand-in API server running on this machine, and prints each screen it reaches with the texts it shows.
 * On the guide pages it taps skip, as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Waits up to timeoutMs for the activity to start another one, running the main looper. */
    public static Intent nextStarted(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The texts of the visible TextViews (buttons included) under view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName() + " "
                + texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void start() throws Exception {
        System.out.println("stand-in API server: " + TestServer.get().url());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 10 && activity != null; i++) {
            print(activity);
            View skip = activity.findViewById(R.id.btn_skip);
            if (skip != null && activity.getClass().getSimpleName().equals("ViewpageActivity")) {
                skip.performClick();
            }
            Intent next = nextStarted(activity, 4000);
            if (next == null) {
                break;
            }
            activity = (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}
