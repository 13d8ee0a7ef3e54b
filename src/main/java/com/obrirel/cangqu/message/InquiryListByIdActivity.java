/*
 * Lists inquiries, either for one publish item (type 1) or the user's general list (type 2, with
 * its own title). Loads go to PublishService, and each callback gets this activity and the cursor
 * used. onRefresh posts a runnable on a new main-thread Handler with a 100 ms delay. Because that
 * post cannot run while onCreate is still executing, the refresh started in initArguments runs
 * only after initViews has built the list and adapter. lastId is the cursor used by onLoadMore.
 */
package com.obrirel.cangqu.message;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.adapter.InquiryListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqInquiryGeneralVO;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

public class InquiryListByIdActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		UpdateListener {
	int listType;
	int publishId;
	/**
	 * Intent extra key that holds the list type.
	 */
	public static String TYPE_KEY = "TYPE";
	SwipeRefreshLayout refreshLayout;
	LoadMoreListView listView;
    List<CqInquiryGeneralVO> inquiries;
	String lastId;
	InquiryListAdapter adapter;
	private RelativeLayout headerLayout;
	private TextView titleView;
	SharedPreferences preferences = null;

	Handler handler = new InquiryListRefreshHandler(this);

	/**
	 * Both the cursor and the publish id go to the callback.
	 */
	final void loadPublisherInquiryList(int publishId, String cursor) {
		ProtocolManager.getInstance()
				.getService(PublishService.class)
				.publisherGetInquiryList(publishId, cursor,
						new InquiryListLoadCallback(this, cursor, publishId));
	}

	/**
	 * The general list carries no publish id, only the cursor.
	 */
	void loadInquiryList(String cursor) {
		ProtocolManager.getInstance()
				.getService(PublishService.class)
				.getInquiryList(cursor, new InquiryListUnreadCallback(this, cursor));
	}

	@Override
	public void onLoadMore() {
		// lastId is passed as the cursor whatever its value.
		if (this.listType == 1) {
			loadPublisherInquiryList(this.publishId, this.lastId);
		} else {
			loadInquiryList(this.lastId);
		}
	}

	private void initViews() {
		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.inquiry_list_swipe_refresh);
		listView = (LoadMoreListView) findViewById(R.id.inquiry_list);

		adapter = new InquiryListAdapter(this, this.inquiries, this.listType);
		listView.setAdapter(adapter);
		headerLayout.setOnClickListener(new InquiryListCloseListener(this));

		refreshLayout.setOnRefreshListener(this);
		listView.setOnLoadMoreListener(this);
	}

	private void initArguments() {
		this.lastId = "";
		this.publishId = getIntent().getIntExtra("publishId", 0);
		// Any value other than 1, including a missing extra (0), becomes type 2.
		this.listType = getIntent().getIntExtra(TYPE_KEY, 0);
        // 1: list for the publisher, 2: list for other users
        if (listType == 1) {
            this.listType = 1;
        } else {
            this.listType = 2;
            // Needs titleView, which is why onCreate looks it up before calling initArguments.
            titleView.setText(getString(R.string.career_privacy));
        }
		onRefresh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inquiry_list);
        inquiries = new ArrayList<CqInquiryGeneralVO>();
		titleView = (TextView) findViewById(R.id.title_text_06);
		initArguments();
		initViews();
	}

	@Override
	public void onRefresh() {
		// This local Handler hides the field of the same name, and a new one is made on each call.
		Handler handler = new Handler();
		handler.postDelayed(new InquiryListRefreshRunnable(this), 100);
	}

}
