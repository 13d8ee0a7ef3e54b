/*
 * Binds one user record to an avatar, name, level icon, description and follow button, and handles
 * taps on the user row and the button. The following flag, set only through updateFollowButton,
 * decides whether a button tap sends a follow or an unfollow request. The request callbacks call
 * updateFollowButton back with the outcome, so the button shows the server's result once it
 * arrives. bind must run before any click, since both click paths read the bound user.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqRecommendOrNearUserVO;
import com.obrirel.cangqu.protocol.service.FollowService;
import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.utils.Utils;

/**
 * A view holder for user.
 */
class FollowUserHolder implements View.OnClickListener {

    private Context       context;
    /**
     * Mirrors what the follow button currently shows; changed only by updateFollowButton.
     */
    private boolean       following;

    private CqRecommendOrNearUserVO       user;

    private SimpleDraweeView   avatar;
    private TextView      nameView;
    private ImageView     levelIcon;
    private TextView      descView;
    private Button        followButton;
    private RelativeLayout layout;

    public FollowUserHolder(final Context context, final View itemView, int holderType) {
        this.context = context;
        this.avatar = (SimpleDraweeView) itemView.findViewById(R.id.img_avatar);
        this.nameView = (TextView) itemView.findViewById(R.id.txt_name);
        this.levelIcon = (ImageView) itemView.findViewById(R.id.img_level);
        this.descView = (TextView) itemView.findViewById(R.id.txt_desc);
        this.followButton = (Button) itemView.findViewById(R.id.btn_poke);
        this.layout = (RelativeLayout) itemView.findViewById(R.id.layout_user);

        this.layout.setOnClickListener(this);
        this.followButton.setOnClickListener(this);

        // The row is visible only for holder type 4; for other types it is GONE, so its click
        // listener cannot fire.
        if (holderType == 4) {
            this.layout.setVisibility(View.VISIBLE);

        } else {
            this.layout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets text, colour and background for the given state and records it in following, which
     * onClick uses to choose the next request.
     */
    void updateFollowButton(boolean isFollwing) {
        if (isFollwing) {
            this.followButton.setTextColor(this.context.getResources().getColor(
                    R.color.lightgrey));
            this.followButton.setText(R.string.unpoke_text);
            this.followButton.setBackgroundResource(R.drawable.btn_unpoke_bg);

            this.following = true;

        } else {
            this.followButton.setTextColor(this.context.getResources().getColor(R.color.grey));
            this.followButton.setText(R.string.poke_text);
            this.followButton.setBackgroundResource(R.drawable.btn_poke_bg);

            this.following = false;
        }
    }

    /**
     * unfollow true sends delFollowUser, false sends followUser; the button changes only when the
     * callback reports back.
     */
    private void requestFollow(boolean unfollow) {
        FollowService followService = ProtocolManager.getInstance().getService(FollowService.class);

        if (unfollow) {
            followService.delFollowUser(user.getUserId(), new FollowCancelCallback(this));

        } else {
            followService.followUser(user.getUserId(), new FollowCallback(this));
        }

    }

    public void bind(CqRecommendOrNearUserVO suggestuser) {
        this.user = suggestuser;

        // Appends a fixed suffix to the portrait URL before parsing it.
        Uri uri = Uri.parse(user.getPortrait() + "@1o_100w_90Q_1x.jpg");

        this.avatar.setImageURI(uri);
        this.nameView.setText(user.getLogname());
        this.levelIcon.setImageResource(Utils.getImageResourceByLevel(user.getUserRank()));
        this.descView.setText(user.getDesc());

        boolean isFollowing = false;
        // Any nonzero followed flag counts as followed.
        if (suggestuser.getIsFollowed() != 0) {
            isFollowing = true;
        }

        updateFollowButton(isFollowing);

    }

    public void bindRecommendFrom(CqRecommendOrNearUserVO suggestuser) {
        // Overwrites the description set by bind with text derived from the recommend-from value.
        this.descView.setText(Utils.getRecommendUserTypeString(suggestuser.getRecommendFrom()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_user:
                Intent intent = new Intent(v.getContext(), UserInfoActivity.class);
                intent.putExtra("intent_name_user_id", this.user.getUserId().toString());
                v.getContext().startActivity(intent);
                break;

            case R.id.btn_poke:
                // Passing the current state makes a followed user get an unfollow request and an
                // unfollowed user a follow request.
                requestFollow(this.following);
                break;

            default:
                break;
        }
    }

}
