package com.obrirel.cangqu.discovery;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.QuestionListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

/**
 * The question and answer list. The optional "typeId" extra narrows it to one question type.
 * Pages are keyed by the server's min id, kept in searchKeyword.
 */
public class QuestionAndAnswerActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    // UI
    private TitleBar titleBar;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;

    // data
    /**
     * Null leaves the type out of the request, which lists every type.
     */
    private String typeId;
    /**
     * Min id of the last page; empty means there is no further page.
     */
    String searchKeyword;

    // adapter
    QuestionListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_and_answer);
        typeId = getIntent().getStringExtra("typeId");
        searchKeyword = "";
        initViews();
        loadingDialog.setMessage("正在加载...");
        loadQuestions();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.question_answer_title_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.question_answer_refresh_layout);
        listView = (LoadMoreListView) findViewById(R.id.question_answer_list);
        adapter = new QuestionListAdapter(this);
        listView.setAdapter(adapter);

        titleBar.getTitleText().setText("问答");
        titleBar.getRightTextView().setVisibility(View.GONE);
        titleBar.getLeftButton().setOnClickListener(new QuestionAnswerCloseListener());
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
    }

    /**
     * Requests the first page; the callback replaces the questions shown.
     */
    private void loadQuestions() {
        ProtocolManager.getInstance().getService(QuestionService.class).getQuestionList("", typeId, new QuestionAnswerRefreshCallback(this));
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        loadQuestions();
    }

    /**
     * Load-more hook of the list.
     */
    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(searchKeyword)) {
            listView.onLoadMoreComplete();
        } else {
            ProtocolManager.getInstance().getService(QuestionService.class).getQuestionList(searchKeyword, typeId, new QuestionAnswerLoadMoreCallback(this));
        }
    }

    /**
     * Closes the screen from the title bar's back button.
     */
    class QuestionAnswerCloseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
