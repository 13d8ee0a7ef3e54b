/*
 * Shows a pull-to-refresh, paged list of either a user's own publishes or the publishes that user
 * commented on, chosen by a button id passed in the launching intent. First-page loads send an
 * empty cursor and load-more requests send lastPublishId; every service callback is posted to the
 * handler as a message whose what is the progress event ordinal. The handler updates the swipe
 * spinner and the load-more listener, appends received items to the shared publishes list and
 * advances the cursor. Two broadcast receivers, registered in initViews and unregistered in
 * onDestroy, remove or replace entries in that same list when a publish is deleted or changed.
 */
package com.obrirel.cangqu.user;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.IProgressCallback;
import com.obrirel.cangqu.protocol.ProgressEvent;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqPublishVO;
import com.obrirel.cangqu.protocol.service.UserService;

import java.util.ArrayList;
import java.util.List;

public class UserStatusActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private RelativeLayout titleBar;
	private TextView titleText;
	private RecyclerView recyclerView;
	public com.obrirel.cangqu.user.adapter.PublishListAdapter adapter;
	/**
	 * Holds the button resource id from the intent; it picks the title and which loader refresh
	 * and load-more call, and any other value sets no title and loads nothing.
	 */
	int statusType;
	private String userId;
	SwipeRefreshLayout swipeRefreshLayout;
	com.obrirel.cangqu.listener.LoadMoreScrollListener loadMoreListener;
	
	/**
	 * Created empty in initViews and passed to the adapter; the handler mutates it in place and
	 * then calls notifyDataSetChanged rather than setData.
	 */
	List<CqPublishVO> publishes;
	/**
	 * Paging cursor: the publish id of the last item received, sent with load-more requests; while
	 * empty, load-more sends no request.
	 */
	String lastPublishId;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_fragment_status);
		initViews();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any failure from unregistering is swallowed, and nulling the field keeps this block from
		// running twice for the same receiver.
		if (deleteReceiver != null) {
			try {
				unregisterReceiver(deleteReceiver);
			} catch (Exception e) {}
			deleteReceiver = null;
		}
		if (publishChangedReceiver != null) {
			try {
				unregisterReceiver(publishChangedReceiver);
			} catch (Exception e) {}
			publishChangedReceiver = null;
		}
	}
	
	/**
	 * Replaces the first entry with an equal publish id; with no match, or a null or empty list,
	 * nothing changes.
	 */
	private void updatePublish(CqPublishVO publish) {
		if (publishes == null || publishes.isEmpty()) {
			return;
		}
		for (int i = 0; i < publishes.size(); i++) {
			CqPublishVO temp = publishes.get(i);
			if (temp.getPublishId().equals(publish.getPublishId())) {
				publishes.set(i, publish);
				break;
			}
		}
	}
	
	/**
	 * Stops after the first removal, so the loop never walks indexes shifted by the remove.
	 */
	final void removePublish(CqPublishVO publish) {
		if (publishes == null || publishes.isEmpty()) {
			return;
		}
		for (int i = 0; i < publishes.size(); i++) {
			CqPublishVO temp = publishes.get(i);
			if (temp.getPublishId().equals(publish.getPublishId())) {
				publishes.remove(i);
				break;
			}
		}
	}
	
	private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			if (intent == null) {
				return;
			}
			// Both receivers read the publish from the "push_publish" serializable extra and
			// ignore broadcasts without it.
			CqPublishVO publish = (CqPublishVO) intent.getSerializableExtra("push_publish");
			if (publish == null) {
				return;
			}
			// With an empty list nothing is removed and the adapter is not called.
			if (publishes != null && !publishes.isEmpty()) {
				removePublish(publish);
				adapter.setData(publishes);
			}
		};
	};
	
	private BroadcastReceiver publishChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			if (intent == null) {
				return;
			}
			CqPublishVO cqPublishVO = (CqPublishVO) intent.getSerializableExtra("push_publish");
			if (cqPublishVO == null) {
				return;
			}
			if (publishes != null && !publishes.isEmpty()) {
				updatePublish(cqPublishVO);
				adapter.setData(publishes);
			}
		};
	};
	
	private void initViews() {
		titleBar = (RelativeLayout) findViewById(R.id.dog_title_bar);
		titleText = (TextView) findViewById(R.id.dog_title_text);
		publishes = new ArrayList<CqPublishVO>();
		adapter = new com.obrirel.cangqu.user.adapter.PublishListAdapter(this, publishes);
		recyclerView = (RecyclerView) findViewById(R.id.dog_recycler_view);
		recyclerView.setAdapter(adapter);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		loadMoreListener = new com.obrirel.cangqu.listener.LoadMoreScrollListener(layoutManager) {
			
			@Override
			public void onLoadMore() {
				switch (statusType) {
				case R.id.user_info_status_btn:
					loadMoreUserPublishes();
					break;
				case R.id.user_info_comment_btn:
					loadMoreCommentedPublishes();
					break;
				default:
					break;
				}
			}
		};
		recyclerView.addOnScrollListener(loadMoreListener);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.dog_swipe_refresh_layout);
		swipeRefreshLayout.setOnRefreshListener(this);
		
		titleBar.setOnClickListener(this);
		
		// statusType is read here, before the title switch below needs it.
		readIntentExtras();
		IntentFilter filter1 = new IntentFilter("deletePublishAction");
		registerReceiver(deleteReceiver, filter1);
		
		IntentFilter filter2 = new IntentFilter("publishChanged");
		registerReceiver(publishChangedReceiver, filter2);
		
		switch (statusType) {
		case R.id.user_info_status_btn:
			titleText.setText("状态");
			break;
		case R.id.user_info_comment_btn:
			titleText.setText("鉴评");
			break;
		default:
			break;
		}
	}
	
	private void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		// A missing key yields 0, which matches neither button case, so no title is set and no
		// list is loaded.
		statusType = extras.getInt("userInfoStatusIdentify");
		userId = extras.getString("intent_name_user_id");
		// A missing user id becomes the empty string before it reaches the service calls.
		if (userId == null) {
			userId = "";
		}
	}

	/**
	 * Requests the first page with an empty cursor; the message-only callback posts the text, the
	 * data callback posts the list.
	 */
	public void loadUserPublishes() {
        ProtocolManager.getInstance().getService(UserService.class)
        		.getUserPublish(userId, "", new IProgressCallback<List<CqPublishVO>>() {
        			
            @Override
            public void onProgressChange(ProgressEvent progressEvent, String message) {
            	handler.sendMessage(handler.obtainMessage(progressEvent.ordinal(), message));
            }
            
			@Override
			public void onProgressChange(List<CqPublishVO> data, ProgressEvent progressEvent, String message) {
				handler.sendMessage(handler.obtainMessage(progressEvent.ordinal(), data));
			}
        });
    }
	
	/**
	 * Does nothing while a load-more is already running; with no cursor yet, it clears the
	 * listener's loading state so a later scroll can retry.
	 */
	public void loadMoreUserPublishes() {
		if (loadMoreListener.isLoading()) {
			return;
		}
		if (TextUtils.isEmpty(lastPublishId)) {
			loadMoreListener.resetLoading();
			return;
		}
        ProtocolManager.getInstance().getService(UserService.class)
        		.getUserPublish(userId, lastPublishId, new IProgressCallback<List<CqPublishVO>>() {
        			
        			@Override
        			public void onProgressChange(List<CqPublishVO> data, ProgressEvent progressEvent, String message) {
        				handler.sendMessage(handler.obtainMessage(progressEvent.ordinal(), data));
        			}
        			
        			@Override
        			public void onProgressChange(ProgressEvent progressEvent, String message) {
        				handler.sendMessage(handler.obtainMessage(progressEvent.ordinal(), message));
        			}
        		});
    }
	
	public void loadCommentedPublishes() {
        ProtocolManager.getInstance().getService(UserService.class)
        		.getUserCommentedPublishList(userId, "", new IProgressCallback<List<CqPublishVO>>() {
        			
        			@Override
        			public void onProgressChange(List<CqPublishVO> data, ProgressEvent progressEvent, String message) {
        				handler.sendMessage(handler.obtainMessage(progressEvent.ordinal(), data));
        			}
        			
        			@Override
        			public void onProgressChange(ProgressEvent progressEvent, String message) {
        				handler.sendMessage(handler.obtainMessage(progressEvent.ordinal(), message));
        			}
        		});
    }
	
	public void loadMoreCommentedPublishes() {
		if (loadMoreListener.isLoading()) {
			return;
		}
		if (TextUtils.isEmpty(lastPublishId)) {
			loadMoreListener.resetLoading();
			return;
		}
        ProtocolManager.getInstance().getService(UserService.class)
        		.getUserCommentedPublishList(userId, lastPublishId, new IProgressCallback<List<CqPublishVO>>() {
        			
        			@Override
        			public void onProgressChange(List<CqPublishVO> data, ProgressEvent progressEvent, String message) {
        				handler.sendMessage(handler.obtainMessage(progressEvent.ordinal(), data));
        			}
        			
        			@Override
        			public void onProgressChange(ProgressEvent progressEvent, String message) {
        				handler.sendMessage(handler.obtainMessage(progressEvent.ordinal(), message));
        			}
        		});
    }
	
	Handler handler = new Handler() {
		
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(android.os.Message msg) {
			// msg.what is always a ProgressEvent ordinal from the callbacks, so values()[what]
			// turns it back into the event.
			switch (ProgressEvent.values()[msg.what]) {
			case START:
				swipeRefreshLayout.setRefreshing(true);
				break;
			case ERROR_SERVER:
				swipeRefreshLayout.setRefreshing(false);
				loadMoreListener.resetLoading();
				// Error messages come from the message-only callback, so obj is the String text.
				toastHelper.show((String) msg.obj);
				break;
			case ERROR_NET_WORK:
				swipeRefreshLayout.setRefreshing(false);
				loadMoreListener.resetLoading();
				toastHelper.show((String) msg.obj);
				break;
			case SUCCEED:
				swipeRefreshLayout.setRefreshing(false);
				List<CqPublishVO> publishList = (List<CqPublishVO>) msg.obj;
				// A null or empty page resets loading without touching the cursor or the list.
				if (publishList == null) {
					loadMoreListener.resetLoading();
				} else {
					if (publishList.isEmpty()) {
						loadMoreListener.resetLoading();
					} else {
						loadMoreListener.loadFinished();
						// When the listener's refreshing flag is set and the page starts with the
						// current cursor item, that item is dropped: cursor "p9" and page [p9,
						// p10, p11] leave [p10, p11].
						if (loadMoreListener.refreshing && TextUtils.equals(lastPublishId, publishList.get(0).getPublishId())) {
							publishList.remove(0);
						}
						// If dropping that item emptied the page, nothing else changes; loading is
						// reset only when the refreshing flag is clear.
						if (publishList.isEmpty()) {
							if (!loadMoreListener.refreshing) {
								loadMoreListener.resetLoading();
							}
							return;
						}
						// For page [p10, p11] the cursor becomes "p11"; with the refreshing flag
						// set the old items are cleared first, otherwise the page is appended.
						lastPublishId = publishList.get(publishList.size() - 1).getPublishId();
						if (loadMoreListener.refreshing) {
							publishes.clear();
						}
						publishes.addAll(publishList);
						adapter.notifyDataSetChanged();
					}
				}
				break;
			default:
				break;
			}
		};
	};
	
    @Override
    public void onRefresh() {
    	// Clears the load-more state first so a stale loading flag cannot block later pages, then
    	// reloads the first page for the current list kind.
    	swipeRefreshLayout.setRefreshing(true);
    	loadMoreListener.resetLoading();
    	switch (statusType) {
		case R.id.user_info_status_btn:
			loadUserPublishes();
			break;
		case R.id.user_info_comment_btn:
			loadCommentedPublishes();
			break;
		default:
			break;
		}
    }
    
    @Override
	public void onResume() {
		super.onResume();
		// The list is created empty in onCreate, so the first onResume shows the empty notice and
		// starts the first load; later resumes reload only while the list is still empty.
		if (publishes != null && publishes.isEmpty()) {
			toastHelper.show(getResources().getString(R.string.common_str_load_null));
			onRefresh();
		}
	}
    
    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
		case R.id.dog_title_bar:
			// Skips a second finish and exit animation when the title bar is tapped while the
			// activity is already finishing.
			if (!isFinishing()) {
				finish();
				overridePendingTransition(0, R.anim.right_out_anim);
			}
			break;
		default:
			break;
		}
    }
}
