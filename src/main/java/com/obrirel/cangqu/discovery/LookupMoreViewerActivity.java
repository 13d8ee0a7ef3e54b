package com.obrirel.cangqu.discovery;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.SavantCardAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.SavantResp;
import com.obrirel.cangqu.protocol.mode.vo.SavantVO;
import com.obrirel.cangqu.protocol.service.SavantService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;

/**
 * Lists savants (talent guys): those of one camp when the "CAMPID" extra is set, otherwise all of
 * them. Paged by the server's min id, kept in searchKeyword.
 */
public class LookupMoreViewerActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    // UI
    private TitleBar titleBar;
    SwipeRefreshLayout refreshLayout;
    private LoadMoreListView listView;

    // data
    private String campId;
    List<SavantVO> savants;
    /**
     * Min id of the last page; empty means there is no further page.
     */
    String searchKeyword;

    // adapter
    SavantCardAdapter adapter;

    /**
     * Stops the refresh spinner for the refresh callback, whatever the outcome.
     */
    Handler handler = new LookupMoreViewerHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookup_more_viewer);
        campId = getIntent().getStringExtra("CAMPID");
        searchKeyword = "";
        savants = new ArrayList<SavantVO>();
        initViews();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.lookup_more_viewer_title_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.lookup_more_viewer_refresh_layout);
        listView = (LoadMoreListView) findViewById(R.id.lookup_more_viewer_list);
        listView.setDividerHeight(0);
        adapter = new SavantCardAdapter(this, savants);
        listView.setAdapter(adapter);

        titleBar.getTitleText().setText("达人");
        titleBar.getRightTextView().setVisibility(View.GONE);
        titleBar.getLeftButton().setOnClickListener(new LookupMoreViewerCloseListener());
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
    }

    /**
     * Requests the page after cursor, from the camp's savants or from all savants.
     */
    private void requestSavants(String cursor, Callback<SavantResp> callback) {
        SavantService service = ProtocolManager.getInstance().getService(SavantService.class);
        if (TextUtils.isEmpty(campId)) {
            service.getSavantList(cursor, callback);
        } else {
            service.getCampSavantList(campId, cursor, callback);
        }
    }

    private void loadSavants() {
        refreshLayout.setRefreshing(true);
        requestSavants("", new LookupMoreViewerRefreshCallback(this));
    }

    /**
     * Ends the load-more footer's loading state.
     */
    final void finishLoading() {
        listView.onLoadMoreComplete();
    }

    @Override
    public void onRefresh() {
        loadSavants();
    }

    /**
     * Load-more hook of the list.
     */
    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(searchKeyword)) {
            finishLoading();
        } else {
            requestSavants(searchKeyword, new LookupMoreViewerLoadMoreCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (savants.isEmpty()) {
            onRefresh();
        }
    }

    /**
     * Closes the screen from the title bar's back button.
     */
    class LookupMoreViewerCloseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
