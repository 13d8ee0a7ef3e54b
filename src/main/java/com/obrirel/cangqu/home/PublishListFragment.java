/*
 * Fragment showing one paged list of publishes for a single homeType, with swipe-to-refresh and
 * load-more. A refresh requests the first page with an empty minId through PublishRefreshCallback,
 * which replaces the list; load-more requests the page after the stored minId through
 * PublishLoadCallback, which appends to it. minId, publishList and adapter are shared with those
 * callbacks, and an empty minId means no further page is requested. Two receivers registered on
 * the host activity update or remove items when change or deletion broadcasts arrive.
 */
package com.obrirel.cangqu.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.widget.AnimRFRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link PublishFragmentListener} interface.
 * Use the {@link PublishListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PublishListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public com.obrirel.cangqu.home.adapter.PublishRecyclerAdapter adapter;
    public com.obrirel.cangqu.scroll.RecyclerLoadMoreListener scrollListener;
    public List<CqPublishVOV2> publishList;
    /**
     * Cursor for the next page, taken from the minimum id of the last page loaded; it is empty
     * before any load and after a successful page with no data.
     */
    public String minId;
    public View rootView;
    AnimRFRecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    private String homeType;
    private String extraParam;
    private PublishFragmentListener listener;
    private ViewPager viewPager;
    /**
     * Registered once in initViews on the host activity, then unregistered and set to null in
     * onDetach.
     */
    private BroadcastReceiver deleteReceiver = new PublishDeleteReceiver(this);
    private BroadcastReceiver publishChangedReceiver = new PublishChangedReceiver(this);

    public static PublishListFragment newInstance(String param1, String param2) {
        PublishListFragment fragment = new PublishListFragment();
        Bundle args = new Bundle();
        args.putString("homeType", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    void updateItem(CqPublishVOV2 publish) {
        adapter.updatePublish(publish);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Requests the page that follows minId; PublishLoadCallback appends the result to the list.
     */
    private void loadPublishPage(String minId) {
        PublishService publishService = ProtocolManager.getInstance().getService(PublishService.class);
        publishService.getPublish(homeType, minId, "", "", new PublishLoadCallback(this));
    }

    final void removeItem(CqPublishVOV2 publishToRemove) {
        adapter.removePublish(publishToRemove);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Runs once per instance, from onCreateView. onRefresh must come last because it uses
     * refreshLayout and recyclerView, which are assigned above. The receivers are registered on
     * the host activity, so onDetach unregisters them from that same object.
     */
    private void initViews() {
        minId = "";
        publishList = new ArrayList<>();
        adapter = new com.obrirel.cangqu.home.adapter.PublishRecyclerAdapter(getActivity(), publishList, homeType);
        recyclerView = (AnimRFRecyclerView) rootView.findViewById(R.id.publish_anim_recycler);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        com.obrirel.cangqu.layout.ObservableLinearLayoutManager layoutManager = new com.obrirel.cangqu.layout.ObservableLinearLayoutManager(CangquApplication.getAppContext());
        recyclerView.setLayoutManager(layoutManager);
        // Load-more events from the recycler view go to PublishLoadMoreListener, which calls
        // loadNextPage on a new thread.
        recyclerView.setLoadDataListener(new PublishLoadMoreListener(this));
        scrollListener = new PublishScrollListener(this, layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.publish_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        IntentFilter pif = new IntentFilter("deletePublishAction");
        getActivity().registerReceiver(deleteReceiver, pif);
        IntentFilter publishFif = new IntentFilter("publishChanged");
        getActivity().registerReceiver(publishChangedReceiver, publishFif);
        onRefresh();
    }

    final void loadNextPage() {
        // An empty minId means there is no next page, so only the load-more state is ended and no
        // request is sent; for example, after a page with no data minId is "" and the footer
        // simply closes.
        if (TextUtils.isEmpty(minId)) {
            finishLoading();
        } else {
            loadPublishPage(minId);
        }
    }

    /**
     * Always asks for the newest page, because minId and the two other strings are empty.
     */
    private void loadFirstPage() {
        PublishService publishService = ProtocolManager.getInstance().getService(PublishService.class);
        publishService.getPublish(homeType, "", "", "", new PublishRefreshCallback(this));
    }

    /**
     * Posts the load-more completion to the UI thread, since loadNextPage can run on the worker
     * thread started by PublishLoadMoreListener.
     */
    final void finishLoading() {
        getActivity().runOnUiThread(new PublishRefreshRunnable(this));
    }

    /**
     * Does nothing until initViews has created the adapter. When there are items, only the spinner
     * is cleared; when there are none, the spinner is shown and the first page is requested.
     */
    public void refreshIfEmpty() {
        if (adapter != null) {
            if (adapter.getItemCount() != 0) {
                refreshLayout.setRefreshing(false);
            } else {
                refreshLayout.setRefreshing(true);
                loadFirstPage();
            }
        }
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (PublishFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            homeType = getArguments().getString("homeType");
            extraParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is reused when the view is created again, so the list and its scroll
        // position are kept; it is removed from its previous parent before being returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_publish_list, container, false);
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
        listener = null;
        // Unregistering throws if the receiver was never registered or has already been removed;
        // the exception is ignored and the field set to null, so this runs at most once.
        if (deleteReceiver != null) {
            try {
                getActivity().unregisterReceiver(deleteReceiver);
            } catch (Exception e) {
            }
            deleteReceiver = null;
        }
        if (publishChangedReceiver != null) {
            try {
                getActivity().unregisterReceiver(publishChangedReceiver);
            } catch (Exception e) {
            }
            publishChangedReceiver = null;
        }
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        finishLoading();
        loadFirstPage();
    }
}
