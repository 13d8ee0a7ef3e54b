/*
 * Shows identification requests in a swipe-to-refresh list with a load-more footer. A swipe, or
 * onResume while the list is empty, posts IdentifyListRefreshTask 100 ms later. loadList asks
 * IdentificationService for the first page with an empty cursor and IdentifyListCallback, while
 * loadMoreList sends searchKeyword with IdentifyListLoadMoreCallback. onLoadMore sends nothing
 * while searchKeyword is empty. The views, list and cursor are package-private, so this package's
 * callback and task classes can reach them.
 */
package com.obrirel.cangqu.discovery;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.IdentifyListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationVO;
import com.obrirel.cangqu.protocol.service.IdentificationService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists identification requests, newest first, paged by the server's min id (kept in
 * searchKeyword). A row opens its detail screen through the adapter.
 */
public class IdentifyAppreciateActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    // UI
    private TitleBar titleBar;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;

    // data
    List<CqIdentificationVO> identifyList;
    /**
     * Min id of the last page; empty means there is no further page.
     */
    String searchKeyword;

    // adapter
    IdentifyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_appreciate);
        // Both are set before initViews, because the adapter is built from identifyList there, and
        // an empty cursor means load-more sends nothing before the first page arrives.
        searchKeyword = "";
        identifyList = new ArrayList<CqIdentificationVO>();
        initViews();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.identify_appreciate_title_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.identify_appreciate_refresh_layout);
        listView = (LoadMoreListView) findViewById(R.id.identify_appreciate_list);
        // Zero divider height removes the ListView's own separator lines between identification
        // rows.
        listView.setDividerHeight(0);
        adapter = new IdentifyListAdapter(this, identifyList);
        listView.setAdapter(adapter);

        titleBar.getTitleText().setText("鉴赏");
        titleBar.getRightTextView().setVisibility(View.GONE);
        titleBar.getLeftButton().setOnClickListener(new IdentifyAppreciateCloseListener());
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
    }

    final void loadList() {
        // The empty cursor requests the first page.
        ProtocolManager.getInstance().getService(IdentificationService.class).getIdentifyList("", new IdentifyListCallback(this));
    }

    private void loadMoreList() {
        // Passes the last page's min id, for example "120", so the server continues after that
        // record.
        ProtocolManager.getInstance().getService(IdentificationService.class).getIdentifyList(searchKeyword, new IdentifyListLoadMoreCallback(this));
    }

    @Override
    public void onRefresh() {
        // The refresh work is deferred 100 ms on the main thread's looper instead of running
        // inside the swipe callback.
        new Handler().postDelayed(new IdentifyListRefreshTask(this), 100);
    }

    /**
     * Load-more hook of the list.
     */
    @Override
    public void onLoadMore() {
        // With no cursor there is no further page, so the footer is closed at once and no request
        // goes out.
        if (TextUtils.isEmpty(searchKeyword)) {
            listView.onLoadMoreComplete();
        } else {
            loadMoreList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming with an empty list, including after an empty first page, starts another
        // refresh.
        if (identifyList.isEmpty()) {
            onRefresh();
        }
    }

    /**
     * Closes the screen from the title bar's back button.
     */
    class IdentifyAppreciateCloseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only finishes this activity and returns no result.
            finish();
        }
    }
}
