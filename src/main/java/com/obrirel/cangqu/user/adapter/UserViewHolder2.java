/*
 * Binds one user to a recycled row: name, avatar, signature, rank badge and a follow button styled
 * by follow state. Each bind sets every view's visibility both ways and replaces both listeners,
 * so nothing carries over from the user the row showed before.
 */
package com.obrirel.cangqu.user.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.Utils;

class UserViewHolder2 {

    final UserAdapter adapter;
    public TextView nameText;
    public ImageView rankIcon;
    public View root;
    public SimpleDraweeView avatarView;
    public TextView statusText;
    public TextView signatureText;
    public Button followButton;

    UserViewHolder2(UserAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Switches text color, label and background together between the concerned and concern
     * resource sets, so the three always match.
     */
    void updateFollowState(boolean isFollowed) {
        if (isFollowed) {
            followButton.setTextColor(adapter.context.getResources().getColor(R.color.color_text_white));
            followButton.setText(R.string.concerned);
            followButton.setBackgroundResource(R.drawable.btn_red);
        } else {
            followButton.setTextColor(adapter.context.getResources().getColor(R.color.text_blue));
            followButton.setText(R.string.concern);
            followButton.setBackgroundResource(R.drawable.btn_cornor_boder_blue_s);
        }
    }

    public void bindUser(int position) {
        final User mUser = adapter.users.get(position);

        nameText.setText(mUser.getNickName());

        String imageUrl = mUser.getPortraitUrl();
        // TextUtils.isEmpty covers both null and empty URLs, which fall back to the default avatar
        // drawable.
        if (!TextUtils.isEmpty(imageUrl)) {
            avatarView.setImageURI(Uri.parse(imageUrl + "@1o_100w_90Q_1x" + ".jpg"));
        } else {
            avatarView.setImageResource(R.drawable.cq_default_user_avatar);
        }

        String sign = mUser.getSignature();
        // Only null hides the signature; an empty string still leaves the view visible with no
        // text. INVISIBLE keeps the row's layout space.
        if (sign != null) {
            signatureText.setVisibility(View.VISIBLE);
            signatureText.setText(sign);
        } else
            signatureText.setVisibility(View.INVISIBLE);

        updateFollowState(mUser.isFollowed());
        // For the signed-in user the follow button keeps its layout space but is hidden.
        if (UserSession.getInstance().isCurrentUser(mUser.getUserId())) {
            followButton.setVisibility(View.INVISIBLE);
        } else {
            followButton.setVisibility(View.VISIBLE);
        }

        int rankIconId = Utils.getImageResourceByLevel(mUser.getUserRank());
        // A result of -1 means there is no badge for this rank, so the icon is hidden.
        if (rankIconId == -1) {
            rankIcon.setVisibility(View.INVISIBLE);
        } else {
            rankIcon.setVisibility(View.VISIBLE);
            rankIcon.setImageResource(rankIconId);
        }

        avatarView.setOnClickListener(new OpenUserInfoListener(this, mUser));
        followButton.setOnClickListener(new FollowToggleListener(this, mUser));
    }
}
