/*
 * Shows one question and its answers in a single list: the question is drawn into a header view
 * above the answer rows, and data arrives through QuestionService calls whose callbacks are handed
 * this activity. A refresh reloads only the question detail. It runs on a pull-down, on the first
 * resume after creation, or when the answer screen returns a success flag. Paging uses the
 * package-visible cursor field, which this class reads but never assigns, so whoever loads answers
 * must keep it current. bindQuestion reads the question field and must only run once question
 * holds a loaded value.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.adapter.AnswerListAdapter;
import com.obrirel.cangqu.discovery.holder.IdentifyHeaderHolder;
import com.obrirel.cangqu.home.adapter.ImageGridAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;
import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 问题详情页
 */
public class QuestionDetailActivity extends CangquBaseActivity implements
        OnRefreshListener, OnClickListener, UpdateListener {

    /**
     * 回答请求码
     */
    public static int askQuestionRequestCode = 1840;
    /**
     * 问题id
     */
    private Integer questionId;
    /**
     * 问题实体
     */
    CqQuestionVO question;
    /**
     * 回答列表
     */
    LoadMoreListView answerListView;
    /**
     * 回答列表适配器
     */
    AnswerListAdapter answerAdapter;
    /**
     * 下拉刷新
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * 加载更多游标
     */
    String cursor;
    /**
     * 返回键
     */
    private ImageView backButton;
    /**
     * 问题回答数
     */
    private TextView answerCountView;
    /**
     * 问题回答按钮
     */
    private Button answerButton;

    /**
     * 问题头部
     */
    private IdentifyHeaderHolder questionHeader;

    /**
     * 读取id
     *
     * @see #onCreate(Bundle)
     */
    private void readQuestionIdFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The default -1 is boxed into questionId when the extra is missing, so later requests
            // send -1; questionId stays null only if there is no intent at all.
            questionId = intent.getIntExtra("questionIdString", -1);
        }
    }

    /**
     * 初始化
     *
     * @see #onCreate(Bundle)
     */
    private void initViews() {

        answerCountView = (TextView) findViewById(R.id.answer_count);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        answerButton = (Button) findViewById(R.id.question_detail_answer_button);
        backButton = (ImageView) findViewById(R.id.question_detail_back);
        answerListView = (LoadMoreListView) findViewById(R.id.answer_list);
        /* header */
        View header = LayoutInflater.from(this).inflate(R.layout.view_discovery_identify_header, null);
        // The holder owns the header's subviews; initViews must run on it before any setTitle or
        // bindAdapter call in bindQuestion.
        questionHeader = new IdentifyHeaderHolder(this, header);
        questionHeader.initViews();
        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set.
        answerListView.addHeaderView(header);
        answerAdapter = new AnswerListAdapter(this);
        answerListView.setAdapter(answerAdapter);
        // The activity is the load-more listener, so reaching the list end calls onLoadMore and
        // then loadAnswers.
        answerListView.setOnLoadMoreListener(this);
        answerListView.setOnItemClickListener(new QuestionDetailItemClickListener(this));
        answerListView.setOnItemLongClickListener(new QuestionDetailItemLongClickListener(this));
        backButton.setOnClickListener(this);
        answerButton.setOnClickListener(this);

    }

    /**
     * 重新绑定UI
     */
    final void bindQuestion() {
        // The question title is also passed to the answer adapter below, so header and rows show
        // the same title after each rebind.
        questionHeader.setTitle(question.getTitle());
        questionHeader.setSubtitle(question.getDescription());
        List<String> urls = question.getImageUrlList();
        // The image grid is only built when the question has at least one image URL; an empty or
        // null list leaves the header grid untouched.
        if (urls != null && urls.size() > 0) {
            ImageGridAdapter adapter = new ImageGridAdapter(this);
            adapter.setUrls(urls);
            questionHeader.bindAdapter(adapter, urls);
        }
        questionHeader.setFooter(Utils.getTimeStringByTimeStamp(question.getCreateDatetime()));
        answerAdapter.setQuestionTitle(question.getTitle());
        // getAnswerCount must be non-null here; for example, 3 renders as "3个回答".
        answerCountView.setText(question.getAnswerCount().toString() + "个回答");
    }

    /**
     * 加载问题详情
     */
    private void loadQuestionDetail() {
        ProtocolManager.getInstance().getService(QuestionService.class).getQuestionDetail(questionId, new QuestionDetailRefreshCallback(this));
    }

    /**
     * 加载回答，没有游标时结束加载更多
     */
    private void loadAnswers() {
        // A null or empty cursor means there are no further pages, so the list is told loading is
        // finished instead of sending a request. For example, after a page returns cursor "" the
        // next scroll to the end only calls loadComplete.
        if (TextUtils.isEmpty(cursor)) {
            answerListView.loadComplete();
        } else {
            ProtocolManager.getInstance().getService(QuestionService.class).getAnswerList(questionId, cursor, new AnswerListCallback(this));
        }
    }

    /**
     * 删除回答
     *
     * @param answerId
     * @param position
     */
    final void deleteAnswer(int answerId, int position) {
        // The row position goes to the callback with the request so the matching row can be
        // handled once the server replies.
        ProtocolManager.getInstance().getService(QuestionService.class).delAnswer(answerId, new DeleteAnswerCallback(this, position));

    }

    /**
     * 打开回答详情
     *
     * @param answer
     */
    void openAnswerDetail(CqAnswerVO answer) {
        Intent intent = new Intent(this, AnswerEntityDetailActivity.class);
        intent.putExtra("answerDetailIdString", answer.getId());
        MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapViewAnswerDetailAction");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, 0);
    }

    /**
     * 加载更多回答
     */
    @Override
    public void onLoadMore() {
        loadAnswers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the answer screen started from the answer button uses request code 1840, and only
        // RESULT_OK with a true flag triggers a reload; cancelling or a false flag leaves the page
        // as it is.
        if (resultCode == RESULT_OK && requestCode == askQuestionRequestCode) {
            if (data != null) {
                boolean b = data.getBooleanExtra("askQuestionResultString", false);
                if (b) {
                    loadQuestionDetail();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.question_detail_back: {
                // The isFinishing check stops a second tap from calling finish and the exit
                // animation twice.
                if (!isFinishing()) {
                    finish();
                    overridePendingTransition(0, R.anim.slide_right_out);
                }
            }
            break;
            case R.id.question_detail_answer_button: {
                Intent intent = new Intent(this, AnswerActivity.class);
                intent.putExtra("questionIdString", questionId);
                MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapIWantToAnswerButton");
                // The answer screen is started for a result so its outcome reaches
                // onActivityResult under askQuestionRequestCode.
                startActivityForResult(intent, askQuestionRequestCode);
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_question_detail);
        readQuestionIdFromIntent();
        initViews();
    }

    @Override
    public void onRefresh() {
        loadQuestionDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // created comes from the base activity; clearing it after the first load means later
        // resumes, such as returning from an answer detail, do not reload the question.
        if (created) {
            // The shared loading dialog's text is set before the first request goes out.
            loadingDialog.setMessage(getResources().getString(R.string.loading_data_hint));
            onRefresh();
            created = false;
        }
    }


}
