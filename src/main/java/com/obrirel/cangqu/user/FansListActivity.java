/*
 * Shows the fans of the user whose id arrives in the intent_name_user_id extra, with
 * pull-to-refresh and load-more. The first onResume after creation sets the loading message and
 * calls onRefresh. onRefresh requests the fans with an empty keyword through FansListCallback.
 * Load-more queries again, through FansListMoreCallback, only when keyword is non-empty; otherwise
 * it just ends the loading state. The handler, adapter and list fields have package access for the
 * helper classes built here.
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

public class FansListActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    private String userId;

    UserAdapter fansAdapter;

    List<User> fans;

    private TitleBar titleBar;

    SwipeRefreshLayout refreshLayout;

    LoadMoreListView listView;

    String keyword;

    Handler handler = new FansListHandler(this);

    private void requestFans() {
        FansListCallback callback = new FansListCallback(this);
        FollowService service = ProtocolManager.getInstance().getService(FollowService.class);
        // The empty string is passed as the keyword, so a refresh ignores any current keyword.
        service.getFansList(userId, "", callback);
    }

    private void searchFans() {
        FansListMoreCallback moreCallback = new FansListMoreCallback(this);
        FollowService service = ProtocolManager.getInstance().getService(FollowService.class);
        service.getFansList(userId, keyword, moreCallback);
    }

    private void parseUserId() {
        Bundle args = getIntent().getExtras();
        // No extras gives an empty userId. With extras present, a missing, empty or "0" value
        // leaves userId unassigned, so it stays null.
        if (args == null) {
            userId = "";
        } else {
            String name = args.getString("intent_name_user_id");
            if (!TextUtils.isEmpty(name) && !"0".equals(name)) {
                userId = name;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list_layout);
        fans = new ArrayList<User>();
        keyword = "";
        fansAdapter = new UserAdapter(this);
        listView = (LoadMoreListView)findViewById(R.id.activity_fans_list_listview_id);
        listView.setAdapter(fansAdapter);
        listView.setOnLoadMoreListener(this);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.activity_fans_list_refresh_id);
        refreshLayout.setOnRefreshListener(this);
        titleBar = (TitleBar)findViewById(R.id.activity_fans_list_title_layout_id);
        titleBar.setWidgetClick(new FansListClickListener(this));
        // parseUserId runs at the end of onCreate, before the first onResume sends a request that
        // uses userId.
        parseUserId();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.fans_list, menu);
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
        requestFans();
    }

    @Override
    public void onLoadMore() {
        // With an empty keyword no request is made, and the list's loading state is ended at once.
        if(TextUtils.isEmpty(keyword)) {
            listView.finishLoading();
        } else {
            searchFans();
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
