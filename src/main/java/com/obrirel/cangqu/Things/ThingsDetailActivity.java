/*
 * Lists the publishes tagged with one thing, in either a list or a grid, with pull-to-refresh and
 * paging by cursor. The thing's id and name come in through intent extras. Both adapters are built
 * on the shared publishes list, which is also read and written by ThingsDetailRefreshCallback,
 * ThingsDetailMoreCallback and the item click listener. A refresh fetches the first page with an
 * empty cursor and replaces the list. Scrolling near the end calls loadNextPage, which fetches the
 * page after minId and appends it. minId is the state that links these steps: the callbacks set
 * it, and it is cleared when a page comes back empty.
 */
package com.obrirel.cangqu.Things;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.service.ThingsService;
import com.obrirel.cangqu.scroll.LoadMoreScrollListener;
import com.obrirel.cangqu.scroll.RecyclerLoadMoreListener;
import com.obrirel.cangqu.user.adapter.PublishImageAdapter;
import com.obrirel.cangqu.user.adapter.PublishRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ThingsDetailActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	/**
	 * These are the intent extra keys a caller must set. onCreate reads both of them.
	 */
	public static String THING_ID_KEY = "THINGID";
	public static String THING_NAME_KEY = "THINGNAME";
	
	private ImageView backButton, listModeButton, gridModeButton;
	private SwipeRefreshLayout listRefresh, gridRefresh;
	private RecyclerView recyclerView;
	private PublishRecyclerAdapter recyclerAdapter;
	private GridView gridView;
	private PublishImageAdapter gridAdapter;
	/**
	 * This list holds the rows for both views. The refresh callback swaps it for a new list and
	 * the more callback appends to it, so after a change the adapters have to be re-pointed
	 * through refreshGridAdapter and refreshRecyclerAdapter.
	 */
	List<CqPublishVOV2> publishes;
	private RecyclerLoadMoreListener scrollListener;
	private LoadMoreScrollListener gridScrollListener;
	private boolean gridMode;
	private String thingId, thingName;
	private TextView titleText;
	/**
	 * This is the paging cursor for the next request. It is empty before the first page loads and
	 * after a page comes back empty, and in both cases loadNextPage sends no request.
	 */
	String minId;

	void openPublishDetail(final CqPublishVOV2 vo) {
		Intent intent = new Intent(this, PublishEntityDetailActivity.class);
		intent.putExtra("publishType", -1);
		intent.putExtra("publishId", vo.getPublishId());
		intent.putExtra("publishDetail", vo);
		startActivity(intent);
		overridePendingTransition(R.anim.sideslip_left_slide_right, 0);
	}

	/**
	 * Only the layout for the visible mode shows the spinner. If the mode changes while a request
	 * is running, the other layout's spinner is never cleared by this call.
	 */
	void setRefreshing(boolean val) {
		if (gridMode) {
			gridRefresh.setRefreshing(val);
		} else {
			listRefresh.setRefreshing(val);
		}
	}

	private void initViews() {
		publishes = new ArrayList<CqPublishVOV2>();

		backButton = (ImageView) findViewById(R.id.things_detail_ib_back);
		titleText = (TextView) findViewById(R.id.things_detail_tv_title);
		listModeButton = (ImageView) findViewById(R.id.things_detail_ib_list_mode);
		gridModeButton = (ImageView) findViewById(R.id.things_detail_ib_grid_mode);
		listRefresh = (SwipeRefreshLayout) findViewById(R.id.things_detail_list_refresh);
		gridRefresh = (SwipeRefreshLayout) findViewById(R.id.things_detail_grid_refresh);
		recyclerView = (RecyclerView) findViewById(R.id.things_detail_list);
		gridView = (GridView) findViewById(R.id.things_detail_grid);

		titleText.setText(thingName);
		// Both adapters start on the same empty list, so they match until one of the callbacks
		// replaces it.
		recyclerAdapter = new PublishRecyclerAdapter(this, publishes);
		gridAdapter = new PublishImageAdapter(this, publishes);
		
		recyclerView.setAdapter(recyclerAdapter);
		gridView.setAdapter(gridAdapter);
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		
		// The list listener needs the layout manager to measure its scroll position. The grid
		// listener does not.
		scrollListener = new ThingsDetailRecyclerListener(this, layoutManager);
		gridView.setOnItemClickListener(new ThingsDetailItemClickListener(this));
		gridScrollListener = new ThingsDetailGridScrollListener(this);

		recyclerView.addOnScrollListener(scrollListener);
		gridView.setOnScrollListener(gridScrollListener);
		listRefresh.setOnRefreshListener(this);
		gridRefresh.setOnRefreshListener(this);
		
		backButton.setOnClickListener(this);
		listModeButton.setOnClickListener(this);
		gridModeButton.setOnClickListener(this);
	}
	
	private void loadPublishes() {
		// The hint text is set only while nothing is shown yet, which is the first load.
		if (publishes != null && publishes.isEmpty()) {
			String hintText = this.getResources().getString(R.string.loading_text);
			loadingDialog.setMessage(hintText);
		}
		// Passing an empty cursor asks for the first page. ThingsDetailRefreshCallback then
		// replaces the whole list.
		ProtocolManager.getInstance()
	    .getService(ThingsService.class)
	    .getPublishByThingId(thingId, "", new ThingsDetailRefreshCallback(this));
	}
	
	/**
	 * Despite its name, this only clears the loading flag on the listener for the current mode, so
	 * that listener can fire another page request.
	 */
	final void loadMoreItems() {
		if (gridMode) {
			gridScrollListener.resetLoading();
		} else {
			scrollListener.resetLoading();
		}
	}
	
	/**
	 * The adapter's list is reassigned first, because the refresh callback may have replaced the
	 * list object.
	 */
	final void refreshRecyclerAdapter() {
		recyclerAdapter.items = publishes;
		recyclerAdapter.notifyDataSetChanged();
	}
	
	final void refreshGridAdapter() {
		gridAdapter.setPublishes(publishes);
	}

	private void showGridMode() {
		gridModeButton.setImageResource(R.drawable.ic_things_grid_select);
		listModeButton.setImageResource(R.drawable.ic_things_list_unselect);
		listRefresh.setVisibility(View.GONE);
		gridRefresh.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
		gridMode = true;
	}
	
	private void showListMode() {
		listModeButton.setImageResource(R.drawable.ic_things_list_select);
		gridModeButton.setImageResource(R.drawable.ic_things_grid_unselect);
		recyclerView.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
		listRefresh.setVisibility(View.VISIBLE);
		gridRefresh.setVisibility(View.GONE);
		gridMode = false;
	}

    /**
     * In list mode, a request already in flight blocks a new one. In grid mode this check is
     * skipped.
     */
    public void loadNextPage() {
        boolean loading;
        if (gridMode) {
            loading = false;
        } else {
            loading = scrollListener.isLoading();
        }
        if (!loading) {
            // With no cursor there is no next page to fetch, so only the listener's loading flag
            // is cleared, and it can fire again later.
            if (TextUtils.isEmpty(minId)) {
                loadMoreItems();
            } else {
                // On completion, ThingsDetailMoreCallback appends the new page and moves minId
                // forward.
                ProtocolManager.getInstance()
                        .getService(ThingsService.class)
                        .getPublishByThingId(thingId, minId, new ThingsDetailMoreCallback(this));
            }
        }
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.things_detail_ib_back:
			finish();
			break;
		case R.id.things_detail_ib_list_mode:
			showListMode();
			break;
		case R.id.things_detail_ib_grid_mode:
			showGridMode();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_things_detail);
		
		// The list starts in list mode. The default values are then overwritten by the extras, and
		// they become null if the extras are missing.
		gridMode = false;
		minId = "";
		thingId = "";
		thingName = "";
		thingName = getIntent().getStringExtra(THING_NAME_KEY);
		thingId = getIntent().getStringExtra(THING_ID_KEY);
		
		initViews();
		showListMode();
	}

	@Override
	public void onRefresh() {
		// The spinner is shown and the loading flag cleared before the first-page request, so a
		// scroll during the refresh is not locked out by a stale flag.
		setRefreshing(true);
		loadMoreItems();
		loadPublishes();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// A refresh runs on resume only when nothing has loaded yet. This covers the first open
		// and earlier failed loads, and it keeps data already shown when the user comes back from
		// a detail screen.
		if (publishes != null && publishes.isEmpty()) {
			onRefresh();
		}
	}
}
