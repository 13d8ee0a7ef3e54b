/*
 * Screen listing unread notifications with swipe-to-refresh and load-more paging. onCreate builds
 * an empty list for the adapter, clears lastNotifyId and calls onRefresh, which posts a
 * NotificationRefreshTask after 100 ms. loadNotifications requests with an empty id and a
 * first-load callback. onLoadMore requests from lastNotifyId with a load-more callback. The
 * callbacks, refresh task and handler all receive this activity.
 */
package com.obrirel.cangqu.message;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ImageView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.adapter.NotificationAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqUnReadNotificationVO;
import com.obrirel.cangqu.protocol.service.NotifyService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends CangquBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, UpdateListener {
    List<CqUnReadNotificationVO> notifications;
    SharedPreferences preferences = null;
    private ImageView backButton;
    String lastNotifyId;
    NotificationAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView loadMoreListView;

    Handler handler = new NotificationHandler(this);

    final void loadNotifications() {
        final NotifyService notifyService = ProtocolManager.getInstance().getService(NotifyService.class);
        final NotificationFirstLoadCallback firstLoadCallback = new NotificationFirstLoadCallback(this);
        notifyService.getUnReadNotification("", firstLoadCallback);
    }

    private void loadMoreNotifications() {
        final NotifyService notifyService = ProtocolManager.getInstance().getService(NotifyService.class);
        final NotificationLoadMoreCallback loadMoreCallback = new NotificationLoadMoreCallback(this);
        notifyService.getUnReadNotification(lastNotifyId, loadMoreCallback);
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        loadMoreListView = (LoadMoreListView) findViewById(R.id.message_list);
        loadMoreListView.setAdapter(adapter);
        loadMoreListView.setOnLoadMoreListener(this);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new NotificationCloseListener(this));
    }

    final void showEmptyToast() {
        RegionPickerDialogs.showTimedDialog(this, R.drawable.duihuakuang_warning,
                getString(R.string.global_no_data), 1500, true, null);
    }

    @Override
    public void onLoadMore() {
        // With no stored id, no request is made, and the load-more state is ended at once so the
        // list does not stay in it.
        if (TextUtils.isEmpty(lastNotifyId)) {
            loadMoreListView.onLoadMoreComplete();
        }else {
            loadMoreNotifications();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_item_list_load_more);
        notifications = new ArrayList<CqUnReadNotificationVO>();
        adapter = new NotificationAdapter(this, notifications);
        // Starting empty means onLoadMore makes no request until lastNotifyId is set.
        lastNotifyId = "";
        // adapter must exist before initViews, because initViews hands it to the list view.
        initViews();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Posts the task 100 ms later on a new Handler created on the calling thread; the task
        // receives this activity.
        new Handler().postDelayed(new NotificationRefreshTask(this), 100);
    }
}
