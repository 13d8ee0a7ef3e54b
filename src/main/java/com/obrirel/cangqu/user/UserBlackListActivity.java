package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ImageView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.BlacklistService;
import com.obrirel.cangqu.user.adapter.BlacklistAdapter;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单: the users this user has blocked, paged. Each row can take its user off the list.
 */
public class UserBlackListActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    private ImageView backButton;

    SwipeRefreshLayout swipeRefresh;

    /**
     * Its adapter is a BlacklistAdapter, wrapped by the list because of the load-more footer.
     */
    LoadMoreListView listView;

    List<User> blackUsers;

    /**
     * Cursor for the next page; empty before the first page arrives.
     */
    String keyword;

    Handler handler = new BlackListHandler(this);

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.activity_blacklist_back);
        backButton.setOnClickListener(new BlackListClickListener(this));
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.blacklist_refresh);
        swipeRefresh.setOnRefreshListener(this);
        listView = (LoadMoreListView) findViewById(R.id.blacklist_list);
        listView.setAdapter(new BlacklistAdapter(this));
        listView.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // The spinner is set here too, because onResume calls this without a swipe.
        swipeRefresh.setRefreshing(true);
        ProtocolManager.getInstance().getService(BlacklistService.class)
                .getBlackList("", new BlackListLoadCallback(this));
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(keyword)) {
            listView.onLoadMoreComplete();
        } else {
            ProtocolManager.getInstance().getService(BlacklistService.class)
                    .getBlackList(keyword, new BlackListMoreCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist);
        blackUsers = new ArrayList<User>();
        keyword = "";
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on the first resume only; pull-to-refresh reloads after that.
        if (created) {
            created = false;
            onRefresh();
        }
    }
}
