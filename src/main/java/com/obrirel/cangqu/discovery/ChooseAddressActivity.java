/*
 * Lets the user pick an order address from a paged list, with a back button and a right-hand title
 * action labelled 管理 handled by helper listener classes. Loading follows the other list screens:
 * onResume calls onRefresh while addresses is empty, and onRefresh posts a
 * ChooseAddressRefreshRunnable after 100 ms. loadAddresses fetches the first page with an empty
 * cursor, and onLoadMore continues from pageCursor. The adapter is bound to the addresses list
 * created in onCreate, so that list must exist before initViews runs.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqOrderAddressVO;
import com.obrirel.cangqu.protocol.service.OrderService;
import com.obrirel.cangqu.user.adapter.AddressAdapter;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    // UI
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView addressList;
    private TitleBar titleBar;

    // data
    String pageCursor;
    List<CqOrderAddressVO> addresses;

    // adapter
    AddressAdapter addressAdapter;

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.addressTitlebar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.address_refresh_layout);
        addressList = (LoadMoreListView) findViewById(R.id.addressList);
        addressAdapter = new AddressAdapter(ChooseAddressActivity.this, addresses, true);
        addressList.setAdapter(addressAdapter);
        titleBar.getTitleText().setText("选择收货地址");
        titleBar.getRightTextView().setText("管理");
        refreshLayout.setOnRefreshListener(this);
        addressList.setOnLoadMoreListener(this);

        // Both title-bar actions go to helper listeners that receive this activity, not to an
        // onClick method here.
        titleBar.getLeftButton().setOnClickListener(new ChooseAddressCloseListener(this));
        titleBar.getRightTextView().setOnClickListener(new ChooseAddressAddListener(this));
    }

    final void loadAddresses() {
        ProtocolManager.getInstance().getService(OrderService.class).getOrderAddressList("", new ChooseAddressCallback(this));
    }

    private void loadMoreAddresses() {
        ProtocolManager.getInstance().getService(OrderService.class).getOrderAddressList(pageCursor, new ChooseAddressLoadMoreCallback(this));
    }

    @Override
    public void onLoadMore() {
        // Because pageCursor starts as "" in onCreate, a load-more attempted before any response
        // arrives ends at once without a request.
        if (TextUtils.isEmpty(pageCursor)) {
            // stop load more, reach to last page
            addressList.onLoadMoreComplete();
        } else {
            // load more data
            loadMoreAddresses();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads through onRefresh. Cancelled or other results
        // leave the current list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_pick);

        pageCursor = "";
        addresses = new ArrayList<CqOrderAddressVO>();

        initViews();
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new ChooseAddressRefreshRunnable(this), 100);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A list that is still empty on resume, as on first launch, triggers a load. A filled list
        // is kept.
        if (addresses.isEmpty()) {
            onRefresh();
        }
    }
}
