/*
 * Paged list of deal records from AssetService.getDealRecordList, with swipe-to-refresh and
 * load-more. A refresh posts a DealRecordLoadTask after a short delay. loadFirstPage asks for the
 * list with an empty cursor and loadNextPage passes the stored one, each with its own callback
 * built on this activity. An empty cursor means no further page, so load-more stops at once.
 */
package com.obrirel.cangqu.diancangbao;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentTransactionRecordVO;
import com.obrirel.cangqu.protocol.service.AssetService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

public class DealRecordActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, UpdateListener {

	private TitleBar titleBar;
	LoadMoreListView listView;
	SwipeRefreshLayout refreshLayout;
	List<CqInvestmentTransactionRecordVO> records;
	DealRecordAdapter adapter;
	String cursor;

	/**
	 * onCreate must create records before this runs, because the adapter is constructed from that
	 * list.
	 */
	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		listView = (LoadMoreListView) findViewById(R.id.list_view);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);

		adapter = new DealRecordAdapter(this, records);
		listView.setAdapter(adapter);

		titleBar.getLeftButton().setOnClickListener(this);
		listView.setOnLoadMoreListener(this);
		refreshLayout.setOnRefreshListener(this);
	}

	final void loadFirstPage() {
		ProtocolManager.getInstance().getService(AssetService.class).getDealRecordList("", new DealRecordRefreshCallback(this));
	}

	private void loadNextPage() {
		ProtocolManager.getInstance().getService(AssetService.class).getDealRecordList(cursor, new DealRecordLoadMoreCallback(this));
	}

	@Override
	public void onLoadMore() {
		// TextUtils.isEmpty treats null and the empty string alike; because onCreate starts cursor
		// as an empty string, load-more only ends the spinner until a non-empty cursor is stored.
		if (TextUtils.isEmpty(cursor)) {
			// no more pages
			listView.onLoadMoreComplete();
		} else {
			loadNextPage();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_left_back:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_record);
		records = new ArrayList<>();
		cursor = "";// init page cursor
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume while the list is empty, so an empty result is requested again each
		// time the screen comes back.
		if (records.isEmpty()) onRefresh();
	}

	@Override
	public void onRefresh() {
		// new Handler() binds to the calling thread's looper, so the task runs on that same thread
		// about 100 ms later.
		new Handler().postDelayed(new DealRecordLoadTask(DealRecordActivity.this), 100L);
	}

}
