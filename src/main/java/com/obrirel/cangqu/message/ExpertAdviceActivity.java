/*
 * Lists expert comments for one publish item, with paging and pull-to-refresh. The publish id
 * comes from a CqPublishVO serialized under "expertAdviceDetail". The first page is requested with
 * an empty cursor, and later pages use the keyword field as the cursor; an empty keyword ends
 * load-more with no request. The first load is started from onResume by way of the inherited
 * created flag, not from onCreate.
 */
package com.obrirel.cangqu.message;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.adapter.CommentAdapter2;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqPublishVO;
import com.obrirel.cangqu.protocol.service.CommentService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.UpdateListener;

/**
 * 专家建议
 *
 */
public class ExpertAdviceActivity extends CangquBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    SwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;

    CommentAdapter2 adapter;
    /**
     * Paging cursor for the next request; this class never assigns it, so it holds whatever the
     * callbacks store.
     */
    String keyword;
    /**
     * Stays 0 when the extras hold no CqPublishVO.
     */
    private int publishId;

    Handler handler = new ExpertRefreshHandler(this);

    /**
     * Used by onRefresh; the empty cursor asks for the first page.
     */
    private void loadExpertComments(int publishId) {
        ProtocolManager
                .getInstance()
                .getService(CommentService.class)
                .getInitExpertPublishCommentList(publishId, "",
                        new ExpertCommentRefreshCallback(this));
    }

    private void loadExpertCommentsPage(int publishId) {
        if (TextUtils.isEmpty(keyword)) {
            listView.onLoadMoreComplete();
        } else {
            ProtocolManager
                    .getInstance()
                    .getService(CommentService.class)
                    .getInitExpertPublishCommentList(publishId, this.keyword,
                            new ExpertCommentListCallback(this));
        }
    }

    private void initViews() {
        // Runs first so that publishId is set before any refresh or load-more can use it.
        initArguments();

        adapter = new CommentAdapter2(this);
        listView = (LoadMoreListView) findViewById(R.id.expert_comment_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.expert_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);

        ImageView closeButton = (ImageView) findViewById(R.id.expert_back_button);
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    private void initArguments() {
        Bundle arguments = getIntent().getExtras();
        CqPublishVO headerVO = (CqPublishVO) arguments
                .getSerializable("expertAdviceDetail");
        if (headerVO != null) {

            this.publishId = headerVO.getPublishId();
        }
    }

    @Override
    public void onLoadMore() {
        loadExpertCommentsPage(this.publishId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_expert_advice);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is reported as handled but does nothing.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        loadExpertComments(publishId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so only one resume per set flag triggers a load
        // and later resumes keep the list as it is.
        if (created) {
            created = false;
            onRefresh();
        }
    }

}
