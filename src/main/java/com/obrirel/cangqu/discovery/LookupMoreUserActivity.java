/*
 * Loads recommended users as soon as the screen is created and shows them in a swipe-to-refresh
 * list with a load-more footer. A swipe turns the spinner on and calls loadUsers at once, with no
 * delay, which requests the first page with two empty cursors. Later pages send both userCursor
 * and searchKeyword through a separate load-more callback. There is no onResume reload, so nothing
 * is fetched again unless the user swipes or scrolls to the end.
 */
package com.obrirel.cangqu.discovery;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ImageButton;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.RecommendUserAdapter2;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.UpdateListener;

/**
 * All recommended users, opened from the discovery page's "more" cell. Pages are keyed by two
 * server cursors, the flag (userCursor) and the min id (searchKeyword); both empty means the last
 * page was reached.
 */
public class LookupMoreUserActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    // UI
    private ImageButton closeButton;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;

    // data
    String userCursor;
    String searchKeyword;

    // adapter
    RecommendUserAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookup_more_user);
        userCursor = "";
        searchKeyword = "";
        initViews();
        // The loading dialog's text is set before the first request goes out.
        loadingDialog.setMessage("正在加载...");
        loadUsers();
    }

    private void initViews() {
        closeButton = (ImageButton) findViewById(R.id.imgBtn);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.lookup_more_user_refresh_layout);
        listView = (LoadMoreListView) findViewById(R.id.lookup_more_user_list);
        // No list is passed to this adapter; the activity keeps no user list of its own.
        adapter = new RecommendUserAdapter2(this);
        listView.setAdapter(adapter);

        closeButton.setOnClickListener(new LookupMoreUserCloseListener(this));
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
    }

    /**
     * Requests the first page; the callback replaces the shown users.
     */
    private void loadUsers() {
        ProtocolManager.getInstance().getService(UserService.class).getRecommendUsers("", "", new LookupMoreUserRefreshCallback(this));
    }

    private void loadMoreUsers() {
        ProtocolManager.getInstance().getService(UserService.class).getRecommendUsers(userCursor, searchKeyword, new LookupMoreUserLoadMoreCallback(this));
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        loadUsers();
    }

    /**
     * Load-more hook of the list.
     */
    @Override
    public void onLoadMore() {
        // Paging stops only when both cursors are empty. For example, an empty flag with a min id
        // of "20" still sends a load-more request.
        if (TextUtils.isEmpty(searchKeyword) && TextUtils.isEmpty(userCursor)) {
            listView.onLoadMoreComplete();
        } else {
            loadMoreUsers();
        }
    }
}
