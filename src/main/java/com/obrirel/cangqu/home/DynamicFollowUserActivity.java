/*
 * Lists the users that a given user follows, paging through DynamicService.getDynamicFollowUser
 * with a cursor string. The first page is requested with an empty cursor, both on create and on
 * pull-to-refresh. Later pages pass the shared cursor field, and an empty cursor stops paging by
 * marking the list load complete. The handler and callback objects receive this activity and work
 * on its package-visible fields (listView, refreshLayout, cursor, adapter). The screen title is
 * built from the nickname extra.
 */
package com.obrirel.cangqu.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.adapter.UserListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqRecommendOrNearUserVO;
import com.obrirel.cangqu.protocol.service.DynamicService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户关注的人的列表
 */
public class DynamicFollowUserActivity extends CangquBaseActivity implements  SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    private RelativeLayout backLayout;
    private TextView titleView;
    private int userId;
    private String title;
    private List<CqRecommendOrNearUserVO> users;
    LoadMoreListView listView;
    SwipeRefreshLayout refreshLayout;
    String cursor;
    UserListAdapter adapter;
    /**
     * Messages sent to this handler are processed by DynamicFollowUserHandler, which holds this
     * activity.
     */
    Handler handler = new DynamicFollowUserHandler(this);

    /**
     * 刷新数据项
     */
    private void loadFirstPage(int userId) {

        // The loading message appears only while no users are held, so a refresh over a filled
        // list shows no dialog. loadingDialog belongs to the base activity.
        if (users.isEmpty()) {
            loadingDialog.setMessage(getString(R.string.loading_message));
        }

        // An empty cursor asks for the list from the start.
        ProtocolManager.getInstance().getService(DynamicService.class)
                .getDynamicFollowUser(userId,"", new DynamicFollowUserRefreshCallback(this));
    }

    private void loadMoreUsers(int userId, String cursor) {
        // A null or empty cursor means there is no further page, so the list is told loading is
        // done and no request is made.
        if(TextUtils.isEmpty(cursor)){
            listView.setLoadComplete();
            return;
        }
        ProtocolManager.getInstance().getService(DynamicService.class)
                .getDynamicFollowUser(userId,cursor, new DynamicFollowUserLoadMoreCallback(this));
    }

    private void initData() {
        // Because the cursor starts empty, a load-more fired before the first page arrives ends at
        // once.
        cursor ="";
        title= getIntent().getStringExtra("userNickName");
        // For example, "abcdefgh" becomes "abcdef...关注的人"; a name of exactly 6 characters also
        // gets "...". A null nickname takes the else branch and gives "null关注的人".
        if(title!=null && title.length() >= 6){
            title = title.substring(0,6)+"...关注的人";
        }else{
            title = title + "关注的人";
        }
        // Defaults to 0 when the extra is missing.
        userId = getIntent().getIntExtra("userId",0);
    }

    private void initViews(){
        backLayout = (RelativeLayout)findViewById(R.id.close_layout);
        titleView = (TextView)findViewById(R.id.title_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        adapter = new UserListAdapter(this);
        listView = (LoadMoreListView) findViewById(R.id.contact_list);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);
        titleView.setText(title);
        refreshLayout.setOnRefreshListener(this);
        backLayout.setOnClickListener(new DynamicFollowUserCloseListener(this));
        // The first load runs last, after listView and refreshLayout exist, because the callbacks
        // may touch them.
        loadFirstPage(userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_user);
        // users must exist before initViews, whose loadFirstPage call reads users.isEmpty().
        users = new ArrayList<CqRecommendOrNearUserVO>();
        initData();
        initViews();
    }

    /**
     * 刷新数据项
     */
    @Override
    public void onRefresh() {
        // Calls setLoadComplete before reloading from an empty cursor, the same call loadMoreUsers
        // makes when paging ends.
        listView.setLoadComplete();
        loadFirstPage(userId);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The cursor field is the only paging state; loadMoreUsers stops when it is empty.
        loadMoreUsers(userId, cursor);
    }

}
