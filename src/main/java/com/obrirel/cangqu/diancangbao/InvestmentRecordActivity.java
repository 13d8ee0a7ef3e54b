/*
 * Paged list of investment records from InvestmentService.getInvestmentRecord, with
 * pull-to-refresh and load-more. loadFirstPage asks with an empty cursor and loadNextPage with the
 * stored one, each with its own callback built on this activity. A refresh posts an
 * InvestmentRecordRefreshTask after 100 ms on the calling thread. The back button uses an
 * InvestmentRecordBackListener, not this activity.
 */
package com.obrirel.cangqu.diancangbao;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.diancangbao.a.InvestmentRecordAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentRecordVO;
import com.obrirel.cangqu.protocol.service.InvestmentService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

public class InvestmentRecordActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    private TitleBar titleBar;
    LoadMoreListView listView;
    SwipeRefreshLayout refreshLayout;
    List<CqInvestmentRecordVO> records;
    InvestmentRecordAdapter adapter;
    String cursor;

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.investment_record_title_bar);
        listView = (LoadMoreListView) findViewById(R.id.investment_record_list_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.investment_record_refresh_layout);

        adapter = new InvestmentRecordAdapter(this, records);
        listView.setAdapter(adapter);

        titleBar.getLeftButton().setOnClickListener(new InvestmentRecordBackListener(this));
        listView.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    final void loadFirstPage() {
        ProtocolManager.getInstance().getService(InvestmentService.class).getInvestmentRecord("", new InvestmentRecordRefreshCallback(this));
    }

    private void loadNextPage() {
        ProtocolManager.getInstance().getService(InvestmentService.class).getInvestmentRecord(cursor, new InvestmentRecordLoadMoreCallback(this));
    }

    @Override
    public void onLoadMore() {
        // onCreate never sets cursor, so it starts as null. TextUtils.isEmpty counts null as
        // empty, so load-more ends at once until a non-empty cursor is stored.
        if (TextUtils.isEmpty(cursor)) {
            // no more pages
            listView.onLoadMoreComplete();
        } else {
            loadNextPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_record);
        // Created before initViews because the adapter is built from this list.
        records = new ArrayList<>();
        initViews();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Checked in onPostResume, after the activity's resume work has finished. Every return to
        // this screen with an empty list refreshes again.
        if (records.isEmpty()) onRefresh();
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new InvestmentRecordRefreshTask(this), 100L);
    }

}
