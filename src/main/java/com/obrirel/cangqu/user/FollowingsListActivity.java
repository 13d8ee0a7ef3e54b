/*
 * Shows the users followed by the user whose id arrives in the intent_name_user_id extra, with
 * pull-to-refresh and load-more. The first onResume after creation sets the loading message and
 * calls onRefresh. onRefresh requests the followings with an empty keyword through
 * FollowingsListCallback. Load-more queries again, through FollowingsListMoreCallback, only when
 * keyword is non-empty; otherwise it just ends the loading state. The handler, adapter and list
 * fields have package access for the helper classes built here.
 */
package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.FollowService;
import com.obrirel.cangqu.user.adapter.UserAdapter;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

public class FollowingsListActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    private String userId;

    UserAdapter followingsAdapter;

    List<User> followings;

    private TitleBar titleBar;

    SwipeRefreshLayout refreshLayout;

    LoadMoreListView listView;

    String keyword;

    Handler handler = new FollowingsListHandler(this);

    private void requestFollowings() {
        FollowingsListCallback callback = new FollowingsListCallback(this);
        FollowService service = ProtocolManager.getInstance().getService(FollowService.class);
        // The empty string is passed as the keyword, so a refresh ignores any current keyword.
        service.getFollowList(userId, "", callback);
    }

    private void searchFollowings() {
        FollowingsListMoreCallback moreCallback = new FollowingsListMoreCallback(this);
        FollowService service = ProtocolManager.getInstance().getService(FollowService.class);
        service.getFollowList(userId, keyword, moreCallback);
    }

    private void parseUserId() {
        Bundle args = getIntent().getExtras();
        // Every path sets userId. No extras, a missing or empty value, or "0" give the empty
        // string, so "0" becomes "". Any other value is used as it is.
        if (args == null) {
            userId = "";
        } else {
            String name = args.getString("intent_name_user_id");
            if (TextUtils.isEmpty(name) || "0".equals(name)) {
                userId = "";
            } else {
                userId = name;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followings_list_layout);
        followings = new ArrayList<User>();
        keyword = "";
        followingsAdapter = new UserAdapter(this);
        listView = (LoadMoreListView)findViewById(R.id.activity_followings_list_listview_id);
        listView.setAdapter(followingsAdapter);
        listView.setOnLoadMoreListener(this);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.activity_followings_list_refresh_id);
        refreshLayout.setOnRefreshListener(this);
        titleBar = (TitleBar)findViewById(R.id.activity_followings_list_title_layout_id);
        titleBar.setWidgetClick(new FollowingsListClickListener(this));
        // parseUserId runs at the end of onCreate, before the first onResume sends a request that
        // uses userId.
        parseUserId();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.followings_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        requestFollowings();
    }

    @Override
    public void onLoadMore() {
        // With an empty keyword no request is made, and the list's loading state is ended at once.
        if(TextUtils.isEmpty(keyword)) {
            listView.finishLoading();
        } else {
            searchFollowings();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The created flag comes from the base activity. Clearing it limits the automatic load to
        // the first resume, so returning to this screen does not reload.
        if(created) {
            loadingDialog.setMessage(getResources().getString(R.string.cq_dialog_loading));
            onRefresh();
            created = false;
        }
    }
}
