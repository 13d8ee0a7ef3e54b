/*
 * Lists savant camps with pull-to-refresh and load-more paging. A refresh posts
 * SavantRefreshRunnable after 100 ms. loadCamps asks SavantService for the first page with an
 * empty cursor, while loadMoreCamps passes minId for the next page. The results go to
 * SavantCampListCallback and SavantCampLoadMoreCallback, and the package-visible fields
 * refreshLayout, listView, adapter, campList and minId are left reachable from them.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.CampAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqCampVO;
import com.obrirel.cangqu.protocol.service.SavantService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

public class SavantHomeActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, UpdateListener {

	private TitleBar titleBar;
	SwipeRefreshLayout refreshLayout;
	LoadMoreListView listView;
	CampAdapter adapter;
	List<CqCampVO> campList;
	/**
	 * Paging cursor; it starts empty, so load-more completes without a request until some page
	 * sets it.
	 */
	String minId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_savant_home);
		campList = new ArrayList<CqCampVO>();
		minId = "";
		initViews();
	}

	private void initViews() {
		titleBar = (TitleBar) this.findViewById(R.id.activity_savant_home_title_bar);

		refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.activity_savant_home_list_swipe_refresh_layout);
		listView = (LoadMoreListView) this.findViewById(R.id.activity_savant_home_list_view);
		listView.setDividerHeight(0);
		// The adapter wraps campList itself, so changes to that list show after the adapter is
		// notified.
		adapter = new CampAdapter(this, campList);
		listView.setAdapter(adapter);

		titleBar.getLeftButton().setOnClickListener(this);
		titleBar.getRightTextView().setOnClickListener(this);
		listView.setOnLoadMoreListener(this);
		refreshLayout.setOnRefreshListener(this);
	}

	@Override
	public void onRefresh() {
		// A new Handler is made for each refresh, and the 100 ms delay defers the work to a later
		// pass of the main loop.
		Handler handler = new Handler();
		handler.postDelayed(new SavantRefreshRunnable(this), 100);
	}

	final void loadCamps() {
		ProtocolManager.getInstance().getService(SavantService.class).getSavantCampList(
				"", new SavantCampListCallback(this));
	}

	private void loadMoreCamps() {
		ProtocolManager.getInstance().getService(SavantService.class).getSavantCampList(
				minId, new SavantCampLoadMoreCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads only when nothing is shown yet, so coming back to this screen keeps the pages
		// already loaded.
		if (campList.isEmpty()) {
			onRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		// No cursor means there is nothing more to load
		if (TextUtils.isEmpty(minId)) {
			listView.onLoadMoreComplete();
		} else {
			loadMoreCamps();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == titleBar.getLeftButton()) {
			finish();
		} else if (v == titleBar.getRightTextView()) {
			Intent intent = new Intent(SavantHomeActivity.this, LookupMoreViewerActivity.class);
			// An empty CAMPID is passed to LookupMoreViewerActivity from this screen.
			intent.putExtra("CAMPID", "");
			startActivity(intent);
		}
	}
}
