/*
 * Shows a question list for the user id passed in the intent, loaded from
 * `QuestionService.getMyQuestionList` and paged by a cursor. The first load happens on the first
 * `onResume` after creation, gated by the inherited `created` flag. Later loads come from
 * pull-to-refresh or from the list's load-more callback. Refresh and load-more use separate
 * callback classes that receive this activity.
 */
package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.QuestionListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

public class UserMyQuestionsActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener {

    private TitleBar titleBar;

    /**
     * Set to "" in `onCreate`, then overwritten from the intent by `readExtras`.
     */
    public String userId;

    SwipeRefreshLayout refreshLayout;

    LoadMoreListView listView;

    QuestionListAdapter adapter;

    String cursor;

    /**
     * `getStringExtra` returns null when "USERID" is absent, which replaces the "" set in
     * `onCreate`. The title is changed only when the boolean extra is true.
     */
    private void readExtras() {
        boolean IsMyself = this.getIntent().getBooleanExtra("IsMyselfAsk", false);
        this.userId = this.getIntent().getStringExtra("USERID");

        if (IsMyself) {
            this.titleBar.getTitleText().setText("\u6211\u7684\u95ee\u7b54");
        }

    }

    /**
     * Requests the first page with an empty cursor; the loading message is set only while the
     * adapter has no rows.
     */
    private void loadQuestions() {
        if (this.adapter.isEmpty()) {
            loadingDialog.setMessage(this.getResources().getString(R.string.bottom_progressTips1));
        }

        ProtocolManager.getInstance().getService(QuestionService.class).getMyQuestionList("", this.userId, new MyQuestionsRefreshCallback(this));
    }

    private void loadMoreQuestions() {
        // An empty or null cursor means no further page, so the footer is closed without a
        // request.
        if (TextUtils.isEmpty(this.cursor)) {
            listView.onLoadMoreComplete();
        } else {
            ProtocolManager.getInstance().getService(QuestionService.class).getMyQuestionList(this.cursor, this.userId, new MyQuestionsLoadMoreCallback(this));
        }

    }

    @Override
    public void onLoadMore() {
        this.loadMoreQuestions();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_my_question);
        this.userId = "";
        this.cursor = "";
        this.titleBar = (TitleBar) this.findViewById(R.id.question_title_bar);
        this.refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.question_my_swiperefresh);
        this.listView = (LoadMoreListView) this.findViewById(R.id.question_my_list_view);
        this.adapter = new QuestionListAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnLoadMoreListener(this);
        this.refreshLayout.setOnRefreshListener(this);
        this.titleBar.setWidgetClick(new MyQuestionsBackClickListener(this));
        // Runs last because it writes to `titleBar`, which must already be found.
        this.readExtras();
    }

    @Override
    public void onRefresh() {
        this.loadQuestions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // `created` is cleared here so later resumes do not reload. The spinner is turned on by
        // hand because no swipe gesture started this load.
        if (this.created) {
            this.created = false;
            this.refreshLayout.setRefreshing(true);
            this.loadQuestions();
        }

    }

}
