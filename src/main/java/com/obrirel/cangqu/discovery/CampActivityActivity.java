package com.obrirel.cangqu.discovery;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.CampActivityAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqCampActivityVO;
import com.obrirel.cangqu.protocol.service.SavantService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the activities of one camp (extra "CAMPID"), paged by the server's minId cursor. Swipe
 * reloads the first page; reaching the end requests the next one.
 */
public class CampActivityActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, UpdateListener {

    // UI
    private TitleBar titleBar;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView campList;

    // data
    private String campId;
    List<CqCampActivityVO> camps;
    /**
     * A null or empty cursor means there are no further pages.
     */
    String cursor;

    // adapter
    CampActivityAdapter campAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp_activity);
        campId = getIntent().getStringExtra("CAMPID");
        cursor = "";
        // Must precede initViews and onResume, which both use the list.
        camps = new ArrayList<CqCampActivityVO>();
        initViews();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.camp_activity_title_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.camp_activity_refresh_layout);
        campList = (LoadMoreListView) findViewById(R.id.camp_activity_list);
        campList.setDividerHeight(0);
        campAdapter = new CampActivityAdapter(this, camps);
        campList.setAdapter(campAdapter);

        titleBar.getTitleText().setText("营地活动");
        titleBar.getRightTextView().setVisibility(View.GONE);
        titleBar.getLeftButton().setOnClickListener(this);
        campList.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    final void loadCampActivities() {
        // The empty cursor requests the first page.
        ProtocolManager.getInstance().getService(SavantService.class).getCampActivityList(campId, "", new CampActivityCallback(this));
    }

    private void loadMoreCampActivities() {
        ProtocolManager.getInstance().getService(SavantService.class).getCampActivityList(campId, cursor, new CampActivityLoadMoreCallback(this));
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new CampActivityRefreshRunnable(this), 100);
    }

    /**
     * Load-more hook of the list.
     */
    @Override
    public void onLoadMore() {
        // The footer must be completed even with nothing to fetch, or it stays in loading state.
        if (TextUtils.isEmpty(cursor)) {
            campList.onLoadMoreComplete();
        } else {
            loadMoreCampActivities();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == titleBar.getLeftButton()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-loads only while nothing has been loaded yet.
        if (camps.isEmpty()) {
            onRefresh();
        }
    }
}
