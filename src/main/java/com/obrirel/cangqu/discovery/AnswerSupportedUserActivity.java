package com.obrirel.cangqu.discovery;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ImageView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.user.adapter.UserAdapter;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Users who supported one answer (int extra "answerId"). Pages are keyed by the latest date-time
 * of the previous page, kept in lastUserId.
 */
public class AnswerSupportedUserActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    // UI
    private ImageView closeButton;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView userList;

    // data
    private int answerId;
    List<User> users;
    /**
     * Cursor for the next page; empty means there is no further page.
     */
    String lastUserId;

    // adapter
    UserAdapter userAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_supported_user);
        answerId = getIntent().getIntExtra("answerId", 0);
        lastUserId = "";
        users = new ArrayList<User>();
        initViews();
        loadingDialog.setMessage("正在加载...");
        loadUsers();
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.close);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.supported_user_refresh_layout);
        userList = (LoadMoreListView) findViewById(R.id.supported_user_list);
        userAdapter = new UserAdapter(this);
        userList.setAdapter(userAdapter);

        closeButton.setOnClickListener(new CloseClickListener2(this));
        refreshLayout.setOnRefreshListener(this);
        userList.setOnLoadMoreListener(this);
    }

    /**
     * Requests the first page; the callback replaces the list.
     */
    private void loadUsers() {
        ProtocolManager.getInstance().getService(QuestionService.class).getAnswerSupportUser(answerId, "", new SupportedUserRefreshCallback(this));
    }

    final void dismissLoading() {
        loadingDialog.dismiss();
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
        if (TextUtils.isEmpty(lastUserId)) {
            userList.onLoadMoreComplete();
        } else {
            ProtocolManager.getInstance().getService(QuestionService.class).getAnswerSupportUser(answerId, lastUserId, new SupportedUserLoadMoreCallback(this));
        }
    }
}
