/*
 * Binds one publish card in a RecyclerView. bindFromRecyclerAdapter or bindFromPublishAdapter
 * stores the shared publish list and the owning adapter. bindPublish then fills the avatar, follow
 * button, cover image, labels, likers and up to three comments from the item at that position.
 * onClick opens the detail, label, profile, comment or share screen, or starts a follow or like
 * request. Follow and like update the UI first; FollowCallback2, UnfollowCallback or LikeCallback
 * then confirm or undo the change through this holder's package fields. A bind call must come
 * before any click, since the handlers read publish.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.HomeLabelDetailActivity;
import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.home.adapter.LikeUserAdapter;
import com.obrirel.cangqu.message.CommentActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqCommentVO;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.mode.vo.GoodViewUserVo;
import com.obrirel.cangqu.protocol.service.FollowService;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.user.UserShareActivity;
import com.obrirel.cangqu.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for each child view it registers; the root card uses a
 * PublishClickListener instead.
 */
public class PublishCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public View rootView;
    Context context;
    /**
     * Holds the item currently bound. It is null until the first bind and is replaced each time
     * this recycled holder is rebound.
     */
    CqPublishVOV2 publish;
    int publishType;

    private ContextHolder helper;
    /**
     * Side length in pixels of the square cover image, taken from the screen width at
     * construction.
     */
    private int imageSize;

    public SimpleDraweeView avatarView;
    private Button followButton;
    private TextView nickNameText;
    private TextView timeText;
    private TextView locationText;
    private ImageView levelIcon;

    private TextView labelView;
    private List<TextView> labelViews;

    /**
     * Holds the liker list shown in goodViewList; LikeCallback adds or removes the local user in
     * it.
     */
    List<GoodViewUserVo> goodViewUsers;

    private LinearLayout commentListLayout;
    private List<TextView> commentViews;
    private TextView commentCountText;

    private SimpleDraweeView coverImage;
    private TextView imageCountText;
    private TextView descriptionText;
    private RelativeLayout imageContainer;

    private RelativeLayout contentLayout;
    /**
     * Package-visible so that LikeCallback can make it clickable again once the like request
     * returns.
     */
    RelativeLayout likeLayout;
    private ImageView likeIcon;
    private TextView likeText;
    private RelativeLayout commentLayout;
    private RelativeLayout shareLayout;

    /**
     * Holds whichever adapter last bound this holder. FollowCallback2 notifies each non-null one
     * so that every card by a followed user rebinds with the new state.
     */
    com.obrirel.cangqu.home.adapter.PublishListAdapter publishAdapter;
    RecyclerView.Adapter<RecyclerView.ViewHolder> recyclerAdapter;

    /**
     * Mirrors the follow button's current look; the follow tap reads it to choose between follow
     * and unfollow.
     */
    private boolean followed;
    /**
     * One intent is reused for every share tap, and its extras are overwritten each time.
     */
    private Intent shareIntent = new Intent();
    /**
     * The list shared with the adapter; markFollowed walks it to flag every publish by a newly
     * followed user.
     */
    private List<CqPublishVOV2> publishList;

    HorizontalListView goodViewList;
    LikeUserAdapter goodViewAdapter;

    public PublishCardHolder(Context context, View itemView, int publishType) {
        super(itemView);

        rootView = itemView;
        this.context = context;
        this.publishType = publishType;

        helper = new ContextHolder(this.context);

        imageSize = CangquApplication.screenWidth;

        avatarView = (SimpleDraweeView) rootView.findViewById(R.id.avatar_layout);
        imageContainer = (RelativeLayout) itemView.findViewById(R.id.rl_image_commentCountTextView);
        followButton = (Button) itemView.findViewById(R.id.follow_button);
        nickNameText = (TextView) itemView.findViewById(R.id.nickname_text);
        timeText = (TextView) itemView.findViewById(R.id.time_text);
        locationText = (TextView) itemView.findViewById(R.id.location_text);
        descriptionText = (TextView) itemView.findViewById(R.id.description_text);
        levelIcon = (ImageView) itemView.findViewById(R.id.level_icon);

        likeLayout = (RelativeLayout) itemView.findViewById(R.id.like_layout);
        likeIcon = (ImageView) itemView.findViewById(R.id.like_icon);
        likeText = (TextView) itemView.findViewById(R.id.like_text);

        commentListLayout = (LinearLayout) itemView.findViewById(R.id.comment_list_layout);
        labelViews = new ArrayList<>();
        goodViewUsers = new ArrayList<>();

        // The five label slots are stored in order, so slot i shows label i and a tap on it opens
        // label i.
        labelView = (TextView) itemView.findViewById(R.id.label1_tv);
        labelViews.add(labelView);
        labelView = (TextView) itemView.findViewById(R.id.label2_tv);
        labelViews.add(labelView);
        labelView = (TextView) itemView.findViewById(R.id.label3_tv);
        labelViews.add(labelView);
        labelView = (TextView) itemView.findViewById(R.id.label4_tv);
        labelViews.add(labelView);
        labelView = (TextView) itemView.findViewById(R.id.label5_tv);
        labelViews.add(labelView);

        for (TextView textView: labelViews) {
            textView.setOnClickListener(this);
        }

        commentViews = new ArrayList<>();
        commentViews.add((TextView) itemView.findViewById(R.id.comment_text1));
        commentViews.add((TextView) itemView.findViewById(R.id.comment_text2));
        commentViews.add((TextView) itemView.findViewById(R.id.comment_text3));
        // All three comment rows start hidden; showComments reveals only as many rows as there are
        // comments.
        for (TextView textView: commentViews) {
            textView.setVisibility(View.GONE);
        }
        commentCountText = (TextView) itemView.findViewById(R.id.comment_count_text);

        coverImage = (SimpleDraweeView) itemView.findViewById(R.id.cover_image);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.content_layout);
        commentLayout = (RelativeLayout) itemView.findViewById(R.id.comment_layout);
        shareLayout = (RelativeLayout) itemView.findViewById(R.id.share_layout);

        // The cover image is a square as wide as the screen, and its container gets the same
        // height so the image fills it.
        coverImage.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));
        ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
        params.height = imageSize;
        imageContainer.setLayoutParams(params);
        imageCountText = (TextView) itemView.findViewById(R.id.image_number);
        imageCountText.setBackgroundResource(R.drawable.label_bg);
        imageCountText.setTextColor(Color.WHITE);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        coverImage.setOnClickListener(this);
        followButton.setOnClickListener(this);
        labelView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        descriptionText.setOnClickListener(this);

        contentLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        commentListLayout.setOnClickListener(this);

        // Tapping the card itself opens the detail screen through a separate listener rather than
        // this onClick.
        rootView.setOnClickListener(new PublishClickListener(this));

        goodViewList = (HorizontalListView) rootView.findViewById(R.id.good_view_list);
        goodViewAdapter = new LikeUserAdapter(context);
        goodViewAdapter.setMaxCount(CangquApplication.getColumnCount());
        goodViewList.setAdapter(goodViewAdapter);
    }

    /**
     * Shows the 查看全部N人评论 link only when there are more comments than the three inline rows can
     * hold. For example, 5 comments give three rows plus 查看全部5人评论, while 3 comments hide the link.
     */
    final void updateCommentCount() {
        if (publish.getCommentCount() > 3) {
            commentCountText.setVisibility(View.VISIBLE);
        } else {
            commentCountText.setVisibility(View.GONE);
        }
        String commentCountStr = String.format("%d人评论", publish.getCommentCount());
        commentCountText.setText("查看全部" + commentCountStr);
    }

    /**
     * Opens the label detail screen for the label at _index. Nothing happens when no publish is
     * bound or the index is past the end, e.g. slot 4 on a card with two labels.
     */
    private void openLabelDetail(int _index) {
        if (publish == null) {
            return;
        }

        List<CqLabelVO> labelList = publish.getCqLabelVOList();

        if (labelList != null && !labelList.isEmpty() && _index >= 0 && _index <= labelList.size() - 1) {
            Intent intent = new Intent();
            intent.setClass(rootView.getContext(), HomeLabelDetailActivity.class);
            intent.putExtra("labelDetail", labelList.get(_index));
            context.startActivity(intent);
        }
    }

    /**
     * Sends a follow or an unfollow for userId; onClick has already switched the button. On an
     * error, UnfollowCallback shows the author as followed again and FollowCallback2 shows them as
     * not followed.
     */
    private void toggleFollow(int userId, boolean unfollow) {
        FollowService followService = ProtocolManager.getInstance().getService(FollowService.class);
        if (unfollow) {
            followService.delFollowUser(userId, new UnfollowCallback(this));
        } else {
            followService.followUser(userId, new FollowCallback2(this, userId));
        }
    }

    private void appendComment(TextView commentText, CqCommentVO comment) {
        String nickName = comment.getNickName();
        appendStyledText(commentText, nickName + ": ");
        if (comment.getIsReplyBool()) {
            String toNickName = comment.getToNickName();
            appendStyledText(commentText, "@" + toNickName);
        }

        String text = comment.getCommentBody();
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        span.setSpan(new AbsoluteSizeSpan(Utils.convertSpToPixels(context, 13f)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.content_text_color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentText.append(span);
    }

    /**
     * Appends text with a LinkSpan, a 13sp size and the primary colour. Exclusive spans keep later
     * appends from picking up this style.
     */
    private void appendStyledText(TextView labelText, String text) {
        SpannableStringBuilder linkText = new SpannableStringBuilder(text);
        linkText.setSpan(new LinkSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkText.setSpan(new AbsoluteSizeSpan(Utils.convertSpToPixels(context, 13f)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary_color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        labelText.append(linkText);
    }

    /**
     * Fills every view from _publish and overwrites the state left by the previous item this
     * recycled holder showed.
     */
    private void bindPublish(CqPublishVOV2 _publish) {
        publish = _publish;

        bindGoodViews();
        bindComments();
        avatarView.setImageURI(Uri.parse(publish.getPortraitUrl() + "@1o_100w_90Q_1x.jpg"));
        // Sets the button style from the server flag; the button's visibility is decided again at
        // the end of this method.
        if (publish.getIsFollowed()) {
            setFollowState(true);
        } else {
            setFollowState(false);
        }

        bindImages(imageSize, publish.getPubImageUrl());

        nickNameText.setText(publish.getNickName());

        // A level with no icon (-1) clears the icon, so a previous card's badge does not remain.
        int imageRes = Utils.getImageResourceByLevel(publish.getUserRank());
        if (imageRes != -1) {
            levelIcon.setImageResource(imageRes);
        } else {
            levelIcon.setImageDrawable(null);
        }

        // Setting empty strings keeps a recycled view from showing the previous card's time or
        // place.
        if (publish.getShowTime() != null) {
            timeText.setText(Utils.generateStringByTime(publish.getShowTime()));
        } else {
            timeText.setText("");
        }
        if (publish.getLocation() != null) {
            locationText.setText(publish.getLocation());
        } else {
            locationText.setText("");
        }

        String description = publish.getDescription();
        if (TextUtils.isEmpty(description)) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
        }

        commentCountText.setText(String.valueOf(publish.getCommentCount()));

        descriptionText.setText(publish.getDescription());

        updateLikeState(publish.getIsLiked());
        updateCommentCount();

        List<CqLabelVO> labelList = publish.getCqLabelVOList();
        // Every slot is first hidden and blanked, then slots 0 to n-1 show the n labels; INVISIBLE
        // keeps the row's space. For example, two labels show only label1_tv and label2_tv.
        if (labelList != null && !labelList.isEmpty()) {
            for (TextView labelText : labelViews) {
                labelText.setVisibility(View.INVISIBLE);
                labelText.setText("");
            }
            for (int i = 0; i < labelList.size(); i++) {
                CqLabelVO label = labelList.get(i);
                TextView labelText = labelViews.get(i);
                labelText.setVisibility(View.VISIBLE);
                labelText.setText(label.getLabelName());
            }
        } else {
            for (TextView labelText : labelViews) {
                labelText.setVisibility(View.INVISIBLE);
                labelText.setText("");
            }
        }

        // The follow button is shown only to a logged-in viewer who is not the author and does not
        // follow them. This overrides the visibility that setFollowState set above; with no
        // session, that earlier visibility stands. Ids are compared as strings because the session
        // user id is a String.
        User currentUser = UserSession.getInstance().getUser();
        if (currentUser != null) {
            if ((String.valueOf(publish.getUserId()).compareTo(currentUser.getUserId()) != 0) && !publish.getIsFollowed()) {
                setFollowButtonVisible(true);
            } else {
                setFollowButtonVisible(false);
            }
        }
    }

    /**
     * Flags every publish in the shared list whose author is userId as followed, so other cards by
     * that user show followed once the adapter rebinds them. A bindFrom call must have set
     * publishList first.
     */
    void markFollowed(Integer userId) {
        for (CqPublishVOV2 pub: publishList) {
            if (pub.getUserId().compareTo(userId) == 0) {
                pub.setIsFollowed(true);
            }
        }
    }

    /**
     * Hides all rows first so that a recycled card with fewer comments keeps no stale row, then
     * fills up to three. With five comments, rows 1 to 3 show the first three.
     */
    private void showComments(List<CqCommentVO> commentList) {
        for (TextView commentText: commentViews) {
            commentText.setVisibility(View.GONE);
        }

        int maxCount = Math.min(3, commentList.size());
        for (int i = 0; i < maxCount; i++) {
            CqCommentVO comment = commentList.get(i);
            TextView commentText = commentViews.get(i);
            commentText.setVisibility(View.VISIBLE);
            // appendComment only appends, so the old text is cleared first.
            commentText.setText("");
            appendComment(commentText, comment);
        }
    }

    private void bindComments() {
        if (publish.getCommentVOList() != null && !publish.getCommentVOList().isEmpty()) {
            showComments(publish.getCommentVOList());
        } else {
            for (TextView commentText : commentViews) {
                commentText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定赞列表view
     */
    private void bindGoodViews() {
        // goodViewUsers keeps the list object returned here, and LikeCallback later edits that
        // object in place.
        goodViewUsers = publish.getGoodViewUserList();

        goodViewAdapter.setLikeData(goodViewUsers, publish);
        goodViewAdapter.notifyDataSetChanged();

    }

    /**
     * Only restyles the like icon and text colour; it changes neither the publish's flag nor the
     * count.
     */
    final void updateLikeState(boolean isLiked) {
        if (isLiked) {
            likeIcon.setImageResource(R.drawable.like_active);
            likeText.setTextColor(context.getApplicationContext().getResources().getColor(R.color.primary_color));
        } else {
            likeIcon.setImageResource(R.drawable.like);
            likeText.setTextColor(context.getApplicationContext().getResources().getColor(R.color.label_text_color));
        }
    }

    /**
     * Reads the current like flag, restyles the icon at once, and sends mode 1 to unlike or 0 to
     * like; an already liked card sends 1 and shows the inactive icon immediately. The like area
     * stays unclickable until LikeCallback enables it again on any outcome, so no second request
     * overlaps.
     */
    private void toggleLike() {
        likeLayout.setClickable(false);
        PublishService publishService = ProtocolManager.getInstance().getService(PublishService.class);
        boolean unlike = publish.getIsLiked();
        updateLikeState(!unlike);
        publishService.lookGoodPublish(publish.getPublishId(), unlike ? 1 : 0, new LikeCallback(this, unlike, unlike ? 1 : 0));
    }

    /**
     * Shows the first URL as the cover. When there is more than one image, a count badge appears,
     * e.g. 4张 for four URLs; with no images both views are hidden.
     */
    public void bindImages(int imageSize, List<String> imageUrls) {
        if (imageUrls != null && !imageUrls.isEmpty()) {
            coverImage.setVisibility(View.VISIBLE);
            coverImage.setImageURI(Uri.parse(imageUrls.get(0) + "@1o_600w_90Q_1x.jpg"));
            if (imageUrls.size() > 1) {
                imageCountText.setVisibility(View.VISIBLE);
                imageCountText.setText(imageUrls.size() + "张");
            } else {
                imageCountText.setVisibility(View.GONE);
            }
        } else {
            coverImage.setVisibility(View.GONE);
            imageCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the adapter and the shared list for FollowCallback2 and markFollowed, then binds the
     * item at position; a null entry leaves the views as they were.
     */
    public void bindFromRecyclerAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> _recyclerAdapter, List<CqPublishVOV2> publishList, int position) {
        recyclerAdapter = _recyclerAdapter;
        this.publishList = publishList;
        if (publishList.get(position) != null) {
            bindPublish(publishList.get(position));
        }
    }

    /**
     * Same as bindFromRecyclerAdapter, but records a PublishListAdapter; the other adapter field
     * keeps any earlier value.
     */
    public void bindFromPublishAdapter(com.obrirel.cangqu.home.adapter.PublishListAdapter publishAdapter, List<CqPublishVOV2> publishList, int position) {
        this.publishAdapter = publishAdapter;
        this.publishList = publishList;
        if (publishList.get(position) != null) {
            bindPublish(publishList.get(position));
        }
    }

    /**
     * Styles the button as followed or not and updates the flag that the next tap reads. It hides
     * the button when followed and shows it otherwise.
     */
    public void setFollowState(boolean followed) {
        boolean showButton = false;
        if (followed) {
            followButton.setTextColor(context.getApplicationContext().getResources().getColor(R.color.follow_done_text_color));
            followButton.setText(R.string.follow_done);
            followButton.setBackgroundResource(R.drawable.follow_btn_disable_selector);
            this.followed = true;
        } else {
            followButton.setTextColor(context.getApplicationContext().getResources().getColor(R.color.content_detail_text_color));
            followButton.setText(R.string.follow);
            followButton.setBackgroundResource(R.drawable.followbutton_normal);
            this.followed = false;
            showButton = true;
        }

        setFollowButtonVisible(showButton);
    }

    /**
     * Hiding uses INVISIBLE, so the header layout keeps the button's space.
     */
    public void setFollowButtonVisible(boolean visible) {
        if (visible) {
            followButton.setVisibility(View.VISIBLE);
        } else {
            followButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dispatches by view id. Java matches case labels before falling back to default, so
     * comment_layout still opens comments even though the default comes first. Unlisted views,
     * such as the cover image and the comment list, open the detail screen as the card itself
     * does.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar_layout:
                Intent intent = new Intent(context, UserInfoActivity.class);
                intent.putExtra("intent_name_user_id", publish.getUserId().toString());
                context.startActivity(intent);
                break;

            case R.id.label1_tv:
                openLabelDetail(0);
                break;

            case R.id.label2_tv:
                openLabelDetail(1);
                break;

            case R.id.label3_tv:
                openLabelDetail(2);
                break;

            case R.id.label4_tv:
                openLabelDetail(3);
                break;

            case R.id.label5_tv:
                openLabelDetail(4);
                break;

            case R.id.follow_button:
                MobclickAgent.onEvent(context, "tapFollowButtonFromPublish");
                // The pre-tap state decides the request, so a followed author gets an unfollow.
                // The button is restyled before the request, and the callback undoes that on
                // failure.
                boolean unfollow = followed;
                setFollowState(!followed);
                toggleFollow(publish.getUserId(), unfollow);
                break;

            case R.id.like_layout:
                toggleLike();
                break;

            case R.id.description_text:
            case R.id.content_layout:
            default:
                Intent eIntent = new Intent();
                eIntent.setClass(context, PublishEntityDetailActivity.class);
                eIntent.putExtra("publishId", publish.getPublishId());
                eIntent.putExtra("publishType", publishType);
                eIntent.putExtra("publishDetail", publish);
                context.startActivity(eIntent);
                break;

            case R.id.comment_layout:
            case R.id.comment_button:
                MobclickAgent.onEvent(context, "tapCommentButton");
                Intent cIntent = new Intent();
                cIntent.setClass(context, CommentActivity.class);
                cIntent.putExtra("commentType", 0);
                cIntent.putExtra("publishId", publish.getPublishId());
                context.startActivity(cIntent);
                break;

            // Shares reuse the one shareIntent, so its class and extras are set again on every
            // tap.
            case R.id.share_layout:
                MobclickAgent.onEvent(context, "tapMoreButton");
                shareIntent.setClass(context, UserShareActivity.class);
                shareIntent.putExtra("shareType", "publishDetail");
                shareIntent.putExtra("publishDetail", publish);
                context.startActivity(shareIntent);
                break;

        }
    }

}
