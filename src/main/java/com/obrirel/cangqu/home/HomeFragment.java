/*
 * Home screen fragment that hosts four PublishListFragment tabs in a ViewPager, switched from a
 * TabPageSubIndicator, with a search button in the title bar. Touching the indicator or a sub-tab
 * selects a page, and two touches within 400 ms scroll the visible tab's list to the top;
 * tapCount, firstTapTime and secondTapTime carry that state between touches. A title-change
 * broadcast receiver is registered on the application context on attach and unregistered on
 * detach. The root view is kept across view re-creation, so the views and tab fragments are built
 * only once.
 */
package com.obrirel.cangqu.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.user.SearchUserActivity;
import com.obrirel.cangqu.widget.TabPageSubIndicator;

public class HomeFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * The four tab pages; scrollCurrentTabToTop and the click handlers treat pager positions 0 to
     * 3 as these four, in order.
     */
    PublishListFragment tabFragment1;
    PublishListFragment tabFragment2;
    PublishListFragment tabFragment3;
    PublishListFragment tabFragment4;
    RelativeLayout titleLayout;
    TabPageSubIndicator tabIndicator;
    private String firstArg;
    private String secondArg;
    private View rootView;
    private HomeMarker activityListener;
    private ImageView searchButton;
    private FragmentPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * onDetach unregisters this receiver and sets it to null, and onAttach rebuilds it, so a
     * re-attached fragment registers a fresh receiver.
     */
    private BroadcastReceiver titleChangeReceiver = new ChangeTitleBarReceiver(this);
    int currentTab = 0;
    /**
     * Touches counted toward a double tap; it is reset to 0 after the second touch of a pair.
     */
    int tapCount;
    /**
     * Millisecond times of the first and second touch of a pair, both zeroed once the pair has
     * been evaluated.
     */
    long firstTapTime;
    long secondTapTime;

    /**
     * Stores the two strings under "param1" and "param2" in the arguments bundle, which onCreate
     * reads back into firstArg and secondArg; arguments survive re-creation of the fragment by the
     * system.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs once per fragment instance, from onCreateView when no root view exists yet. It sends
     * the indicator's clicks and touches to this fragment, marks the first sub-tab as selected,
     * creates the four tab fragments and attaches them to the pager through TabPagerAdapter.
     */
    private void initViews() {
        tabIndicator = (TabPageSubIndicator) rootView.findViewById(R.id.tab_indicator);
        tabIndicator.setWidgetClick(this);
        tabIndicator.setOnTouchListener(this);
        tabIndicator.setWidgetTouch(this);
        tabIndicator.setSelectTag(R.id.sub_tab_text_one);
        searchButton = (ImageView) rootView.findViewById(R.id.home_back_button);
        searchButton.setOnClickListener(this);

        titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_bar_layout);

        // The first argument becomes each tab's homeType, which is sent with every publish
        // request; the second is "2" for all four tabs.
        tabFragment1 = PublishListFragment.newInstance("1", "2");
        tabFragment2 = PublishListFragment.newInstance("2", "2");
        tabFragment3 = PublishListFragment.newInstance("3", "2");
        tabFragment4 = PublishListFragment.newInstance("4", "2");

        // The child fragment manager is used because the tab fragments are nested inside this
        // fragment.
        pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
        viewPager = (ViewPager) rootView.findViewById(R.id.home_pager);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps every other page alive, so with four tabs no page is destroyed when
        // swiping away from it.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        rootView.findViewById(R.id.tab_indicator).setOnTouchListener(this);
        tabFragment1.setViewPager(viewPager);
    }

    // resets the tap counter once the double-tap window has passed
    private void scheduleTapCheck() {
        Handler handler = new Handler();
        // The 401 ms delay is one more than the 400 ms limit tested in onTouch.
        handler.postDelayed(new ScrollTrackerResetRunnable(this), 401);
    }

    public void switchToSecondTab() {
        viewPager.setCurrentItem(1);
        tabFragment2.onRefresh();
    }

    /**
     * Positions outside 0 to 3 fall through the switch and do nothing.
     */
    public void scrollCurrentTabToTop() {
        switch (viewPager.getCurrentItem()) {
            case 0:
                tabFragment1.scrollToTop();
                break;
            case 1:
                tabFragment2.scrollToTop();
                break;
            case 2:
                tabFragment3.scrollToTop();
                break;
            case 3:
                tabFragment4.scrollToTop();
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement HomeMarker; otherwise a ClassCastException naming the host is
        // thrown.
        try {
            activityListener = (HomeMarker) activity;
            // Needed after a detach, which sets the receiver to null; without it registerReceiver
            // would be handed null.
            if (titleChangeReceiver == null) {
                titleChangeReceiver = new ChangeTitleBarReceiver(this);
            }
            IntentFilter titleChange = new IntentFilter("changeTitleBarAction");
            // Registered on the application context, so it must be unregistered on that same
            // context, which onDetach does.
            CangquApplication.getAppContext().registerReceiver(titleChangeReceiver, titleChange);
            IntentFilter bannerFilter = new IntentFilter("bannerDataChangeAction");

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.home_back_button:
                intent.setClass(getActivity(), SearchUserActivity.class);
                intent.putExtra("fromActivityId", 0);
                startActivity(intent);
                break;
            case R.id.tab_indicator:
                scrollCurrentTabToTop();
                break;
            // Each sub-tab click moves the pager and marks the clicked view as selected; for tabs
            // one to three it also reloads that tab's first page.
            case R.id.sub_tab_text_one:
                viewPager.setCurrentItem(0);
                currentTab = 0;
                tabFragment1.onRefresh();
                tabIndicator.setSelectTag(v.getId());
                break;
            case R.id.sub_tab_text_three:
                viewPager.setCurrentItem(2);
                currentTab = 2;
                tabFragment3.onRefresh();
                tabIndicator.setSelectTag(v.getId());
                break;
            case R.id.sub_tab_text_two:
                viewPager.setCurrentItem(1);
                tabFragment2.onRefresh();
                tabIndicator.setSelectTag(v.getId());
                break;
            case R.id.sub_tab_text_four:
                viewPager.setCurrentItem(3);
                tabIndicator.setSelectTag(v.getId());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with its no-argument constructor rather
        // than newInstance, and the fields then stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is kept in a field, so on later calls it is removed from its old parent
        // and returned again; a view can have only one parent, and adding it to a new container
        // while it is still attached would throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            initViews();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityListener = null;
        // Unregistered on the same application context used in onAttach, then set to null so that
        // a second detach does not unregister it twice.
        if (titleChangeReceiver != null) {
            CangquApplication.getAppContext().unregisterReceiver(titleChangeReceiver);
            titleChangeReceiver = null;
        }
    }

    // two taps within 400 ms scroll the current tab back to the top
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every branch reacts only to ACTION_DOWN and shares one tap counter, so two touches on
        // different tabs within 400 ms also count as a double tap.
        switch (v.getId()) {
            case R.id.tab_indicator: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tapCount++;
                    // Example: a first touch at t=1000 stores 1000 and schedules the reset; a
                    // second touch at t=1250 gives 250 < 400 and scrolls the current page to the
                    // top, while one at t=1450 gives 450 and does nothing. In both cases the
                    // counter and both times go back to 0.
                    if (tapCount == 1) {
                        firstTapTime = (int) System.currentTimeMillis();
                        scheduleTapCheck();
                    } else if (tapCount == 2) {
                        secondTapTime = (int) System.currentTimeMillis();
                        if (secondTapTime - firstTapTime < 400) {
                            scrollCurrentTabToTop();
                        }
                        tapCount = 0;
                        firstTapTime = 0;
                        secondTapTime = 0;
                    }
                }
            }
            break;
            case R.id.sub_tab_text_one: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The page is switched before the touch is counted, so a double tap scrolls
                    // the tab that has just been shown.
                    viewPager.setCurrentItem(0);
                    currentTab = 0;
                    tapCount++;
                    if (tapCount == 1) {
                        firstTapTime = (int) System.currentTimeMillis();
                        scheduleTapCheck();
                    } else if (tapCount == 2) {
                        secondTapTime = (int) System.currentTimeMillis();
                        if (secondTapTime - firstTapTime < 400) {
                            scrollCurrentTabToTop();
                        }
                        tapCount = 0;
                        firstTapTime = 0;
                        secondTapTime = 0;
                    }
                }
            }
            break;
            case R.id.sub_tab_text_two: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    viewPager.setCurrentItem(1);
                    currentTab = 1;
                    tapCount++;
                    if (tapCount == 1) {
                        firstTapTime = (int) System.currentTimeMillis();
                        scheduleTapCheck();
                    } else if (tapCount == 2) {
                        secondTapTime = (int) System.currentTimeMillis();
                        if (secondTapTime - firstTapTime < 400) {
                            scrollCurrentTabToTop();
                        }
                        tapCount = 0;
                        firstTapTime = 0;
                        secondTapTime = 0;
                    }
                }
            }
            break;
            case R.id.sub_tab_text_three: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    viewPager.setCurrentItem(2);
                    currentTab = 2;
                    tapCount++;
                    if (tapCount == 1) {
                        firstTapTime = (int) System.currentTimeMillis();
                        scheduleTapCheck();
                    } else if (tapCount == 2) {
                        secondTapTime = (int) System.currentTimeMillis();
                        if (secondTapTime - firstTapTime < 400) {
                            scrollCurrentTabToTop();
                        }
                        tapCount = 0;
                        firstTapTime = 0;
                        secondTapTime = 0;
                    }
                }
            }
            break;
            case R.id.sub_tab_text_four: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    viewPager.setCurrentItem(3);
                    currentTab = 3;
                    tapCount++;
                    if (tapCount == 1) {
                        firstTapTime = (int) System.currentTimeMillis();
                        scheduleTapCheck();
                    } else if (tapCount == 2) {
                        secondTapTime = (int) System.currentTimeMillis();
                        if (secondTapTime - firstTapTime < 400) {
                            scrollCurrentTabToTop();
                        }
                        tapCount = 0;
                        firstTapTime = 0;
                        secondTapTime = 0;
                    }
                }
            }
            break;
        }

        // Returning true marks each touch as consumed, so the touched view's own onTouchEvent is
        // not called for it.
        return true;
    }


}
