package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.AddCommentActivity;
import com.obrirel.cangqu.message.adapter.CommentAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.protocol.service.ShareService;
import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.user.UserProsecuteActivity;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.TitleBar;
import com.obrirel.cangqu.widget.UpdateListener;

/**
 * One answer (int extra "answerDetailIdString") with its question title, author and content as
 * list header, followed by its comments paged by the server's min id. The header's buttons
 * support, oppose, thank, collect and share the answer; a comment row opens a reply, a long press
 * deletes one's own comment or reports another's.
 */
public class AnswerEntityDetailActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdateListener, View.OnClickListener {

    static final int REQUEST_COMMENT = 2048;

    // UI
    private TitleBar titleBar;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView commentList;
    private TextView titleText;
    private TextView expandText;
    private SimpleDraweeView avatarView;
    private TextView nameText;
    private ImageView rankView;
    private TextView timeText;
    private TextView contentText;
    private SimpleDraweeView answerImage;
    private ImageView supportButton;
    TextView supportCountText;
    private ImageView opposeButton;
    private ImageView thankButton;
    ImageView collectButton;
    private ImageView shareButton;
    private TextView commentButton;

    // data
    int answerId;
    /**
     * Null until the first detail load succeeds.
     */
    CqAnswerVO answer;
    /**
     * Cursor for the next comment page; empty means there is none.
     */
    String commentCursor;

    // adapter
    CommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_entity_detail);
        // Callers put the id as an int or an Integer; both read back here.
        answerId = getIntent().getIntExtra("answerDetailIdString", -1);
        commentCursor = "";
        initViews();
        onRefresh();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.answer_detail_title_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.answer_detail_refresh_layout);
        commentList = (LoadMoreListView) findViewById(R.id.answer_detail_comment_list);

        // The answer is the list's header, so list position 0 is never a comment.
        View header = LayoutInflater.from(this).inflate(R.layout.answer_detail_header, commentList, false);
        titleText = (TextView) header.findViewById(R.id.answer_detail_question_title);
        expandText = (TextView) header.findViewById(R.id.answer_detail_expand);
        avatarView = (SimpleDraweeView) header.findViewById(R.id.answer_detail_avatar);
        nameText = (TextView) header.findViewById(R.id.answer_detail_name);
        rankView = (ImageView) header.findViewById(R.id.answer_detail_rank);
        timeText = (TextView) header.findViewById(R.id.answer_detail_time);
        contentText = (TextView) header.findViewById(R.id.answer_detail_content);
        answerImage = (SimpleDraweeView) header.findViewById(R.id.answer_detail_image);
        supportButton = (ImageView) header.findViewById(R.id.answer_detail_support);
        supportCountText = (TextView) header.findViewById(R.id.answer_detail_support_count);
        opposeButton = (ImageView) header.findViewById(R.id.answer_detail_oppose);
        thankButton = (ImageView) header.findViewById(R.id.answer_detail_thank);
        collectButton = (ImageView) header.findViewById(R.id.answer_detail_collect);
        shareButton = (ImageView) header.findViewById(R.id.answer_detail_share);
        commentButton = (TextView) header.findViewById(R.id.answer_detail_comment);
        commentList.addHeaderView(header);

        commentAdapter = new CommentAdapter(this);
        commentList.setAdapter(commentAdapter);

        titleBar.getTitleText().setText("回答详情");
        titleBar.getRightTextView().setVisibility(View.GONE);
        titleBar.getLeftButton().setOnClickListener(this);
        // The title is one line until expanded; the listener shows the expand control only while
        // that line is cut.
        titleText.getViewTreeObserver().addOnGlobalLayoutListener(new EllipsisLayoutListener(this));
        setExpandControls(false);

        expandText.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        nameText.setOnClickListener(this);
        supportButton.setOnClickListener(this);
        supportCountText.setOnClickListener(this);
        opposeButton.setOnClickListener(this);
        thankButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        commentList.setOnLoadMoreListener(this);
        commentList.setOnItemClickListener(new AnswerCommentClickListener(this));
        commentList.setOnItemLongClickListener(new CommentLongClickListener(this));
    }

    /**
     * Layout of the question title, or null before it is laid out.
     */
    final Layout getTitleLayout() {
        return titleText.getLayout();
    }

    final void setExpandControls(boolean show) {
        expandText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the loaded answer. Buttons reflect the answer's own flags; a decided answer can no
     * longer be supported or opposed.
     */
    final void bindAnswer() {
        if (answer == null) {
            return;
        }
        titleText.setText(answer.getQuestionTitle());
        avatarView.setImageURI(Uri.parse(answer.getUserPortrait() + "@1o_100w_90Q_1x.jpg"));
        nameText.setText(answer.getNickName());
        int rankRes = Utils.getImageResourceByLevel(answer.getUserRank());
        if (rankRes != -1) {
            rankView.setImageResource(rankRes);
        }
        timeText.setText(Utils.getRelTimeString(answer.getCreateDatetime()));
        contentText.setText(answer.getContent());
        // Answer images travel "#"-joined; the first one is shown.
        String imageUrl = answer.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            answerImage.setVisibility(View.GONE);
        } else {
            answerImage.setVisibility(View.VISIBLE);
            answerImage.setImageURI(Uri.parse(imageUrl.split("#")[0] + "@1o_600w_90Q_1x.jpg"));
        }
        supportCountText.setText(answer.getSupportCount() == null ? "0" : answer.getSupportCount().toString());
        setSupported(false);
        setUnsupported(false);
        if (answer.getIsDecided() != null && answer.getIsDecidedBool()) {
            // decidedValue 1 is a support, anything else an opposition.
            if (answer.getDecidedValue() != null && answer.getDecidedValue() == 1) {
                setSupported(true);
            } else {
                setUnsupported(true);
            }
        }
        setThanked(answer.getIsThanked() != null && answer.getIsThanked() == 1);
        setCollected(answer.getIsCollected() != null && answer.getIsCollectedBool());
    }

    final void setSupported(boolean supported) {
        supportButton.setSelected(supported);
    }

    final void setUnsupported(boolean unsupported) {
        opposeButton.setSelected(unsupported);
    }

    final void setThanked(boolean thanked) {
        thankButton.setSelected(thanked);
    }

    final void setCollected(boolean collected) {
        collectButton.setSelected(collected);
    }

    final void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Loads the first comment page; the callback replaces the rows.
     */
    final void reloadCommentList() {
        ProtocolManager.getInstance().getService(QuestionService.class).getAnswerCommentList(answerId, "", new CommentRefreshCallback(this));
    }

    final void deleteComment(Integer commentId, int position) {
        ProtocolManager.getInstance().getService(QuestionService.class).deleteAnswerComment(commentId, new DeleteCommentCallback(this, position));
    }

    /**
     * Opens the report screen for an answer comment (report type 1946).
     */
    final void reportComment(Integer commentId) {
        Intent intent = new Intent(this, UserProsecuteActivity.class);
        intent.putExtra("commentId", commentId.toString());
        intent.putExtra("reportType", 1946);
        startActivity(intent);
    }

    /**
     * Called once the comment at adapter index position is deleted on the server: the row is
     * removed from the list.
     */
    final void removeComment(int position) {
        commentAdapter.removeItem(position);
        commentAdapter.notifyDataSetChanged();
        RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_dialog_ok, "删除成功", 1500, true, null);
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        // The detail callback reloads the comments once the answer is bound.
        ProtocolManager.getInstance().getService(QuestionService.class).getAnswerDetail(answerId, new AnswerDetailCallback(this));
    }

    /**
     * Load-more hook of the comment list.
     */
    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(commentCursor)) {
            commentList.onLoadMoreComplete();
        } else {
            ProtocolManager.getInstance().getService(QuestionService.class).getAnswerCommentList(answerId, commentCursor, new CommentLoadMoreCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == titleBar.getLeftButton()) {
            finish();
            return;
        }
        int id = v.getId();
        if (id == R.id.answer_detail_expand) {
            titleText.setMaxLines(Integer.MAX_VALUE);
            titleText.setEllipsize(null);
        } else if (id == R.id.answer_detail_comment) {
            Intent intent = new Intent(this, AddCommentActivity.class);
            intent.putExtra("commentId", answerId);
            intent.putExtra("commentType", 1);
            startActivityForResult(intent, REQUEST_COMMENT);
        } else if (answer == null) {
            // The remaining actions need the loaded answer.
            return;
        } else if (id == R.id.answer_detail_avatar || id == R.id.answer_detail_name) {
            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra("intent_name_user_id", answer.getUserId() + "");
            startActivity(intent);
        } else if (id == R.id.answer_detail_support_count) {
            Intent intent = new Intent(this, AnswerSupportedUserActivity.class);
            intent.putExtra("answerId", answerId);
            startActivity(intent);
        } else if (id == R.id.answer_detail_support || id == R.id.answer_detail_oppose) {
            decide((ImageView) v, id == R.id.answer_detail_support);
        } else if (id == R.id.answer_detail_thank) {
            if (answer.getIsThanked() == null || answer.getIsThanked() != 1) {
                // Shown at once; ThankCallback reverts it when the request fails.
                setThanked(true);
                ProtocolManager.getInstance().getService(QuestionService.class).thanks(answerId, new ThankCallback(this));
            }
        } else if (id == R.id.answer_detail_collect) {
            boolean collect = !(answer.getIsCollected() != null && answer.getIsCollectedBool());
            // The new state shows at once; CollectCallback reverts it on failure.
            setCollected(collect);
            collectButton.setEnabled(false);
            ProtocolManager.getInstance().getService(QuestionService.class).collectAnswer(answerId, collect, new CollectCallback(this, collect));
        } else if (id == R.id.answer_detail_share) {
            loadingDialog.setMessage("正在获取分享内容...");
            ProtocolManager.getInstance().getService(ShareService.class).shareAnswer(answerId, new ShareCallback(this));
        }
    }

    /**
     * Supports or opposes the answer once; the button stays disabled until the server answers.
     */
    private void decide(ImageView button, boolean support) {
        if (answer.getIsDecided() != null && answer.getIsDecidedBool()) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_dialog_fail, "您已经表过态了", 1500, true, null);
            return;
        }
        button.setEnabled(false);
        ProtocolManager.getInstance().getService(QuestionService.class).supportAnswer(answerId, support, new SupportCallback(this, button, support));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comment screen reports with its own result code, so any return reloads the rows.
        if (requestCode == REQUEST_COMMENT) {
            reloadCommentList();
        }
    }
}
