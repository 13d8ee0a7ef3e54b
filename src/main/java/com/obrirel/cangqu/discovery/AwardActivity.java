package com.obrirel.cangqu.discovery;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.AwardAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.ActivityLabelInfoVO;
import com.obrirel.cangqu.protocol.service.LabelsService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the award activities (activity labels). Pages are keyed by the latest update time; an
 * empty cursor asks for the first page, and a tap opens the activity's label.
 */
public class AwardActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    // UI
    private TitleBar titleBar;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView awardList;

    // data
    List<ActivityLabelInfoVO> awards;
    /**
     * Latest update time of the last page; empty means the next load starts over.
     */
    String cursor;

    // adapter
    AwardAdapter awardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award);
        // Both must be set before initViews hands the list to the adapter.
        awards = new ArrayList<ActivityLabelInfoVO>();
        cursor = "";
        initViews();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.award_title_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.award_refresh_layout);
        awardList = (LoadMoreListView) findViewById(R.id.award_list);
        awardAdapter = new AwardAdapter(this, awards);
        awardList.setAdapter(awardAdapter);

        titleBar.getTitleText().setText("有奖活动");
        titleBar.getRightTextView().setVisibility(View.GONE);
        titleBar.getLeftButton().setOnClickListener(new AwardCloseListener(this));
        refreshLayout.setOnRefreshListener(this);
        awardList.setOnLoadMoreListener(new AwardLoadMoreListener(this));
        awardList.setOnItemClickListener(new AwardItemClickListener(this));
    }

    /**
     * Requests the page after cursor; the callback clears the list when cursor is empty.
     */
    final void loadAwards() {
        ProtocolManager.getInstance().getService(LabelsService.class).getAwardActivity(cursor, new AwardActivityCallback(this));
    }

    @Override
    public void onRefresh() {
        // An empty cursor makes the callback replace the list instead of appending.
        cursor = "";
        refreshLayout.setRefreshing(true);
        loadAwards();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads by itself only while nothing is shown yet.
        if (awards.isEmpty()) {
            onRefresh();
        }
    }
}
