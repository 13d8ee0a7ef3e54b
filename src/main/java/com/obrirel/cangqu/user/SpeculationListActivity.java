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
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.service.CommentService;
import com.obrirel.cangqu.user.adapter.UserAdapter;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the users who gave one view point on a publish. The publish comes in the "publishDetail"
 * extra and the view point in "viewType"; pages are fetched with the smallest id of the last page
 * as the cursor.
 */
public class SpeculationListActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    private ImageView closeButton;

    SwipeRefreshLayout swipeRefresh;

    /**
     * The user list; it loads the next page when scrolled to its end.
     */
    LoadMoreListView titleBar;

    UserAdapter adapter;

    List<User> comments;

    /**
     * Cursor for the next page; empty before the first page arrives.
     */
    String lastCommentId;

    Handler handler = new SpeculationRefreshHandler(this);

    private int publishId;

    private int viewPoint;

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        CqPublishVOV2 publish = (CqPublishVOV2) extras.getSerializable("publishDetail");
        // Without a publish id, publishId stays 0.
        if (publish != null && publish.getPublishId() != null) {
            publishId = publish.getPublishId();
        }
        viewPoint = extras.getInt("viewType");
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.view_point_close);
        closeButton.setOnClickListener(new SpeculationCloseListener(this));
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.speculation_refresh);
        swipeRefresh.setOnRefreshListener(this);
        adapter = new UserAdapter(this);
        titleBar = (LoadMoreListView) findViewById(R.id.speculation_list);
        titleBar.setAdapter(adapter);
        titleBar.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // An empty cursor requests the first page.
        ProtocolManager.getInstance().getService(CommentService.class)
                .getPublishCommentListByViewPoint(publishId, viewPoint, "", new ViewPointFirstPageCallback(this));
    }

    @Override
    public void onLoadMore() {
        // Without a cursor there is no further page, so only the footer is closed.
        if (TextUtils.isEmpty(lastCommentId)) {
            titleBar.onLoadMoreComplete();
        } else {
            ProtocolManager.getInstance().getService(CommentService.class)
                    .getPublishCommentListByViewPoint(publishId, viewPoint, lastCommentId, new ViewPointMoreCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speculation_list);
        comments = new ArrayList<User>();
        lastCommentId = "";
        readExtras();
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
