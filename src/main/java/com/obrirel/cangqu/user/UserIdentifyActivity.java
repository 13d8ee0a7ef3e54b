/*
 * Lists the identification records of one user, whose id arrives in the USERID extra, in a
 * pull-to-refresh list with load-more paging. onCreate must create identifyList before initViews,
 * which passes it to the adapter constructor. A refresh posts an IdentifyRefreshTask after 100 ms,
 * and onResume starts one only while the list is still empty. Loads go through
 * IdentificationService, either with an empty keyword and an IdentifyLoadCallback or with the
 * current keyword and an IdentifyMoreCallback.
 */
package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.IdentifyListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationVO;
import com.obrirel.cangqu.protocol.service.IdentificationService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户中心 – 鉴定
 */
public class UserIdentifyActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, UpdateListener {

    //返回箭头
    private RelativeLayout backLayout;
    //列表view
    LoadMoreListView listView;
    //鉴定列表
    List<CqIdentificationVO> identifyList;
    //adapter
    IdentifyListAdapter adapter;
    //下拉刷新
    SwipeRefreshLayout refreshLayout;
    //关键字
    String keyword;
    // 用户 id
    private String userId;

    private void initViews() {
        //返回箭头
        backLayout = (RelativeLayout) findViewById(R.id.llayout_identify_back);
        //listView
        listView = (LoadMoreListView) findViewById(R.id.lv_identifies);
        //下拉刷新
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        //adapter
        adapter = new IdentifyListAdapter(this, identifyList);

        listView.setAdapter(adapter);

        //clickListener
        backLayout.setOnClickListener(this);
        //下拉刷新监听事件
        refreshLayout.setOnRefreshListener(this);
        //listView加载监听事件
        listView.setOnLoadMoreListener(this);
    }

    /**
     * Requests the full list by sending an empty string as keyword; IdentifyLoadCallback receives
     * the reply.
     */
    final void loadAllIdentifies() {
        ProtocolManager.getInstance().getService(IdentificationService.class).getMyIdentifyList(userId,
                "", new IdentifyLoadCallback(this));
    }

    private void loadKeywordIdentifies() {
        ProtocolManager.getInstance().getService(IdentificationService.class).getMyIdentifyList(userId,
                keyword, new IdentifyMoreCallback(this));
    }

    final void showEmptyHint() {
        RegionPickerDialogs.showTimedDialog(UserIdentifyActivity.this, R.drawable.dialog_failed,
                "暂未请求道数据，请刷新！", 1500, true, null);
    }

    // 加载更多：没有关键字时结束加载，否则继续请求
    @Override
    public void onLoadMore() {
        // With a null or empty keyword there is no further page to ask for, so the load-more
        // footer is closed at once; keyword is not assigned anywhere in this class.
        if (TextUtils.isEmpty(keyword)) {
            listView.onLoadMoreComplete();
        } else {
            loadKeywordIdentifies();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_identify_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_identify);

        userId = "";
        userId = getIntent().getStringExtra("USERID");

        //初始化鉴定列表
        identifyList = new ArrayList<>();
        //初始化view
        initViews();
    }

    @Override
    public void onRefresh() {
        // The refresh work is deferred by 100 ms through a Handler bound to the current thread's
        // looper rather than run inline.
        new Handler().postDelayed(new IdentifyRefreshTask(this), 100);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loads only when nothing is shown yet, so returning to a filled list does not reload it.
        if (identifyList.isEmpty()) onRefresh();
    }
}
