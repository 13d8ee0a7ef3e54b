/*
 * Lists magic-shop products in a pull-to-refresh, load-more list fed by
 * `OrderService.getMagicShopList`, paged by a cursor string. `onCreate` creates `products` before
 * `initViews`, so the adapter wraps that same list for the refresh and load-more callbacks to
 * fill. Every `onResume` triggers a refresh through a runnable posted 100 ms later. Title-bar and
 * bottom-button clicks go to helper listener classes given this activity.
 */
package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.ProductListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqProductVO;
import com.obrirel.cangqu.protocol.service.OrderService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

public class UserMagicShopActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    private TitleBar titleBar;

    private RelativeLayout footerLayout;

    SwipeRefreshLayout refreshLayout;

    LoadMoreListView listView;

    /**
     * Next-page token; empty means the last page was reached.
     */
    String cursor;

    TextView tipView;

    private TextView actionView;

    /**
     * Same instance the adapter holds, so it must exist before `initViews` builds the adapter.
     */
    List<CqProductVO> products;

    ProductListAdapter adapter;

    private void initViews() {
        this.tipView = (TextView) this.findViewById(R.id.empty_view_text);
        this.footerLayout = (RelativeLayout) this.findViewById(R.id.bottom_layout);
        this.actionView = (TextView) this.findViewById(R.id.bottom_button);
        this.titleBar = (TitleBar) this.findViewById(R.id.titlebar);
        this.refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.magic_shop_swipeRefresh);
        this.listView = (LoadMoreListView) this.findViewById(R.id.magic_shop_listView);
        this.adapter = new ProductListAdapter(this, this.products);
        this.listView.setAdapter(this.adapter);
        this.refreshLayout.setOnRefreshListener(this);
        this.listView.setOnLoadMoreListener(this);
        this.titleBar.setWidgetClick(new MagicShopClickListener(this));
        this.actionView.setOnClickListener(new MagicShopRecordClickListener(this));
    }

    /**
     * An empty cursor always requests the first page.
     */
    final void loadMagicShops() {
        ProtocolManager.getInstance().getService(OrderService.class).getMagicShopList("", new MagicShopRefreshCallback(this));
    }

    private void loadMoreMagicShops() {
        ProtocolManager.getInstance().getService(OrderService.class).getMagicShopList(this.cursor, new MagicShopLoadMoreCallback(this));
    }

    @Override
    public void onLoadMore() {
        // With no cursor there is nothing to fetch, so the footer is closed immediately instead of
        // waiting on a callback.
        if (TextUtils.isEmpty(this.cursor)) {
            listView.onLoadMoreComplete();
        } else {
            loadMoreMagicShops();
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_magic_shop);
        // Set before `initViews`; the adapter would otherwise receive null.
        this.products = new ArrayList();
        this.cursor = "";
        this.initViews();
    }

    @Override
    public void onRefresh() {
        (new Handler()).postDelayed(new MagicShopRefreshRunnable(this), 100L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, not only the first time.
        this.onRefresh();
    }
}
