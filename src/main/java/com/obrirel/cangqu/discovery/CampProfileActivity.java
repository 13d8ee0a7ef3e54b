/*
 * Lists interview entries for the camp whose id arrives under "CAMPID", with pull-to-refresh and
 * cursor-based paging. onResume calls onRefresh while the interviews list is empty, and onRefresh
 * posts a CampProfileRefreshRunnable that runs 100 ms later. loadInterviews requests the first
 * page with an empty cursor and a CampProfileCallback. onLoadMore continues from cursor with a
 * CampProfileLoadMoreCallback. Those helper classes receive this activity and can reach the
 * package-visible list, adapter, interviews and cursor fields.
 */
package com.obrirel.cangqu.discovery;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.CampInterviewAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqCampInterviewVO;
import com.obrirel.cangqu.protocol.service.SavantService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

public class CampProfileActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, UpdateListener {

    // UI
    private TitleBar titleBar;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView interviewList;

    // data
    private String campId;
    List<CqCampInterviewVO> interviews;
    String cursor;

    // adapter
    CampInterviewAdapter interviewAdapter;

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.profileTitlebar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.profile_refresh_layout);
        interviewList = (LoadMoreListView) findViewById(R.id.interviewList);
        interviewList.setDividerHeight(0);
        // The adapter keeps the interviews reference, so onCreate must create the list before
        // calling initViews, or the adapter would be built on null.
        interviewAdapter = new CampInterviewAdapter(CampProfileActivity.this, interviews);
        interviewList.setAdapter(interviewAdapter);

        titleBar.getLeftButton().setOnClickListener(this);
        titleBar.getRightTextView().setVisibility(View.GONE);
        titleBar.getTitleText().setText("人物专访");
        interviewList.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    final void loadInterviews() {
        // An empty cursor asks for the first page.
        ProtocolManager.getInstance().getService(SavantService.class).getCampSavantInterviewList(campId, "", new CampProfileCallback(this));
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp_profile);
        campId = "";
        campId = getIntent().getStringExtra("CAMPID");
        interviews = new ArrayList<CqCampInterviewVO>();
        initViews();
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new CampProfileRefreshRunnable(this), 100);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An empty list after resume, as on first launch, starts a load. A list that is already
        // filled is kept.
        if (interviews.isEmpty()) {
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // A null or empty cursor means no further page is known, so the list footer is closed at
        // once without a request. Otherwise the next page starts at cursor.
        if (TextUtils.isEmpty(cursor)) {
            interviewList.onLoadMoreComplete();
        } else {
            loadMoreInterviews();
        }
    }

    private void loadMoreInterviews() {
        ProtocolManager.getInstance().getService(SavantService.class).getCampSavantInterviewList(campId, cursor, new CampProfileLoadMoreCallback(this));
    }
}
