package com.obrirel.cangqu.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;

import java.util.ArrayList;

/**
 * Full-screen image viewer: pages through the URLs of the "image_urls" extra, starting at
 * "image_index", with a "current / total" text at the bottom. Tapping a picture closes it.
 */
public class ImagePagerActivity extends CangquBaseActivity {
    private static final String STATE_POSITION = "STATE_POSITION";

    ViewPager pager;
    TextView indicator;
    /** When true the pages load the URLs as given, without the "@1o" size suffix. */
    boolean useOriginalUrl = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
        int pagerPosition = getIntent().getIntExtra("image_index", 0);
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION, pagerPosition);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        pager = new ViewPager(this) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // Zooming pictures can hand the pager pointer ids it has lost track of.
                try {
                    return super.onInterceptTouchEvent(ev);
                } catch (IllegalArgumentException e) {
                    return false;
                }
            }
        };
        // Fragment pages need the pager to have an id.
        pager.setId(ViewCompat.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (20 * getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);

        setContentView(root);

        ImagePagerAdapter adapter = new ImagePagerAdapter(this, getSupportFragmentManager(), urls);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new PageChangeListener(this));

        int count = adapter.getCount();
        // Some callers pass an index past the end of a one-picture list; it is clamped.
        if (pagerPosition >= count) {
            pagerPosition = count - 1;
        }
        if (pagerPosition < 0) {
            pagerPosition = 0;
        }
        indicator.setText(getString(R.string.viewpage_indicator, pagerPosition + 1, count));
        pager.setCurrentItem(pagerPosition);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }
}
