/*
 * Lists unread notifications of comments, or of questions and answers, chosen by the FORM extra.
 * The value "hasUnReadMessage" selects comments, and any other value selects Q&A for both the
 * title and the paging requests. Loads go to NotifyService: the first page is requested with an
 * empty cursor and later pages with lastId, which the callbacks hold. onResume refreshes only
 * while the list is empty, and each refresh runs a runnable 100 ms after it is posted.
 */
package com.obrirel.cangqu.message;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.adapter.UnreadNotificationAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqUnReadNotificationVO;
import com.obrirel.cangqu.protocol.service.NotifyService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

public class MessageCommentActivity extends CangquBaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, UpdateListener {
	private ImageView backButton;
	LoadMoreListView listView;
	UnreadNotificationAdapter adapter;
	String lastId;
    List<CqUnReadNotificationVO> notifications;
	private TextView titleView;
	SharedPreferences preferences = null;
	SwipeRefreshLayout refreshLayout;

	Handler handler = new MessageCommentRefreshHandler(this);
	/**
	 * Intent extra key that must be present; initTitle and onLoadMore call equals on its value.
	 */
	public static String FORM_KEY = "FORM";

	final void loadComments() {
		ProtocolManager.getInstance()
				.getService(NotifyService.class)
				.getComments("", new MessageCommentLoadCallback(this));
	}

	private void loadCommentsAfter() {
		ProtocolManager.getInstance()
				.getService(NotifyService.class)
				.getComments(lastId, new MessageCommentMoreCallback(this));
	}

	final void loadQuestionAndAnswers() {
		ProtocolManager.getInstance()
				.getService(NotifyService.class)
				.getQuestionAndAnswer("", new QaNotificationLoadCallback(this));
	}

	private void loadQuestionAndAnswersAfter() {
		ProtocolManager.getInstance()
				.getService(NotifyService.class)
				.getQuestionAndAnswer(this.lastId,
						new QaNotificationMoreCallback(this));
	}

	/**
	 * Shows a 1500 ms "no more data" tip.
	 */
	final void showNoMoreToast() {
		RegionPickerDialogs.showTimedDialog(this, R.drawable.tips_fail, getString(R.string.no_more_data), 1500, true, null);
	}

	// ------- For initialization -------

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_text_05);
		listView = (LoadMoreListView) findViewById(R.id.notification_list);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.notification_swipe_refresh);
		adapter = new UnreadNotificationAdapter(this, this.notifications);
		listView.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(this);
		listView.setOnLoadMoreListener(this);
		backButton.setOnClickListener(new MessageCommentCloseListener(this));
	}

	private void initTitle() {
		Intent intent = getIntent();
		// Any value other than "hasUnReadMessage" gives the Q&A title.
		if (intent.getStringExtra(FORM_KEY).equals("hasUnReadMessage")) {
			titleView.setText("评论");
		} else {
			titleView.setText("问答");
		}
	}

	// ------- Overrides -------

	@Override
	public void onLoadMore() {
		// With no cursor, the footer is closed at once and no request is sent.
		if (TextUtils.isEmpty(this.lastId)) {
			listView.onLoadMoreComplete();
		} else {
			// The extra is read again on every load-more instead of being kept in a field.
			if (getIntent().getStringExtra(FORM_KEY).equals("hasUnReadMessage")) {
				loadCommentsAfter();
			} else {
				loadQuestionAndAnswersAfter();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unread_notification);
		this.lastId = "";
        // Created before initViews, which hands this list to the adapter.
        this.notifications = new ArrayList<CqUnReadNotificationVO>();
		initViews();
		initTitle();
	}

	@Override
	public void onRefresh() {
		// A new Handler on the calling thread runs the refresh runnable after 100 ms.
		Handler handler = new Handler();
		handler.postDelayed(new MessageCommentRefreshRunnable(this), 100);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first resume the list is new and empty, so this always loads; later resumes
		// reload only if the list is still empty, for example after a load returned nothing.
		if (this.notifications.isEmpty()) {
			onRefresh();
		}
	}

}
