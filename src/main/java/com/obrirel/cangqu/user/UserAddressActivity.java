package com.obrirel.cangqu.user;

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

/**
 * 收货地址管理: the user's delivery addresses, paged. A row opens it in the editor, and the title
 * bar's right text adds a new one. The screen returns RESULT_OK when any address changed.
 */
public class UserAddressActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    private TitleBar titleBar;

    SwipeRefreshLayout swipeRefresh;

    LoadMoreListView listView;

    List<CqOrderAddressVO> addresses;

    AddressAdapter adapter;

    /**
     * Cursor for the next page; empty means there is none.
     */
    String keyword;

    /**
     * Set once the editor reports a saved or deleted address.
     */
    boolean addressChanged;

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.user_address_title_bar);
        titleBar.getTitleText().setText("收货地址");
        titleBar.getRightTextView().setText("添加");
        titleBar.getLeftButton().setOnClickListener(new AddressBackListener(this));
        titleBar.getRightTextView().setOnClickListener(new AddressAddListener(this));
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.user_address_refresh);
        swipeRefresh.setOnRefreshListener(this);
        listView = (LoadMoreListView) findViewById(R.id.user_address_list);
        // false keeps the rows in edit mode, so a tap opens the address editor.
        adapter = new AddressAdapter(this, addresses, false);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);
    }

    /**
     * Requests the first page; OrderAddressCallback replaces the list with it.
     */
    final void loadAddresses() {
        ProtocolManager.getInstance().getService(OrderService.class)
                .getOrderAddressList("", new OrderAddressCallback(this));
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(keyword)) {
            // Last page reached.
            listView.onLoadMoreComplete();
        } else {
            ProtocolManager.getInstance().getService(OrderService.class)
                    .getOrderAddressList(keyword, new AddressListCallback(this));
        }
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new AddressRefreshTask(this), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor answers request code 1 with RESULT_OK after a save or delete.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            addressChanged = true;
            onRefresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Same result as the title bar's back button.
        if (addressChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_address);
        // Both must be set before initViews, which hands the list to the adapter.
        keyword = "";
        addresses = new ArrayList<CqOrderAddressVO>();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads automatically only while the list is empty.
        if (addresses.isEmpty()) {
            onRefresh();
        }
    }
}
