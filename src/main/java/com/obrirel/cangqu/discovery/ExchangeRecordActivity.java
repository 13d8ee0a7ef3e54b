/*
 * Shows the user's exchange records in a swipe-to-refresh list that loads further pages on scroll.
 * A refresh, started by a swipe or by onResume while the list is empty, is deferred 100 ms through
 * RefreshRecordRunnable. loadRecords asks OrderService for the first page with an empty cursor,
 * while loadMoreRecords passes searchKeyword for the following ones. The views, list and cursor
 * are package-private, so the callback and runnable classes of this package can reach them.
 */
package com.obrirel.cangqu.discovery;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.OrderAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqOrderVO;
import com.obrirel.cangqu.protocol.service.OrderService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's magic-shop exchange records, paged by the server's min id (kept in searchKeyword).
 */
public class ExchangeRecordActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    // UI
    private TitleBar titleBar;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;

    // data
    List<CqOrderVO> records;
    /**
     * Min id of the last page; empty means there is no further page.
     */
    String searchKeyword;

    // adapter
    OrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        // The cursor and the list are set before initViews, which hands the list to OrderAdapter.
        // The empty cursor also keeps load-more from sending a request before any page has come
        // back.
        searchKeyword = "";
        records = new ArrayList<CqOrderVO>();
        initViews();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.exchange_record_title_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.exchange_record_refresh_layout);
        listView = (LoadMoreListView) findViewById(R.id.exchange_record_list);
        adapter = new OrderAdapter(this, records);
        listView.setAdapter(adapter);

        titleBar.getTitleText().setText("兑换记录");
        titleBar.getRightTextView().setVisibility(View.GONE);
        titleBar.getLeftButton().setOnClickListener(new ExchangeRecordBackListener(this));
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
    }

    final void loadRecords() {
        // The empty cursor requests the first page.
        ProtocolManager.getInstance().getService(OrderService.class).getOrderRecordList("", new OrderRecordRefreshCallback(this));
    }

    private void loadMoreRecords() {
        // Sends the saved min id so the next page follows the last one shown, and uses its own
        // callback class, separate from the first-page callback.
        ProtocolManager.getInstance().getService(OrderService.class).getOrderRecordList(searchKeyword, new OrderRecordLoadMoreCallback(this));
    }

    @Override
    public void onRefresh() {
        // The new Handler is bound to the calling thread's looper, the main thread here, and runs
        // RefreshRecordRunnable 100 ms later.
        new Handler().postDelayed(new RefreshRecordRunnable(this), 100);
    }

    /**
     * Load-more hook of the list.
     */
    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(searchKeyword)) {
            listView.onLoadMoreComplete();
        } else {
            loadMoreRecords();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume with an empty list starts a refresh, so a first page that came back empty
        // is requested again each time the screen returns.
        if (records.isEmpty()) {
            onRefresh();
        }
    }
}
