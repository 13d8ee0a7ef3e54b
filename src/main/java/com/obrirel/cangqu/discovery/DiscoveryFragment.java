/*
 * Builds the discovery tab: a banner, shortcut entries and three horizontal lists of recommended
 * users, camps and activity labels. The view is inflated once and kept, and initViews binds the
 * views and adapters and then calls onRefresh. A refresh posts RefreshRunnable, which calls
 * loadDiscoveryData, while the banner reloads alongside it. ExploreCallback then feeds the three
 * update methods, and each one trims its list to ten entries plus a placeholder that the item
 * click listeners treat as a view-more entry at position 10. Several fields are package-private
 * because those helper classes read them directly.
 */
package com.obrirel.cangqu.discovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.ActivityLabelAdapter;
import com.obrirel.cangqu.discovery.adapter.CampAdapter;
import com.obrirel.cangqu.discovery.adapter.RecommendUserAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqRecommendOrNearUserVO;
import com.obrirel.cangqu.protocol.mode.vo.ActivityLabelInfoVO;
import com.obrirel.cangqu.protocol.mode.vo.CqCampVO;
import com.obrirel.cangqu.protocol.service.ExploreService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.SearchUserActivity;
import com.obrirel.cangqu.user.UserMagicShopActivity;
import com.obrirel.cangqu.user.UserMyShellActivity;
import com.obrirel.cangqu.utils.ClearEditText;
import com.obrirel.cangqu.widget.HorizontalListView;
import com.obrirel.cangqu.widget.ICQBannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link DiscoveryInteractionListener} interface
 * to handle interaction events.
 * Use the {@link DiscoveryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DiscoveryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set by the cast in onAttach and cleared in onDetach; the interface declares no methods, so
     * nothing is called on it.
     */
    private DiscoveryInteractionListener interactionListener;
    private String param1;
    private String param2;
    /**
     * Package-private so ExploreCallback, RefreshRunnable and RefreshDoneListener can start and
     * stop the spinner.
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * Inflated once and returned again on later onCreateView calls, so the views and loaded lists
     * outlive a view recreation.
     */
    private View rootView;
    private ICQBannerLayout bannerLayout;
    private RelativeLayout shellEntry;
    /**
     * Stored by setSignHintVisible even before the views exist, and read by switchMainTabIfNoData.
     */
    private boolean showSignHint;
    private ImageView signIcon;
    private RelativeLayout magicShopEntry;
    private RelativeLayout rankingEntry;
    private ClearEditText searchInput;
    private HorizontalListView userList;
    private HorizontalListView campList;
    private HorizontalListView labelList;
    /**
     * Package-private so the item click listeners can map a tapped position back to a user or
     * camp.
     */
    RecommendUserAdapter userAdapter;
    CampAdapter campAdapter;
    private ActivityLabelAdapter labelAdapter;
    private List<CqRecommendOrNearUserVO> recommendUsers;
    private List<CqCampVO> camps;
    List<ActivityLabelInfoVO> activityLabels;
    private LinearLayout lookupMoreLayout;
    private LinearLayout savantLayout;
    private LinearLayout awardLayout;
    /**
     * Read by switchMainTabIfNoData; this class never assigns it, so it keeps its default false.
     */
    private boolean dataLoaded;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DiscoveryFragment.
     */
    public static DiscoveryFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments Bundle, and onCreate reads them back.
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs only once per fragment, from onCreateView on first inflation. The three lists are
     * created first and handed to the adapters; the update methods later refill those lists and
     * call notifyDataSetChanged.
     */
    private void initViews() {
        recommendUsers = new ArrayList<>();
        camps = new ArrayList<>();
        activityLabels = new ArrayList<>();
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.discovery_refresh_layout);
        searchInput = (ClearEditText) rootView.findViewById(R.id.search_input);
        bannerLayout = (ICQBannerLayout) rootView.findViewById(R.id.icq_banner);
        shellEntry = (RelativeLayout) rootView.findViewById(R.id.my_shell_entry);
        magicShopEntry = (RelativeLayout) rootView.findViewById(R.id.magic_shop_entry);
        rankingEntry = (RelativeLayout) rootView.findViewById(R.id.ranking_entry);
        signIcon = (ImageView) rootView.findViewById(R.id.sign_icon);
        lookupMoreLayout = (LinearLayout) rootView.findViewById(R.id.all_lookup_more_user_layout);
        savantLayout = (LinearLayout) rootView.findViewById(R.id.all_savant_layout);
        awardLayout = (LinearLayout) rootView.findViewById(R.id.all_award_layout);
        userList = (HorizontalListView) rootView.findViewById(R.id.recommend_user_list);
        campList = (HorizontalListView) rootView.findViewById(R.id.camp_list);
        labelList = (HorizontalListView) rootView.findViewById(R.id.label_list);
        userAdapter = new RecommendUserAdapter(getActivity(), recommendUsers);
        campAdapter = new CampAdapter(getActivity(), camps, true);
        labelAdapter = new ActivityLabelAdapter(getActivity(), activityLabels);
        userList.setAdapter(userAdapter);
        campList.setAdapter(campAdapter);
        labelList.setAdapter(labelAdapter);

        lookupMoreLayout.setOnClickListener(this);
        savantLayout.setOnClickListener(this);
        awardLayout.setOnClickListener(this);
        bannerLayout.setContextActivity(getActivity());
        searchInput.setOnClickListener(this);
        shellEntry.setOnClickListener(this);
        magicShopEntry.setOnClickListener(this);
        rankingEntry.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The sign icon shows only when a user is logged in and has not signed today; with no user
        // it stays hidden.
        if (UserSession.getInstance().getUser() != null && !UserSession.getInstance().getUser().isTodaySigned()) {
            setSignHintVisible(true);
        } else {
            setSignHintVisible(false);
        }

        // Loading starts only after every view and listener is bound, because onRefresh uses
        // bannerLayout and the posted runnable uses refreshLayout.
        onRefresh();
        bindItemClicks();
    }

    /**
     * A null list leaves the current users untouched. With ten or more users, only the first ten
     * are kept and an empty CqRecommendOrNearUserVO is added at index 10. For example, 15 users
     * give real entries at indices 0 to 9 and the placeholder at index 10, which
     * RecommendUserItemClickListener opens as view-more. Nine users are all shown, with no
     * placeholder.
     */
    void updateRecommendUsers(List<CqRecommendOrNearUserVO> userVOList) {
        if (userVOList != null) {
            recommendUsers.clear();
            recommendUsers.addAll(userVOList);
            if (recommendUsers.size() == 10 || recommendUsers.size() > 10) {
                recommendUsers.clear();
                for (int i = 0; i < 10; i++) {
                    recommendUsers.add(userVOList.get(i));
                }
                CqRecommendOrNearUserVO vo = new CqRecommendOrNearUserVO();
                recommendUsers.add(vo);
            }
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each listener gets this fragment so it can reach the adapters or the label list when it
     * resolves a tapped position.
     */
    private void bindItemClicks() {
        userList.setOnItemClickListener(new RecommendUserItemClickListener(this));
        campList.setOnItemClickListener(new CampItemClickListener(this));
        labelList.setOnItemClickListener(new LabelItemClickListener(this));
    }

    /**
     * Trims the same way as updateRecommendUsers: at ten or more camps the first ten stay and an
     * empty CqCampVO fills position 10. A null list changes nothing.
     */
    final void updateCamps(List<CqCampVO> campVOList) {
        if (campVOList != null) {
            camps.clear();
            camps.addAll(campVOList);
            if (camps.size() == 10 || camps.size() > 10) {
                camps.clear();
                for (int i = 0; i < 10; i++) {
                    camps.add(campVOList.get(i));
                }
                CqCampVO vo = new CqCampVO();
                camps.add(vo);
            }
            campAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides badge 1 on the host only while no sign hint is shown and dataLoaded is false. The cast
     * requires the host to be MainActivity.
     */
    private void switchMainTabIfNoData() {
        if (!dataLoaded && !showSignHint) {
            ((MainActivity) getActivity()).hideBadge(1);
        }
    }

    /**
     * Trims the same way again: ten or more labels keep the first ten plus an empty
     * ActivityLabelInfoVO at position 10, which LabelItemClickListener routes to AwardActivity.
     */
    final void updateActivityLabels(List<ActivityLabelInfoVO> activityLabelVOList) {
        Log.i("devlog", "长度" + (activityLabelVOList != null ? activityLabelVOList.size() : 0));
        if (activityLabelVOList != null) {
            activityLabels.clear();
            activityLabels.addAll(activityLabelVOList);
            if (activityLabels.size() == 10 || activityLabels.size() > 10) {
                activityLabels.clear();
                for (int i = 0; i < 10; i++) {
                    activityLabels.add(activityLabelVOList.get(i));
                }
                ActivityLabelInfoVO vo = new ActivityLabelInfoVO();
                activityLabels.add(vo);
            }
            labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns at once. ExploreCallback later fills the lists and stops the spinner, and
     * RefreshRunnable calls this after showing the spinner.
     */
    final void loadDiscoveryData() {
        ExploreService service = ProtocolManager.getInstance().getService(ExploreService.class);
        service.getDiscoveryData(new ExploreCallback(this));
    }

    /**
     * The flag is always stored, but the icon changes only after initViews has run. The shellEntry
     * null check detects that, because both views are bound in the same place.
     */
    public void setSignHintVisible(boolean visible) {
        showSignHint = visible;
        if (shellEntry != null) {
            if (visible) {
                signIcon.setVisibility(View.VISIBLE);
            } else {
                signIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fails fast with ClassCastException when the host does not implement
     * DiscoveryInteractionListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            interactionListener = (DiscoveryInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The search entry reuses the prepared Intent and passes fromActivityId 0, while the other
     * entries build their own Intents. Unlisted view ids do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.search_input:
                intent.setClass(getActivity(), SearchUserActivity.class);
                intent.putExtra("fromActivityId", 0);
                startActivity(intent);
                break;
            case R.id.my_shell_entry:
                // The sign hint is hidden first, so switchMainTabIfNoData sees showSignHint as
                // false and may hide the main tab badge.
                setSignHintVisible(false);
                switchMainTabIfNoData();
                startActivity(new Intent(getActivity(), UserMyShellActivity.class));
                getActivity().overridePendingTransition(R.anim.browse_activity_enter, 0);
                break;
            case R.id.magic_shop_entry:
                startActivity(new Intent(getActivity(), UserMagicShopActivity.class));
                getActivity().overridePendingTransition(R.anim.browse_activity_enter, 0);
                break;
            case R.id.ranking_entry:
                startActivity(new Intent(getActivity(), RankingActivity.class));
                getActivity().overridePendingTransition(R.anim.browse_activity_enter, 0);
                break;
            case R.id.all_lookup_more_user_layout:
                startActivity(new Intent(getActivity(), LookupMoreUserActivity.class));
                getActivity().overridePendingTransition(R.anim.browse_activity_enter, 0);
                break;
            case R.id.all_savant_layout:
                startActivity(new Intent(getActivity(), SavantHomeActivity.class));
                getActivity().overridePendingTransition(R.anim.browse_activity_enter, 0);
                break;
            case R.id.all_award_layout:
                startActivity(new Intent(getActivity(), AwardActivity.class));
                getActivity().overridePendingTransition(R.anim.browse_activity_enter, 0);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are optional; without them param1 and param2 stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Because rootView is cached, initViews and the first load run only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_discovery, container, false);
            initViews();
        } else {
            // A view that still has a parent cannot be returned again, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        // Dropping the reference keeps the detached host activity from being held.
        super.onDetach();
        interactionListener = null;
    }

    /**
     * Called by initViews and by the swipe gesture. The data request is posted on a Handler for
     * the calling thread's looper with a 100 ms delay, while the banner reload starts at once.
     * RefreshDoneListener and ExploreCallback can each stop the spinner, so whichever finishes
     * first hides it.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new RefreshRunnable(this), 100);
        bannerLayout.refreshBanner(new RefreshDoneListener(this));
    }
}
