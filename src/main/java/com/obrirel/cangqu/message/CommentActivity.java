/*
 * Shows the comment thread for either a publish item or an answer and handles loading, paging,
 * posting, reporting and deleting its comments. The "commentType" extra picks the mode, and each
 * action then branches to the matching CommentService or QuestionService call. Replies come back
 * through callback objects that are given this activity, and they work on its package-visible
 * fields such as adapter, listView, lastId and handler. onCreate sends the first load request from
 * initArguments before initViews creates the adapter and list. lastId is the paging cursor, and an
 * empty value means there is no further page.
 */
package com.obrirel.cangqu.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.adapter.CommentAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.CommentService;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.user.UserProsecuteActivity;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.UpdateListener;
import com.umeng.analytics.MobclickAgent;

public class CommentActivity extends CangquBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, UpdateListener {
    // 0: publish comments, 1: answer comments
    private int commentType;
    /**
     * Only the id that matches the mode is read from the extras, so the other id keeps its -1
     * default.
     */
    private int publishId = -1;
    private int answerId = -1;

    private TextView submitButton;
    /**
     * Passed unchanged to both submit calls; this class never assigns it, so it stays null unless
     * other code in the package sets it.
     */
    String replyTo;
    EditText commentEdit;
    LoadMoreListView listView;

    CommentAdapter adapter;
    /**
     * Cursor for the next page; loadPublishCommentsPage and loadAnswerCommentsPage send no request
     * while it is null or empty.
     */
    String lastId;
    SwipeRefreshLayout refreshLayout;

    /**
     * Built with this activity so that callbacks can post UI updates back to it.
     */
    Handler handler = new CommentRefreshHandler(this);

    /**
     * The empty cursor asks for the first page; both initArguments and onRefresh use this, so a
     * pull-to-refresh reloads from the start.
     */
    void loadPublishComments(int publishId) {
        ProtocolManager.getInstance()
                .getService(CommentService.class)
                .getPublishCommentList(publishId, "",
                        new CommentListCallback(this));
    }

    final void loadAnswerComments() {
        ProtocolManager.getInstance()
                .getService(QuestionService.class)
                .getAnswerCommentList(this.answerId, "",
                        new AnswerCommentListCallback(this));
    }

    /**
     * With no cursor, the load-more footer is closed at once, so a scroll past the end with no
     * further page makes no network call.
     */
    private void loadPublishCommentsPage(int publishId) {
        if (TextUtils.isEmpty(lastId)) {
            listView.onLoadMoreComplete();
        } else {
            ProtocolManager.getInstance()
                    .getService(CommentService.class)
                    .getPublishCommentList(publishId, lastId,
                            new CommentListRefreshCallback(this));
        }
    }

    private void loadAnswerCommentsPage() {
        if (TextUtils.isEmpty(lastId)) {
            listView.onLoadMoreComplete();
        } else {
            ProtocolManager.getInstance()
                    .getService(QuestionService.class)
                    .getAnswerCommentList(this.answerId, lastId,
                            new AnswerCommentCallback(this));
        }
    }

    /**
     * Answer comments are tied to the answerId field, while publish comments take their id as a
     * parameter.
     */
    private void submitAnswerComment(String comment, String replyTo) {
        ProtocolManager.getInstance()
                .getService(QuestionService.class)
                .commentAnswer(this.answerId, comment, replyTo,
                        new CommentCallback(this));
    }

    public void publishComment(int publishId, String comment, String replyTo,
            String replyName) {
        ProtocolManager.getInstance()
                .getService(CommentService.class)
                .commentPublish(publishId, comment, replyTo,
                        new CommentPublishCallback(this, publishId));
    }

    /**
     * Code 0 shows a 3000 ms success tip through showDialog, code 1 shows a 1000 ms failure tip
     * without it, and any other code shows nothing.
     */
    final void showCommentResult(int code) {
        switch (code) {
            case 0:
                showDialog(RegionPickerDialogs.showTimedDialog(
                        CommentActivity.this, R.drawable.tips_ok, "评论成功", 3000,
                        true, null));
                break;
            case 1:
                RegionPickerDialogs.showTimedDialog(CommentActivity.this,
                        R.drawable.tips_fail, "评论失败", 1000, true, null);
                break;
            default:
                break;
        }
    }

    private void initViews() {
        adapter = new CommentAdapter(this);

        submitButton = (TextView) findViewById(R.id.submit);
        commentEdit = (EditText) findViewById(R.id.comment_edit);
        listView = (LoadMoreListView) findViewById(R.id.comment_list);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(this);

        ImageView closeButton = (ImageView) findViewById(R.id.back_button);
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        listView.setOnItemClickListener(new CommentItemClickListener(this));
        listView.setOnItemLongClickListener(new CommentItemLongClickListener(
                this));
    }

    /**
     * A commentType other than 0 or 1 matches neither branch, so no id is read and nothing is
     * loaded.
     */
    private void initArguments() {
        Bundle bundle = getIntent().getExtras();
        commentType = bundle.getInt("commentType");

        if (isAnswerMode()) {
            answerId = bundle.getInt("answerId");
            loadAnswerComments();
        } else if (isPublishMode()) {
            publishId = bundle.getInt("publishId");
            loadPublishComments(publishId);
        }
    }

    final boolean isPublishMode() {
        return (commentType == 0);
    }

    final boolean isAnswerMode() {
        return (commentType == 1);
    }

    /**
     * The argument is handed straight to adapter.removeItem, and the list is then redrawn.
     */
    public void removeComment(int code) {
        adapter.removeItem(code);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        if (isAnswerMode()) {
            loadAnswerCommentsPage();
        } else if (isPublishMode()) {
            loadPublishCommentsPage(publishId);
        }
    }

    // ------- Callbacks -------

    void reportComment(final Integer commentId) {
        if (isAnswerMode()) {
            reportAnswerComment(commentId);
        } else if (isPublishMode()) {
            reportPublishComment(commentId);
        }
    }

    /**
     * Publish comment ids go to delMyComment as a String, while answer ids stay Integer; the list
     * position goes to the callback along with the id.
     */
    void deleteComment(final Integer commentId, int position) {
        if (isAnswerMode()) {
            deleteAnswerComment(commentId, position);
        } else if (isPublishMode()) {
            deletePublishComment(commentId.toString(), position);
        }
    }

    // ------- Overrides -------

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                if (!isFinishing()) {
                    finish();
                    // Called after finish so that the slide-out animation replaces the default
                    // exit transition.
                    overridePendingTransition(0, R.anim.slide_right_out);
                }
                break;
            case R.id.submit:
                String comment = commentEdit.getText().toString();
                // The box is emptied as soon as submit is tapped, before any reply arrives.
                commentEdit.setText("");

                if (isAnswerMode()) {
                    MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapSubmitCommentAnswerButton");
                    submitAnswerComment(comment, replyTo);
                } else if (isPublishMode()) {
                    MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapSubmitPublishCommentButton");
                    // The reply name is the hint minus its first character, e.g. a hint "xabc"
                    // gives "abc"; a null hint or an empty one makes this line throw.
                    publishComment(publishId, comment, replyTo,
                            commentEdit.getHint().toString().substring(1));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_comments);

        initArguments();
        // lastId starts empty, so a load-more before any page has arrived closes without a
        // request.
        lastId = "";

        initViews();
    }

    @Override
    public void onRefresh() {
        // Sets the spinner explicitly so it also shows when onRefresh is called from code rather
        // than by a swipe.
        refreshLayout.setRefreshing(true);
        if (isPublishMode()) {
            loadPublishComments(publishId);
        } else if (isAnswerMode()) {
            loadAnswerComments();
        }
    }

    /**
     * Only the reportType value differs from reportPublishComment; the comment id is sent as a
     * String.
     */
    private void reportAnswerComment(Integer commentId) {
        Intent intent = new Intent();
        intent.putExtra("commentId", commentId.toString());
        intent.putExtra("reportType", 1946);
        intent.setClass(this, UserProsecuteActivity.class);
        startActivity(intent);
    }

    private void reportPublishComment(Integer commentId) {
        Intent intent = new Intent();
        intent.putExtra("commentId", commentId.toString());
        intent.putExtra("reportType", 1945);
        intent.setClass(this, UserProsecuteActivity.class);
        startActivity(intent);
    }

    /**
     * The list position goes to the callback together with the id.
     */
    private void deleteAnswerComment(Integer commentId, int listPosition) {
        ProtocolManager.getInstance()
                .getService(QuestionService.class)
                .deleteAnswerComment(commentId,
                        new DeleteCommentCallback(this, listPosition));
    }

    private void deletePublishComment(final String commentId, int listPosition) {
        ProtocolManager.getInstance()
                .getService(CommentService.class)
                .delMyComment(commentId,
                        new DeleteReplyCallback(this, listPosition));
    }
}
