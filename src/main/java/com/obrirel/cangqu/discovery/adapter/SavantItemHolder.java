/*
 * Owns one savant row's views and follow state, and the network calls that change that state.
 * FollowClickListener flips the look through updateFollowState, then toggleFollow calls
 * FollowService with a FollowCallback or UnfollowCallback that flips it back on failure. The row
 * itself is the click target. A click opens the user's profile when the clicked view has the
 * targetImgLayout id, and every click is forwarded to the listener if one is set.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.FollowService;
import com.obrirel.cangqu.user.UserInfoActivity;

class SavantItemHolder implements View.OnClickListener {
    private Context context;
    public Integer userId;
    public View itemView;
    public SimpleDraweeView avatar;
    public TextView nameView;
    public TextView viewCountView;
    public Button followButton;
    /**
     * updateFollowState keeps this in step with what the button shows.
     */
    public boolean followed;
    public ItemActionListener listener;

    public SavantItemHolder(Context context, View itemView, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.itemView = itemView;
        this.itemView.setOnClickListener(this);
    }

    // Unfollows when the user was followed, otherwise follows
    final void toggleFollow(boolean wasFollowed) {
        ProtocolManager pm = ProtocolManager.getInstance();
        FollowService followService = pm.getService(FollowService.class);
        // userId must be set before this runs, as the adapter does on each bind.
        if (wasFollowed) {
            followService.delFollowUser(userId, new UnfollowCallback(this));
        } else {
            followService.followUser(userId, new FollowCallback(this));
        }
    }

    public void setupFollowButton() {
        this.followButton.setOnClickListener(new FollowClickListener(this));
    }

    /**
     * Sets text colour, label and background together, then records the state, so the button and
     * the field agree after every call.
     */
    public void updateFollowState(boolean followed) {
        if (followed) {
            this.followButton.setTextColor(context.getResources().getColor(R.color.white));
            this.followButton.setText(R.string.follow_all_state);
            this.followButton.setBackgroundResource(R.drawable.rect_border_bg_gray);
            this.followed = true;
        } else {
            this.followButton.setTextColor(context.getResources().getColor(R.color.blue));
            this.followButton.setText(R.string.discover_cardview_follow);
            this.followButton.setBackgroundResource(R.drawable.follow_friends_add);
            this.followed = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.targetImgLayout:
                Intent intent = new Intent(v.getContext(), UserInfoActivity.class);
                // The user id is passed to the profile screen as a string extra.
                intent.putExtra("intent_name_user_id", userId.toString());
                v.getContext().startActivity(intent);
                break;
        }
        if (listener != null) {
            listener.onUserAction(v, userId);
        }
    }
}
