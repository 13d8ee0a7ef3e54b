/*
 * Lists recommended users with portrait, name, recommendation reason and a follow button. The
 * follow state is kept in RecommendUserVO as the string "0" or "1". The click handler picks follow
 * or unfollow from it, and it changes only when FollowService replies with resultCode 0. The
 * button is switched before each request and switched back on failure or on a nonzero code. Views
 * are inflated with the application context; the activity is used only to call enableSkip after
 * each click.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.mode.vo.RecommendUserVO;
import com.obrirel.cangqu.protocol.service.FollowService;
import com.obrirel.cangqu.user.RecommendActivity;
import com.obrirel.cangqu.utils.Utils;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecommendUserAdapter extends BaseAdapter {

	private List<RecommendUserVO> users;

	private Context context;
	RecommendActivity activity;

	public RecommendUserAdapter(List<RecommendUserVO> users, RecommendActivity activity) {
		this.users = users;
		// Inflation and colour lookups use the application context, not the given activity.
		this.context = CangquApplication.getAppContext();
		this.activity = activity;
	}
	/**
	 * 取消关注
	 */
	private void unfollowUser(final RecommendUserVO vo, final Button button) {
		// The button shows the not-followed look before the request is sent.
		updateFollowButton(false, button);
		ProtocolManager.getInstance().getService(FollowService.class)
				.delFollowUser(vo.getUserId(), new Callback() {

					@Override
					public void failure(RetrofitError arg0) {
						updateFollowButton(true, button);
					}

					@Override
					public void success(Object arg0, Response arg1) {
 
						handleUnfollowResult((CommonResp) arg0, arg1);
					}

					// A null reply does nothing, so the button stays in the not-followed look
					// while vo still holds "1".
					private void handleUnfollowResult(CommonResp resp,
							Response response) {
						if (resp != null) {
							if (resp.resultCode == 0) {
								vo.setIsFollowed("0");
							} else { 
								updateFollowButton(true, button);
							}
						}
					}
				});
	}
	/* 关注用户 */
	final void followUser2(final RecommendUserVO vo, final Button button, int pos2) {
		// The button shows the followed look at once; vo becomes "1" only after a confirmed reply.
		updateFollowButton(true, button);
		ProtocolManager.getInstance().getService(FollowService.class).followUser(vo.getUserId(), new Callback(){

			@Override
			public void failure(RetrofitError arg0) {
				updateFollowButton(false, button);
			}

			@Override
			public void success(Object o, Response response) {
				CommonResp resp = (CommonResp) o; 			
				// A null reply or a nonzero resultCode puts the button back to not followed.
				if(resp != null && resp.resultCode==0)
					vo.setIsFollowed("1");
				else{
					updateFollowButton(false, button);
				}
			}
		});
	}
	/**
	 * true applies the state1 colour, text and background used for a followed user; false applies
	 * the state2 set used for a user not followed.
	 */
	private void updateFollowButton(boolean state, Button followButton) {
		if (state) {
			followButton.setTextColor(CangquApplication.getAppContext()
					.getResources().getColor(R.color.follow_text_state1));
			followButton.setText(R.string.custom_button_follow_state1);
			followButton.setBackgroundResource(R.drawable.attend_button_yes_state1);
		} else {
			followButton.setTextColor(CangquApplication.getAppContext()
					.getResources().getColor(R.color.follow_text_state2));
			followButton.setText(R.string.custom_button_follow_state2);
			followButton.setBackgroundResource(R.drawable.attend_button_no_state2);
		}
	}

	@Override
	public int getCount() {
		return users != null ? users.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Guards a null or empty list but not an out-of-range position.
		return users != null && users.size() > 0 ? users.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, whatever its position.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecommendUserHolder holder;
		if (convertView == null) {
			holder = new RecommendUserHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_recommend_user, null);
			holder.portrait = (SimpleDraweeView) convertView
					.findViewById(R.id.sendee_edit_user_icon);
			holder.name = (TextView) convertView.findViewById(R.id.user_name);
			holder.flag = (ImageView) convertView.findViewById(R.id.user_flag);
			holder.reason = (TextView) convertView
					.findViewById(R.id.recommend_reason);
			holder.followButton = (Button) convertView
					.findViewById(R.id.follow_button);
			convertView.setTag(holder);
		} else {
			holder = (RecommendUserHolder) convertView.getTag();
		}
		final RecommendUserVO vo = users.get(position);
		holder.portrait.setImageURI(Uri.parse(vo.getPortrait()
				+ "@1o_200w_90Q_1x.jpg"));
		holder.name.setText(vo.getLogname());
		holder.name.setTextColor(context.getResources().getColor(
				R.color.common_text_black_color));
		// The flag icon is hidden on every bind.
		holder.flag.setVisibility(View.GONE);
		// The reason text comes from Utils, mapped from the user's recommendFrom value.
		holder.reason.setText(Utils.getRecommendUserTypeString(vo
				.getRecommendFrom()));
		final Button followButton = holder.followButton;
		// getIsFollowed must be non-null; "0" gives the not-followed look, and any other value,
		// including "1", gives the followed look.
		if (vo.getIsFollowed().equals("0")) {
			holder.followButton
					.setTextColor(CangquApplication
							.getAppContext()
							.getResources()
							.getColor(
									R.color.follow_text_state2));
			holder.followButton
					.setText(R.string.custom_button_follow_state2);
			holder.followButton
					.setBackgroundResource(R.drawable.attend_button_no_state2);
		} else {
			holder.followButton
					.setTextColor(CangquApplication
							.getAppContext()
							.getResources()
							.getColor(
									R.color.follow_text_state1));
			holder.followButton
					.setText(R.string.custom_button_follow_state1);
			holder.followButton
					.setBackgroundResource(R.drawable.attend_button_yes_state1);
		}
		holder.followButton.setOnClickListener(new OnClickListener() { 
			@Override
			public void onClick(View v) {
				// A value other than "0" or "1" sends no request, but enableSkip below still runs.
				if (vo.getIsFollowed().equals("0")) {
					followUser2(vo, followButton, position);
				} else if (vo.getIsFollowed().equals("1")) {
					unfollowUser(vo, followButton);
				}
				// Called on every click, before either request completes.
				activity.enableSkip();
			}
		});
		return convertView;
	}
}
