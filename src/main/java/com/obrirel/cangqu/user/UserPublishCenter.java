/*
 * Shows a paged list of publishes whose kind comes from the intent's type extra. Pages come from
 * PublishService with lastPublishId as the cursor: an empty cursor loads the first page on
 * refresh, and loadMore passes the current cursor until it becomes empty. Two broadcast receivers,
 * registered in initViews and unregistered in onDestroy, remove or update single entries through
 * deletePublish and insertPublish. readType must run before initViews, because the adapter is
 * built with publishType.
 */
package com.obrirel.cangqu.user;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.TextUtils;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.adapter.PublishRecyclerAdapter;
import com.obrirel.cangqu.layout.ObservableLinearLayoutManager;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.scroll.RecyclerLoadMoreListener;
import com.obrirel.cangqu.widget.AnimRFRecyclerView;
import com.obrirel.cangqu.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 type 参数显示发布、收藏或订阅列表
 */
public class UserPublishCenter extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public List<CqPublishVOV2> publishList;
    public RecyclerLoadMoreListener scrollListener;
    AnimRFRecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    public PublishRecyclerAdapter publishAdapter;
    public String lastPublishId;
    private TitleBar titleBar;
    private String publishType;
    //广播监听接口：删除通知
    private BroadcastReceiver deletePublishReceiver = new PublishBroadcastReceiver(this);
    private BroadcastReceiver publishChangedReceiver = new PublishStatusReceiver(this);

    /**
     * Removes the item from the adapter and redraws the whole list; recyclerView's adapter is
     * publishAdapter.
     */
    final void deletePublish(CqPublishVOV2 detail2) {
        publishAdapter.removePublish(detail2);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Passes the changed publish to the adapter's updatePublish, then redraws every row.
     */
    void insertPublish(CqPublishVOV2 detail2) {
        publishAdapter.updatePublish(detail2);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void fetchFirstPage() {
        // An empty cursor and empty trailing arguments request the first page, and
        // PublishCenterRefreshCallback handles the reply.
        ProtocolManager.getInstance().getService(PublishService.class).getPublish(publishType,
                "", "", "", new PublishCenterRefreshCallback(this));
    }

    final void loadMore() {
        //如果lastId为空，则代表已经加载完毕所有数据
        if (TextUtils.isEmpty(lastPublishId)) {
            stopRefreshing();
            return;
        }
        loadPublishes(lastPublishId);
    }

    final void stopRefreshing() {
        // Goes through runOnUiThread, so callers on any thread can use it.
        runOnUiThread(new PublishCenterLoadRunnable(this));
    }

    private void loadPublishes(String lastPublishId) {
        // The same request as the first page, but with the last loaded id as the cursor;
        // PublishCenterLoadMoreCallback handles the reply.
        ProtocolManager.getInstance().getService(PublishService.class).getPublish(publishType,
                lastPublishId, "", "", new PublishCenterLoadMoreCallback(this));
    }

    private void setTitleByType() {
        // Types "5", "6" and "7" each get their own title; any other value leaves the title empty.
        switch (publishType) {
            case "5":
                titleBar.getTitleText().setText("订阅中心");
                break;
            case "6":
                titleBar.getTitleText().setText("收藏中心");
                break;
            case "7":
                titleBar.getTitleText().setText("发布中心");
                break;
            default:
                titleBar.getTitleText().setText("");
                break;
        }
    }

    private void readType() {
        publishType = "";
        publishType = getIntent().getStringExtra("type");
    }

    private void initViews() {
        // The cursor starts empty, so a loadMore before any page arrives only stops refreshing.
        lastPublishId = "";
        publishList = new ArrayList<>();
        publishAdapter = new PublishRecyclerAdapter(this, publishList, publishType);

        //titleBar
        titleBar = (TitleBar) findViewById(R.id.user_publish_center_title_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.user_publish_center_refreshlayout);
        //draw recycler view
        recyclerView = (AnimRFRecyclerView) findViewById(R.id.user_publish_center_recycle_view);
        recyclerView.setAdapter(publishAdapter);
        //add support for items addition and removal animation.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        titleBar.getLeftButton().setOnClickListener(new PublishCenterBackClickListener(this));

        //set title
        setTitleByType();

        ObservableLinearLayoutManager observableLinearLayoutManager = new ObservableLinearLayoutManager(CangquApplication.getAppContext());
        recyclerView.setLayoutManager(observableLinearLayoutManager);
        // The load-more listener and the scroll listener both receive this activity, and the
        // scroll listener also watches the layout manager.
        recyclerView.setLoadDataListener(new PublishCenterActionListener(this));
        //set listener for observable layout
        scrollListener = new PublishCenterScrollListener(this, observableLinearLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        //refresh
        refreshLayout.setOnRefreshListener(this);

        //register
        IntentFilter filter = new IntentFilter("deletePublishAction");
        registerReceiver(deletePublishReceiver, filter);
        IntentFilter filter2 = new IntentFilter("publishChanged");
        registerReceiver(publishChangedReceiver, filter2);
        // Loads the first page as soon as the views are set up.
        onRefresh();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_publish_center);
        readType();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The two receivers registered in initViews.
        unregisterReceiver(deletePublishReceiver);
        unregisterReceiver(publishChangedReceiver);
    }

    @Override
    public void onRefresh() {
        Handler handler = new Handler();
        // PublishCenterRefreshRunnable runs 100 ms later, while stopRefreshing is queued now and
        // the first page is requested straight away.
        handler.postDelayed(new PublishCenterRefreshRunnable(this), 100);
        stopRefreshing();
        fetchFirstPage();
    }
}
