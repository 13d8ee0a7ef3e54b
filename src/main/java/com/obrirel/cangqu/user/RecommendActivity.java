/*
 * Shows the users recommended after registration and lets the new user follow them. On create, an
 * empty list is handed to RecommendUserAdapter, and the recommendations are requested through
 * RecommendCallback. Each follow tap in the adapter calls enableSkip, which posts
 * EnableFollowButtonRunnable to the UI thread. "Follow all" sends every listed user id in a single
 * batch to FollowAllCallback, and "skip" opens RecommendLabelActivity and closes this screen.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.RecommendUserVO;
import com.obrirel.cangqu.protocol.service.FollowService;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.user.adapter.RecommendUserAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册后推荐用户: the new user follows recommended users one by one or all at once, then moves on
 * to RecommendLabelActivity. Skipping is possible only after at least one follow tap.
 */
public class RecommendActivity extends CangquBaseActivity implements View.OnClickListener {

    private ListView userList;
    private Button followAllButton;
    TextView skipView;
    RecommendUserAdapter adapter;

    /**
     * The same list object is given to the adapter in initViews, so onCreate has to create it
     * before initViews runs.
     */
    List<RecommendUserVO> recommendUsers;

    private void initViews() {
        skipView = (TextView) findViewById(R.id.skip);
        followAllButton = (Button) findViewById(R.id.follow_all);
        userList = (ListView) findViewById(R.id.recommend_user_list);
        adapter = new RecommendUserAdapter(recommendUsers, this);
        userList.setAdapter(adapter);
        skipView.setOnClickListener(this);
        followAllButton.setOnClickListener(this);
        // This comes after setOnClickListener, which would otherwise leave the skip view clickable
        // from the start.
        skipView.setClickable(false);
    }

    /**
     * 加载注册后推荐的用户
     */
    private void loadUsersAfterReg() {
        ProtocolManager protocolManager = ProtocolManager.getInstance();
        UserService userService = protocolManager.getService(UserService.class);
        userService.getRecommendUserAfterRegister(new RecommendCallback(this));
    }

    /**
     * 全部关注
     */
    private void followAllUsers() {
        loadingDialog.setMessage("正在关注...");
        ProtocolManager protocolManager = ProtocolManager.getInstance();
        FollowService followService = protocolManager.getService(FollowService.class);
        followService.followUserBatch(buildUserIds(), new FollowAllCallback(this));
    }

    private String buildUserIds() {
        // The ids are joined with a trailing '#' after each one: ids 5 and 9 give "5#9#", and an
        // empty list gives "".
        String userIds = "";
        for (int i = 0; i < recommendUsers.size(); i++) {
            userIds += recommendUsers.get(i).getUserId() + "#";
        }
        return userIds;
    }

    /**
     * Called by the adapter after each follow button tap: lets the user skip ahead.
     */
    public void enableSkip() {
        // Going through runOnUiThread lets the adapter call this from any thread while the view is
        // still touched on the UI thread.
        runOnUiThread(new EnableFollowButtonRunnable(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip:
                startActivity(new Intent(this, RecommendLabelActivity.class));
                // The screen is finished so that the next step cannot return to it.
                finish();
                break;
            case R.id.follow_all:
                followAllUsers();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        recommendUsers = new ArrayList<>();
        initViews();
        loadUsersAfterReg();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is ignored: the onboarding steps only go forward.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the default back handling from running.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
