/*
 * Shows one publish as the header row of a paged comment list, with like, share, comment and
 * inline-reply controls and pull-to-refresh. Extras give the publish id, type and an optional
 * reply target. Every resume calls onRefresh, which fetches the detail by id while publish is null
 * and by the loaded publish's id afterwards; it also posts a delayed refresh runnable. Two
 * broadcast receivers are registered in initViews and unregistered in onDestroy. Network results
 * come back through callback classes built with this activity, and these use package-visible
 * fields such as publish, parentCommentId and likeLayout.
 */
package com.obrirel.cangqu.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.adapter.CommentAdapter;
import com.obrirel.cangqu.home.publish.PublishViewHolder;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.service.CommentService;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.user.UserProsecuteActivity;
import com.obrirel.cangqu.user.UserShareActivity;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.UpdateListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 发布实体详情
 */
public class PublishEntityDetailActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, UpdateListener {

	/** 上下文 */
	private final Context context = this;
	/** 返回按钮 */
	private RelativeLayout backLayout;
	/** 评论列表 */
	LoadMoreListView commentListView;
	/** 详情项 */
	private View headerView;
	/** 详情本体 */
	CqPublishVOV2 publish;
	/** 详情项ViewHolder */
	private PublishViewHolder headerHelper;
	/**
	 * Publish id from the intent. It is used for the first detail fetch, for matching delete
	 * broadcasts and for sending inline comments.
	 */
	private int publishId;

	/**
	 * Starts non-focusable so the keyboard stays closed until the input is tapped or a reply
	 * target is given.
	 */
	EditText commentInput;
	private TextView sendButton;
	/** 分享按钮 */
	private RelativeLayout shareLayout;
	/** 评论按钮 */
	private RelativeLayout commentLayout;
	/** 点赞按钮 */
	RelativeLayout likeLayout;
	/** 点赞按钮图标 */
	private ImageView likeIcon;
	/** 点赞按钮文字 */
	TextView likeCountText;
	/** 评论计数 */
	private TextView commentCountText;
	/** 发布类型 */
	private String publishType = "";
	/** 评论的发送目标ID */
	String replyToUserId;
	/** 评论列表分页标记 */
	String parentCommentId;
	/** 回复对象的用户ID */
	private String userId;
	/**
	 * Reply target's nickname, shown as an "@" hint. Reply mode is active only when both this and
	 * userId are non-empty.
	 */
	private String userNickName;
	/**
	 * 0 selects the publish-comment services and 1 the answer-comment services. Any other value
	 * makes delete and report do nothing.
	 */
	private int commentMode;
	CommentAdapter commentAdapter;

	SwipeRefreshLayout refreshLayout;
	/**
	 * Built during field setup, so it uses the looper of the thread creating the activity.
	 */
	Handler mainHandler = new PublishEntityRefreshHandler(this);

	private BroadcastReceiver deletePublishReceiver = new PublishDetailUpdateReceiver(this);

	private BroadcastReceiver publishChangedReceiver = new PublishDetailRefreshReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_publish_entity_detail);

		// Extras must be read first, because prefillReplyHint at the end of initViews uses userId
		// and userNickName.
		readIntentExtras();
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloads on every resume, which also performs the first load.
		onRefresh();
	}

	/**
	 * 发布删除通知
	 */
	void finishIfPublishDeleted(CqPublishVOV2 publish) {
		// publishId is boxed for equals, so broadcasts about other publishes are ignored.
		if (!publish.getPublishId().equals(publishId)) {
			return;
		}

		if (!this.isFinishing()) {
			finish();
			overridePendingTransition(0, R.anim.push_right_out);
		}
	}

	/**
	 * 举报评论
	 */
	void reportComment(final Integer commentId) {
		if (isCommentMode()) {
			reportAnswerComment(commentId);
		}
		else if (isPublishMode()) {
			reportPublishComment(commentId);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered. The exception is swallowed, and the field is nulled so it is not
		// unregistered twice.
		if (deletePublishReceiver != null) {
			try {
				unregisterReceiver(deletePublishReceiver);
			} catch (Exception e) {
				// catch reduplicate exception
			}
			deletePublishReceiver = null;
		}

		if (publishChangedReceiver != null) {
			try {
				unregisterReceiver(publishChangedReceiver);
			} catch (Exception e) {
				// catch reduplicate exception
			}
			publishChangedReceiver = null;
		}

		// Clears listeners that point back to this activity.
		backLayout.setOnClickListener(null);
		refreshLayout.setOnRefreshListener(null);
		shareLayout.setOnClickListener(null);
		commentLayout.setOnClickListener(null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 2048 is the request code used when AddCommentActivity is started from the comment
		// button. Only an OK result reloads the comments.
		if (resultCode == RESULT_OK && requestCode == 2048) {
			loadComments();
		}
	}

	/**
	 * 删除评论
	 */
	void deleteComment(final Integer commentId, final int position) {
		if (isCommentMode()) {
			deleteAnswerComment(commentId, position);
		}
		else if (isPublishMode()) {
			// The publish-comment service takes the id as a String, while the answer service takes
			// the Integer.
			deletePublishComment(commentId.toString(), position);
		}
	}

	/**
	 * 删除发布实体评论
	 */
	private void deletePublishComment (final String commentId, final int position) {
		// The list position is handed to the callback with the request.
		ProtocolManager.getInstance().getService(CommentService.class)
				.delMyComment(commentId, new PublishDeleteCallback(this, position));
	}

	/**
	 * Changes only the icon and text colour; the count text is set by updateLikeViews.
	 */
	void updateLikeState(boolean isLiked) {
		if (isLiked) {
			likeIcon.setImageResource(R.drawable.heart_released_icon);
			likeCountText.setTextColor(getApplicationContext().getResources().getColor(R.color.app_main_color));
		}
		else {
			likeIcon.setImageResource(R.drawable.heart_unreleased_icon);
			likeCountText.setTextColor(getApplicationContext().getResources().getColor(R.color.app_behavior_color));
		}
	}

	/**
	 * 举报发布评论
	 */
	private void reportPublishComment(final Integer commentId) {
		Intent intent = new Intent();
		intent.putExtra("commentId", commentId.toString());
		// 1945 marks a publish comment, while reportAnswerComment sends 1946 for the same screen.
		intent.putExtra("reportType", 1945);
		intent.setClass(PublishEntityDetailActivity.this, UserProsecuteActivity.class);
		startActivity(intent);
	}

	/**
	 * 删除答案评论
	 */
	private void deleteAnswerComment(final Integer commentId, final int position) {
		ProtocolManager.getInstance().getService(QuestionService.class)
				.deleteAnswerComment(commentId, new PublishDeleteRetryCallback(this, position));
	}

	/**
	 * 更新评论数量
	 */
	void updateCommentCount(int count) {
		// A count of 3 shows "3" on the bar, and 0 or less shows the word "评论".
		headerHelper.setCommentCount(count);
		headerHelper.setCommentButtonCount(count);

		if (count > 0) {
			commentCountText.setText(count + "");
		}
		else {
			commentCountText.setText("评论");
		}
	}

	/**
	 * 举报答案评论
	 */
	private void reportAnswerComment(final Integer commentId) {
		Intent intent = new Intent();
		intent.putExtra("commentId", commentId.toString());
		intent.putExtra("reportType", 1946);
		intent.setClass(PublishEntityDetailActivity.this, UserProsecuteActivity.class);
		startActivity(intent);
	}

	private void readIntentExtras() {
		Bundle extras = getIntent().getExtras();

		// getInt gives 0 when the key is absent.
		publishId = extras.getInt("publishId");
		publishType = extras.getString("publishType");
		userId = extras.getString("userId");
		userNickName = extras.getString("userNickName");
	}

	/**
	 * 提示回复结果
	 */
	final void showCommentResult(final int result) {
		// 0 shows a success dialog for 3000 ms and passes it to showDialog. 1 shows a failure
		// dialog for 1000 ms without passing it on. Other values show nothing.
		switch (result) {
			case 0:
				Dialog dlg = RegionPickerDialogs.showTimedDialog(this, R.drawable.notice_success, "评论成功",
					3000, true, null);
				showDialog(dlg);
				break;
			case 1:
				RegionPickerDialogs.showTimedDialog(this, R.drawable.notice_fail, "评论失败",
					1000, true, null);
				break;
			default:
				break;
		}
	}

	private void initViews() {
		// The detail layout is inflated without a parent and added as a non-selectable list
		// header, so its rows stay out of item clicks.
		headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.publish_single, null);
		headerHelper = new PublishViewHolder(headerView, this);
		backLayout = (RelativeLayout) findViewById(R.id.publish_detail_back_layout);
		commentListView = (LoadMoreListView) findViewById(R.id.commentsList);
		shareLayout = (RelativeLayout) findViewById(R.id.share_layout);
		commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
		likeLayout = (RelativeLayout) findViewById(R.id.like_layout);
		likeIcon = (ImageView) findViewById(R.id.like_icon);
		likeCountText = (TextView) findViewById(R.id.like_counts_text);
		commentCountText = (TextView) findViewById(R.id.comment_counts_text);
		commentInput = (EditText) findViewById(R.id.comment_edit_text);
		sendButton = (TextView) findViewById(R.id.send_comment_button);
		refreshLayout = (SwipeRefreshLayout)findViewById(R.id.pulltorefresh_layout);
		refreshLayout.setOnRefreshListener(this);

		commentAdapter = new CommentAdapter(PublishEntityDetailActivity.this);
		commentListView.setAdapter(commentAdapter);
		commentListView.setOnItemClickListener(new CommentItemClickListener(this));
		commentListView.setOnItemLongClickListener(new CommentItemLongClickListener(this));
		commentListView.addHeaderView(headerView, null, false);
		commentListView.setFocusable(false);
		// Scrolling to the end calls onLoadMore.
		commentListView.setOnLoadMoreListener(this);

		likeLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		commentInput.setOnClickListener(this);

		// Receivers for publish deletion and change broadcasts. onDestroy unregisters them.
		IntentFilter filter = new IntentFilter("deletePublishAction");
		context.registerReceiver(this.deletePublishReceiver, filter);

		IntentFilter filter1 = new IntentFilter("publishChanged");
		context.registerReceiver(this.publishChangedReceiver, filter1);

		// Keeps the input from taking focus or opening the keyboard when the screen first appears.
		commentInput.setFocusable(false);
		commentInput.setFocusableInTouchMode(false);
		commentInput.requestFocus();
		commentInput.findFocus();

		prefillReplyHint();
	}

	private void prefillReplyHint() {
		// With both a reply user id and a nickname, comments are addressed to that user. The input
		// is focused, the keyboard is opened and "@nickname" is shown as the hint.
		if (userNickName != null && !userNickName.equals("") && userId != null && !userId.equals("")) {
			replyToUserId = userId;

			commentInput.setFocusable(true);
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			commentInput.findFocus();

			InputMethodManager imm = (InputMethodManager) commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(commentInput, 0);
			commentInput.setHint("@" + userNickName);
		}
	}

	/**
	 * 刷新发布并重新加载评论
	 */
	final void reloadAll () {
		// Requires publish to be loaded. Both steps read it.
		refreshPublishViews();
		loadComments();
	}

	/**
	 * Binds the header to the loaded publish, then syncs the like and comment controls on the
	 * bottom bar with its values.
	 */
	final void refreshPublishViews() {
		headerHelper.bind(publish, publishType, false);
		headerHelper.setCommentCount(publish.getCommentCount());
		updateLikeState(publish.getIsLiked());
		updateLikeViews();
		updateCommentCount(publish.getCommentCount());
	}

	private void updateLikeViews() {
		headerHelper.setLikeCount(publish.getLikeCount());
		// Zero likes shows the word "赞" instead of a number.
		if (publish.getLikeCount() > 0) {
			likeCountText.setText(publish.getLikeCount() + "");
		}
		else {
			likeCountText.setText("赞");
		}
	}

	/**
	 * Reloads the detail using the id of the already loaded publish.
	 */
	private void loadPublishDetail() {
		ProtocolManager.getInstance().getService(PublishService.class)
				.getPublishDetail(publishType, publish.getPublishId(), new PublishDetailCallback(this));
	}

	@Override
	public void onRefresh() {
		// The delayed runnable and the detail request are both started on every refresh.
		Handler handler = new Handler();
		handler.postDelayed(new PublishDetailRefreshRunnable(this), 100);

		// 进行重新加载页面的时候，我们重新刷新下页面相关数据
		if (publish == null) {
			// First load: no publish object yet, so the id from the intent is used with the reload
			// callback.
			fetchPublishDetail(publishId);
		}
		else {
			loadPublishDetail();
		}
	}

	/**
	 * 加载评论列表
	 */
	final void loadComments() {
		// Ends any load-more state, then asks for the first page with an empty marker.
		commentListView.onLoadMoreComplete();
		ProtocolManager.getInstance().getService(CommentService.class)
				.getPublishCommentList(publish.getPublishId(), "", new PublishCommentRefreshCallback(this));
	}

	/**
	 * 发布评论
	 */
	public void submitComment(final int publishId, final String commentContent, final String to) {
		// to is null unless prefillReplyHint set a reply target.
		ProtocolManager.getInstance().getService(CommentService.class)
				.commentPublish(publishId, commentContent, to, new PublishCommentCallback(this));
	}

	/**
	 * 加载更多评论
	 */
	private void loadMoreComments() {
		// An empty marker means no further page, so only the load-more state is ended.
		if (TextUtils.isEmpty(parentCommentId)) {
			commentListView.onLoadMoreComplete();
		}
		else {
			ProtocolManager.getInstance().getService(CommentService.class)
					.getPublishCommentList(publish.getPublishId(), parentCommentId, new PublishCommentLoadMoreCallback(this));
		}
	}

	public void updateCommentList(int position) {
		// Removes the row at that adapter position and redraws the list.
		commentAdapter.removeItem(position);
		commentAdapter.notifyDataSetChanged();
	}

	/**
	 * 切换发布实体点赞状态
	 */
	private void toggleLike() {
		// Blocks repeated taps while the request runs. The icon flips at once, before the server
		// answers.
		likeLayout.setClickable(false);

		PublishService service = ProtocolManager.getInstance().getService(PublishService.class);

		boolean isLiked = publish.getIsLiked();
		updateLikeState(!isLiked);

		// Not yet liked sends 0 (like) and already liked sends 1. The callback gets the state from
		// before the flip.
		int state = !isLiked ? 0 : 1;
		service.lookGoodPublish(publish.getPublishId(), state, new PublishLikeCallback(this, isLiked));
	}

	private boolean isCommentMode() {
		// Mode checks for commentMode; delete and report act only when one of them holds.
		return commentMode == 1;
	}

	private boolean isPublishMode() {
		return commentMode == 0;
	}

	/**
	 * 列表滑到底部时加载更多评论
	 */
	@Override
	public void onLoadMore() {
		loadMoreComments();
	}

	/**
	 * 获取发布实体详情
	 */
	public void fetchPublishDetail(int publishId) {
		// Detail request by an explicit id, with the reload callback.
		ProtocolManager.getInstance().getService(PublishService.class)
				.getPublishDetail(publishType,publishId,  new PublishDetailReloadCallback(this));
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.publish_detail_back_layout:
				if (!isFinishing()) {
					finish();
					overridePendingTransition(0, R.anim.push_right_out);
				}
				break;
			case R.id.like_layout:
				toggleLike();
				break;
			case R.id.share_layout:
				MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapCommentButton");

				Intent intent = new Intent();
				intent.setClass(PublishEntityDetailActivity.this, UserShareActivity.class);
				intent.putExtra("shareType", "publishDetail");
				intent.putExtra("publishDetail", publish);
				startActivity(intent);
				break;
			case R.id.comment_layout:
				MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapSubmitPublishCommentButton");

				Intent newCommentIntent = new Intent(this, AddCommentActivity.class);
				// The publish id goes out as "commentId" with commentType 0. Request code 2048
				// lets onActivityResult reload the comments.
				newCommentIntent.putExtra("commentId", publish.getPublishId());
				newCommentIntent.putExtra("commentType", 0);
				startActivityForResult(newCommentIntent, 2048);
				break;
			case R.id.comment_edit_text:
				// A tap makes the input focusable again and opens the soft keyboard.
				commentInput.setFocusable(true);
				commentInput.setFocusableInTouchMode(true);
				commentInput.requestFocus();
				commentInput.findFocus();

				InputMethodManager imm = (InputMethodManager) commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(commentInput, 0);
				break;
			case R.id.send_comment_button:
				// The text is read, then the field is cleared before the request is sent.
				String commentContent = commentInput.getText().toString();
				commentInput.setText("");
				MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapSubmitPublishCommentButton");

				submitComment(publishId, commentContent, replyToUserId);
				break;
			default:
				break;
		}
	}
}
