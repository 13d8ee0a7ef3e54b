package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.QuestionListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqCollectVO;
import com.obrirel.cangqu.protocol.service.CollectsService;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.user.adapter.CollectAdapter;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏, in two tabs: collected publishes and collected answers. Each tab has its own list,
 * spinner and paging cursor; pull-to-refresh and load-more act on the tab shown.
 */
public class UserCollectionActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener, View.OnClickListener {

    private TitleBar titleBar;

    private TextView collectTab;

    private TextView answerTab;

    SwipeRefreshLayout collectRefresh;

    LoadMoreListView collectListView;

    CollectAdapter collectAdapter;

    List<CqCollectVO> collects;

    /**
     * Cursor for the next page of collected publishes; empty means there is none.
     */
    String lastCollectId;

    SwipeRefreshLayout answerRefresh;

    LoadMoreListView answerListView;

    QuestionListAdapter answerAdapter;

    /**
     * Cursor for the next page of collected answers; empty means there is none.
     */
    String lastAnswerId;

    Handler handler = new CollectionHandler(this);

    private boolean showingAnswers;

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.collection_title_bar);
        titleBar.setWidgetClick(new CollectionClickListener(this));
        collectTab = (TextView) findViewById(R.id.collection_tab_collect);
        collectTab.setOnClickListener(this);
        answerTab = (TextView) findViewById(R.id.collection_tab_answer);
        answerTab.setOnClickListener(this);

        collectRefresh = (SwipeRefreshLayout) findViewById(R.id.collection_collect_refresh);
        collectRefresh.setOnRefreshListener(this);
        collectAdapter = new CollectAdapter(this);
        collectListView = (LoadMoreListView) findViewById(R.id.collection_collect_list);
        collectListView.setAdapter(collectAdapter);
        collectListView.setOnLoadMoreListener(this);

        answerRefresh = (SwipeRefreshLayout) findViewById(R.id.collection_answer_refresh);
        answerRefresh.setOnRefreshListener(this);
        answerAdapter = new QuestionListAdapter(this);
        answerListView = (LoadMoreListView) findViewById(R.id.collection_answer_list);
        answerListView.setAdapter(answerAdapter);
        answerListView.setOnLoadMoreListener(this);
    }

    /**
     * Shows one tab and hides the other, and marks the chosen tab's title.
     */
    private void showTab(boolean answers) {
        showingAnswers = answers;
        int selected = getResources().getColor(R.color.theme_caption_a);
        int unselected = getResources().getColor(R.color.theme_tab_heading_normal);
        collectTab.setTextColor(answers ? unselected : selected);
        answerTab.setTextColor(answers ? selected : unselected);
        collectRefresh.setVisibility(answers ? View.GONE : View.VISIBLE);
        answerRefresh.setVisibility(answers ? View.VISIBLE : View.GONE);
    }

    /**
     * First page of collected publishes; CollectionLoadCallback replaces the list with it.
     */
    private void loadCollects() {
        collectRefresh.setRefreshing(true);
        ProtocolManager.getInstance().getService(CollectsService.class)
                .getCollectList("", new CollectionLoadCallback(this));
    }

    /**
     * First page of collected answers; CollectionQuestionLoadCallback replaces the list with it.
     */
    private void loadAnswers() {
        answerRefresh.setRefreshing(true);
        ProtocolManager.getInstance().getService(QuestionService.class)
                .getCollectAnswerList("", new CollectionQuestionLoadCallback(this));
    }

    @Override
    public void onRefresh() {
        if (showingAnswers) {
            loadAnswers();
        } else {
            loadCollects();
        }
    }

    @Override
    public void onLoadMore() {
        // Only the list of the tab shown can be scrolled to its end.
        if (showingAnswers) {
            if (TextUtils.isEmpty(lastAnswerId)) {
                answerListView.onLoadMoreComplete();
            } else {
                ProtocolManager.getInstance().getService(QuestionService.class)
                        .getCollectAnswerList(lastAnswerId, new CollectionQuestionMoreCallback(this));
            }
        } else {
            if (TextUtils.isEmpty(lastCollectId)) {
                collectListView.onLoadMoreComplete();
            } else {
                ProtocolManager.getInstance().getService(CollectsService.class)
                        .getCollectList(lastCollectId, new CollectionMoreCallback(this));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collection_tab_collect:
                showTab(false);
                break;
            case R.id.collection_tab_answer:
                showTab(true);
                // The answers are fetched the first time their tab is opened.
                if (answerAdapter.isEmpty()) {
                    loadAnswers();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collection);
        collects = new ArrayList<CqCollectVO>();
        lastCollectId = "";
        lastAnswerId = "";
        initViews();
        showTab(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume loads the publishes with the loading dialog; the callbacks close it.
        if (created) {
            created = false;
            loadingDialog.setMessage(getResources().getString(R.string.cq_dialog_loading));
            loadCollects();
        }
    }
}
