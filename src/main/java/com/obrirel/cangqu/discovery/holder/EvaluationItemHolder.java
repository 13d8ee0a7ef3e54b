/*
 * Binds one evaluation to its row views and handles the row's taps. Tapping the avatar or name
 * opens the writer's profile, tapping the heart or count toggles support, and the adopt button
 * asks for confirmation before adopting. A support change shows in the icon at once and is then
 * confirmed or undone by SupportCommentCallback, which reads this holder's evaluation and count
 * view. Adoption goes through AdoptConfirmListener, acceptComment and AdoptCommentCallback. The
 * identification passed in is shared with the adapter and decides whether the adopt button shows.
 */
package com.obrirel.cangqu.discovery.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationEvaluationVO;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationVO;
import com.obrirel.cangqu.protocol.service.IdentificationService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

public class EvaluationItemHolder implements View.OnClickListener {

    Context context;
    private View itemView;
    private SimpleDraweeView avatar;
    private TextView nameText;
    private ImageView levelIcon;
    TextView supportCountText;
    private ImageView supportIcon;
    private TextView timeText;
    private TextView priceLabel;
    private TextView priceText;
    private Button acceptButton;
    private TextView commentText;

    /**
     * Set by bind and read by the click handlers and the callbacks; it is null until the first
     * bind.
     */
    CqIdentificationEvaluationVO evaluation;
    CqIdentificationVO identification; // 如果当前用户是鉴定的发布者，并且还没有采纳，就显示采纳按钮

    /**
     * Read once, when the holder is built. A later sign-in or sign-out is not reflected in rows
     * that use this holder.
     */
    private User currentUser;

    /**
     * Looks up each child view once and registers this holder as the click listener for five
     * views. onClick tells those views apart by id.
     */
    public EvaluationItemHolder(Context context, View itemView, CqIdentificationVO identificationVO) {
        this.context = context;
        this.itemView = itemView;
        this.identification = identificationVO;
        currentUser = UserSession.getInstance().getUser();

        avatar = (SimpleDraweeView) itemView.findViewById(R.id.evaluate_avatar_icon);
        acceptButton = (Button) itemView.findViewById(R.id.accept_button);
        nameText = (TextView) itemView.findViewById(R.id.evaluate_name_text);
        levelIcon = (ImageView) itemView.findViewById(R.id.evaluate_level_icon);
        supportCountText = (TextView) itemView.findViewById(R.id.evaluate_support_text);
        supportIcon = (ImageView) itemView.findViewById(R.id.evaluate_support_icon);
        timeText = (TextView) itemView.findViewById(R.id.evaluate_time_text);
        priceLabel = (TextView) itemView.findViewById(R.id.evaluate_range_label_text);
        priceText = (TextView) itemView.findViewById(R.id.evaluate_range_text);
        commentText = (TextView) itemView.findViewById(R.id.evaluate_comment_text);

        // 绑定点击事件
        acceptButton.setOnClickListener(this);
        supportIcon.setOnClickListener(this);
        supportCountText.setOnClickListener(this);
        avatar.setOnClickListener(this);
        nameText.setOnClickListener(this);
    }

    /**
     * The flag holds the state before the tap: 1 if the comment was already supported, otherwise
     * 0. The icon is flipped right away. The stored state and count are left to the callback,
     * which uses the same flag to decide whether to decrement or increment.
     */
    private void toggleSupport() {
        int supportFlag = evaluation.getIsSupported() ? 1 : 0;
        updateSupportIcon(!evaluation.getIsSupported());

        ProtocolManager.getInstance().getService(IdentificationService.class).supportIdentifyComment(
                evaluation.getEvaluationId() + "",
                supportFlag,
                new SupportCommentCallback(this, supportFlag)
        );
    }

    // 更新心的状态
    void updateSupportIcon(boolean isSupported) {
        if (isSupported) {
            supportIcon.setImageResource(R.drawable.ic_supported);
        } else {
            supportIcon.setImageResource(R.drawable.ic_unsupported);
        }
    }

    /**
     * Sends the adopt request using the comment id as a string; AdoptCommentCallback handles the
     * answer.
     */
    final void acceptComment() {
        ProtocolManager.getInstance().getService(IdentificationService.class).acceptComment(
                evaluation.getEvaluationId() + "",
                new AdoptCommentCallback(this)
        );
    }

    public void bind(CqIdentificationEvaluationVO vo) {
        // Stored first so that clicks and callbacks act on the evaluation now shown.
        evaluation = vo;
        avatar.setImageURI(Uri.parse(vo.getPortraitUrl() + "@1o_200w_90Q_1x.jpg"));
        nameText.setText(vo.getLogname());
        // Maps the user's rank to a drawable resource for the level icon.
        int level = Utils.getImageResourceByLevel(vo.getUserRank());
        // -1 means the rank has no icon, so the image is cleared.
        if (level != -1) {
            levelIcon.setImageResource(level);
        } else {
            levelIcon.setImageDrawable(null);
        }
        supportCountText.setText(vo.getSupportCount() + "");

        String timeString = "";
        // Without a creation time the text is set to empty, so a recycled view does not keep the
        // previous row's time.
        if (vo.getCreateDatetime() != null && !vo.getCreateDatetime().equals("")) {
            timeString = Utils.generateStringByTime(vo.getCreateDatetime().longValue());
        }

        timeText.setText(timeString);

        // 判断是否显示采纳按钮
        // 1. 用户已经登录
        // 2. 识别还没有被采纳
        // 3. 当前用户是识别的发布者
        // 4. 当前用户不是评论发布者
        if (currentUser == null ||
                identification.getIsAdopted() ||
                !currentUser.getUserId().equals(identification.getUserId() + "") ||
                currentUser.getUserId().equals(vo.getUserId() + "")) {
            // User ids are compared as strings. For example, a signed-in user who posted an
            // unadopted identification sees the button on another user's comment, but not on their
            // own comment.
            acceptButton.setVisibility(View.GONE);
        } else {
            acceptButton.setVisibility(View.VISIBLE);
        }

        // getIsSupported must not be null here, because it is unboxed.
        updateSupportIcon(vo.getIsSupported().booleanValue());

        // The range shows only when both bounds are non-empty and the maximum is not "0". For
        // example, a minimum of 100 and a maximum of 500 show as 100~500, while a maximum of 0
        // hides both the label and the text.
        if (vo.getMaxPrice().isEmpty() || vo.getMinPrice().isEmpty() || vo.getMaxPrice().equals("0")) {
            priceText.setVisibility(View.GONE);
            priceLabel.setVisibility(View.GONE);
        } else {
            priceText.setVisibility(View.VISIBLE);
            priceLabel.setVisibility(View.VISIBLE);
            priceText.setText(vo.getMinPrice() + "~" + vo.getMaxPrice());
        }

        // 如果有评论,需要显示评论
        if (vo.getCommentContent() != null && !vo.getCommentContent().equals("")) {
            commentText.setVisibility(View.VISIBLE);
            commentText.setText(vo.getCommentContent());
        } else {
            commentText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves all the clickable children, so each tap is routed by the view's id.
        switch (v.getId()) {
            case R.id.evaluate_avatar_icon:
            case R.id.evaluate_name_text: {
                // Ignores profile taps that come before the first bind.
                if (evaluation != null) {
                    Intent intent = new Intent();
                    intent.setClass(context, UserInfoActivity.class);
                    intent.putExtra("intent_name_user_id", evaluation.getUserId() + "");
                    context.startActivity(intent);
                }
                break;
            }
            case R.id.evaluate_support_icon:
            case R.id.evaluate_support_text: {
                toggleSupport();
                break;
            }
            // This is the last case, so it needs no break. Adoption proceeds only after the dialog
            // is confirmed.
            case R.id.accept_button: {
                // 弹出确认框
                RegionPickerDialogs.showConfirmDialog(context, "采纳该估价评论后，您悬赏的贝壳数将转入该用户的账户。", new AdoptConfirmListener(this));
            }
        }
    }
}
