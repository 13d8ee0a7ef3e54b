/*
 * Lists unread appraisal notifications from NotifyService.getUnReadQAppraise, with paging and
 * pull-to-refresh. The first page uses an empty cursor and later pages use lastId, which the
 * callbacks hold; an empty lastId ends load-more with no request. onResume refreshes only while
 * the list is empty, and each refresh runs MessageIdentifyRefreshTask 100 ms after it is posted.
 */
package com.obrirel.cangqu.message;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ImageView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.adapter.UnreadNotificationAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqUnReadNotificationVO;
import com.obrirel.cangqu.protocol.service.NotifyService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

public class MessageIdentifyActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		UpdateListener {
	SwipeRefreshLayout refreshLayout;
	private ImageView backButton;
	LoadMoreListView listView;
	UnreadNotificationAdapter adapter;
    List<CqUnReadNotificationVO> notifications;
	String lastId;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.identify_back_button);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.identify_swipe_refresh);
		listView = (LoadMoreListView) findViewById(R.id.identify_list);
		adapter = new UnreadNotificationAdapter(this, this.notifications);
		refreshLayout.setOnRefreshListener(this);
		listView.setAdapter(adapter);
		listView.setOnLoadMoreListener(this);
		backButton.setOnClickListener(new MessageIdentifyCloseListener(this));
	}

	/**
	 * The empty cursor asks for the first page; the refresh task is given this activity.
	 */
	final void loadAppraises() {
		ProtocolManager.getInstance()
				.getService(NotifyService.class)
				.getUnReadQAppraise("", new MessageIdentifyRefreshCallback(this));
	}

	private void loadAppraisesAfter() {
		ProtocolManager.getInstance()
				.getService(NotifyService.class)
				.getUnReadQAppraise(lastId, new MessageIdentifyLoadMoreCallback(this));
	}

	// ------- Overrides -------

	@Override
	public void onLoadMore() {
		// Closes the footer with no request when there is no cursor for another page.
		if (TextUtils.isEmpty(this.lastId)) {
			listView.onLoadMoreComplete();
		} else {
			loadAppraisesAfter();
		}
	}

	// ------ Life cycle overrides -------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unread_identify);
        // Created before initViews, because the adapter is built on this list.
        this.notifications = new ArrayList<CqUnReadNotificationVO>();
		this.lastId = "";
		initViews();
	}

	@Override
	public void onRefresh() {
		Handler handler = new Handler();
		// A new Handler is made on each refresh and runs the task after 100 ms.
		handler.postDelayed(new MessageIdentifyRefreshTask(this), 100);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads on the first resume, and on later resumes only if no notifications have arrived.
		if (this.notifications.isEmpty()) {
			onRefresh();
		}
	}

}
