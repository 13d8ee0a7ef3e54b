/*
 * Keeps a banner list that the pager adapter reads, and drives three things from it: the pager's
 * pages, the dot indicator and a self-reposting rotation runnable on a main-thread handler. Every
 * change to the list, to the attach state or to touch state goes through scheduleRotation. It
 * cancels the pending turn and posts a new one only while the view is attached and holds more than
 * one banner. Banners arrive either through setBannersData or through refreshBanner, which hands
 * this layout to a callback on the advertisement service. init or setContextActivity sets the
 * activity that new pages are created with.
 */
package com.obrirel.cangqu.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqBannerAd;
import com.obrirel.cangqu.protocol.service.AdvertisementService;

import java.util.ArrayList;
import java.util.List;

/**
 * Rotating banner: a pager of banner images with a dot indicator at the bottom, turning to the
 * next banner every few seconds. Banners are set directly or loaded from the banner service.
 * Without a fixed height the layout is half as tall as it is wide.
 */
public class ICQBannerLayout extends FrameLayout {
    /**
     * Milliseconds between page turns; each reschedule waits the full interval again.
     */
    private static final long ROTATE_INTERVAL = 4000;

    private ViewPager viewPager;
    private XCircleIndicator indicator;
    /**
     * Filled and cleared in place and never reassigned, so the adapter always reads the same list;
     * it learns of changes only through notifyDataSetChanged.
     */
    private final List<CqBannerAd> banners = new ArrayList<CqBannerAd>();
    private Activity contextActivity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; scheduleRotation posts nothing
     * while it is false.
     */
    private boolean attached;

    private final Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            int count = banners.size();
            if (count > 1) {
                // Wraps from the last page to the first: with 3 banners, item 2 turns to (2 + 1) %
                // 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            // Reposts itself, so the loop runs until scheduleRotation finds the view detached or
            // holding one banner or none.
            scheduleRotation();
        }
    };

    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages use the activity when one has been set, otherwise the view's own context.
            Context context = contextActivity != null ? contextActivity : getContext();
            SimpleDraweeView image = new SimpleDraweeView(context);
            CqBannerAd banner = banners.get(position);
            String cover = banner.getImgUrl();
            if (!TextUtils.isEmpty(cover)) {
                // The size suffix is appended to every non-empty cover URL; an empty or null URL
                // leaves the page blank.
                image.setImageURI(Uri.parse(cover + "@1o_600w_90Q_1x.jpg"));
            }
            image.setOnClickListener(new BannerClickListener(ICQBannerLayout.this));
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt whenever the banner list changes.
            return POSITION_NONE;
        }
    };

    public ICQBannerLayout(Context context) {
        super(context);
        setupViews(context);
    }

    public ICQBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    private void setupViews(Context context) {
        viewPager = new ViewPager(context);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentPage(position);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new XCircleIndicator(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 8 dp in pixels: at density 2.0 the dots sit 16 px above the bottom edge.
        indicatorParams.bottomMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        addView(indicator, indicatorParams);
    }

    /**
     * Binds the layout to the activity that hosts it; with loadNow the banners are requested at
     * once.
     */
    public void init(Activity activity, boolean loadNow) {
        setContextActivity(activity);
        if (loadNow) {
            // No listener is passed, so nothing is told when this first request ends.
            refreshBanner(null);
        }
    }

    public void setContextActivity(Activity activity) {
        this.contextActivity = activity;
    }

    /**
     * Replaces the banners shown. A null list clears them.
     */
    public void setBannersData(List<CqBannerAd> bannerList) {
        banners.clear();
        if (bannerList != null) {
            banners.addAll(bannerList);
        }
        pagerAdapter.notifyDataSetChanged();
        // Keeps the pager's current position instead of going back to the first banner, unlike
        // refreshBanners.
        indicator.initData(banners.size(), viewPager.getCurrentItem());
        // The dots show only when there is something to rotate, that is, two banners or more.
        indicator.setVisibility(banners.size() > 1 ? View.VISIBLE : View.GONE);
        // Restarts the countdown, so a new list is shown for a full interval before it turns.
        scheduleRotation();
    }

    /**
     * Shows the banners from the first one and restarts the rotation.
     */
    public void refreshBanners() {
        pagerAdapter.notifyDataSetChanged();
        if (!banners.isEmpty()) {
            // Jumps without animation; skipped on an empty list, which has no page 0.
            viewPager.setCurrentItem(0, false);
        }
        indicator.initData(banners.size(), 0);
        indicator.setCurrentPage(0);
        scheduleRotation();
    }

    /**
     * Loads the banners from the server; the listener, if any, hears when the request ends.
     */
    public void refreshBanner(BannerLoadListener listener) {
        // The callback holds this layout and the listener; what happens with the reply is decided
        // in BannerAdCallback.
        ProtocolManager.getInstance().getService(AdvertisementService.class)
                .getBannerInfo(new BannerAdCallback(this, listener));
    }

    private void scheduleRotation() {
        // Removing first keeps at most one turn pending, so repeated calls delay the rotation
        // rather than speed it up.
        handler.removeCallbacks(rotateRunnable);
        if (attached && banners.size() > 1) {
            handler.postDelayed(rotateRunnable, ROTATE_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The rotation waits while a finger is on the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(rotateRunnable);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling the touch restarts the full interval, not the time that was
            // left.
            scheduleRotation();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        scheduleRotation();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Drops the pending turn so the main-thread handler holds no runnable for a view that is
        // gone.
        handler.removeCallbacks(rotateRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height that is not fixed becomes half the width: 1080 px wide gives 540 px; with an
        // unspecified width the screen width is used.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = getResources().getDisplayMetrics().widthPixels;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
