package com.obrirel.cangqu.message.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.IdentifyDetailsActivity;
import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.protocol.mode.CqUnReadNotificationVO;
import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One row of the unread-notification list. This instance is the click listener for the avatar,
 * name, image and row root, and onClick picks the action by view id.
 */
public class NotificationItemView implements View.OnClickListener {

	private Context context;
	private SimpleDateFormat dateFormat;
	private SimpleDraweeView avatarView;
	private TextView nameView;
	private TextView timeView;
	private SimpleDraweeView imageView;
	private TextView contentView;
	private CqUnReadNotificationVO notification;
	
	public NotificationItemView (Context context, View root) {
		this.context = context;
		// SimpleDateFormat is not thread-safe. Each instance keeps its own formatter and uses it
		// only in bind.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		avatarView = (SimpleDraweeView) root.findViewById(R.id.notification_comment_item_avatar);
		nameView = (TextView) root.findViewById(R.id.notification_comment_item_name);
		timeView = (TextView) root.findViewById(R.id.notification_comment_item_time);
		imageView = (SimpleDraweeView) root.findViewById(R.id.notification_comment_item_image);
		contentView =  (TextView) root.findViewById(R.id.notification_comment_item_content);
		
		avatarView.setOnClickListener(this);
		nameView.setOnClickListener(this);
		imageView.setOnClickListener(this);
		root.setOnClickListener(this);
	}

	private void jumpToDetail() {
		Intent intent = new Intent();
		// 鉴定相关的消息跳转到鉴定详情，其余跳转到发布详情
		if(notification.getMessageType()!=50&&notification.getMessageType()!=51
				&&notification.getMessageType()!=53&&notification.getMessageType()!=55
				&&notification.getMessageType()!=57){
			intent.setClass(context, PublishEntityDetailActivity.class);
			intent.putExtra("publishType", -1);
			intent.putExtra("publishId",notification.getPublishId());
			// The sender id is passed as a String extra, built by concatenating it with "".
			intent.putExtra("userId",notification.senderId+"");
			intent.putExtra("userNickName",notification.getSenderLogname());
		}else{
			intent.setClass(context, IdentifyDetailsActivity.class);
			intent.putExtra("IDENTIFYID", notification.getIdentificationId());
		}
		
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.activity_push_in_from_right_to_left, 0);
	}

	private SpannableStringBuilder buildContent(CqUnReadNotificationVO notification) {
		String head;
		String content;
		if (notification.getMessageType() == 31) {
			head = "评论了你：";
			content = head + notification.getContent();
		} else if (notification.getMessageType() == 32) {
			head = "回复了你：";
			content = head + notification.getContent();
		} else if (notification.getMessageType() == 37) {
			head = "回答了你的提问：";
			content = head + notification.getContent();
		} else if (notification.getMessageType() == 36) {
			head = "支持了你的回答：";
			content = head + notification.getContent();
		} else if (notification.getMessageType() == 40) {
			head = "感谢了你的回答：";
			content = head + notification.getContent();
		} else if (notification.getMessageType() == 38 ||
				notification.getMessageType() == 39) {
			head = "评论了你的回答：";
			content = head + notification.getContent();
		} else if(notification.getMessageType() ==50){
			head="请求鉴定藏品";
			content=head;
		}else if(notification.getMessageType() ==51){
			head="参与投票了您的藏品";
			content=head;
		}else if(notification.getMessageType()==53){
			head="点评了您的藏品：";
			content=head + notification.getContent();
		}else if(notification.getMessageType()==55){
			head ="支持了您的点评：";
			content=head + notification.getContent();
		}else if(notification.getMessageType()==57){
			head ="采纳了您的点评：";
			content=head + notification.getContent();
		}else {
			// Types not listed above return null, so bind's setText shows an empty content line.
			return null;
		}

		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
		ForegroundColorSpan span = new ForegroundColorSpan(
				context.getResources().getColor(R.color.font_hint));
		// Only the head prefix is coloured. For "评论了你：" the span covers characters 0 to 5. For
		// types 50 and 51 the head is the whole text.
		spannableStringBuilder.setSpan(span, 0, head.length(),
				SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		return spannableStringBuilder;
	}
	
	/**
	 * This must run before any click, because onClick and jumpToDetail read the stored
	 * notification.
	 */
	public void bind(CqUnReadNotificationVO notification) {
			this.notification = notification;
			String url = notification.getSenderPortrait()+"@1o_200w_90Q_1x.jpg";
			com.facebook.drawee.interfaces.DraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
					.setUri(Uri.parse(url)).setAutoPlayAnimations(true).build();
			avatarView.setController(controller);
			nameView.setText(notification.getSenderLogname());
			// getTimeLine is treated as epoch milliseconds. It is formatted as "yyyy-MM-dd
			// HH:mm:ss", and that string is what Utils.getShowTime receives.
			timeView.setText(Utils.getShowTime(dateFormat.format(new Date(notification.getTimeLine()))));
			// Both branches set visibility, so rebinding the same views never keeps the previous
			// row's image state.
			if (notification.getSmallDrawingUrl() != null) {
				imageView.setVisibility(View.VISIBLE);
				com.facebook.drawee.interfaces.DraweeController controller2 = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
						.setUri(Uri.parse(notification.getSmallDrawingUrl())).setAutoPlayAnimations(true).build();
				imageView.setController(controller2);
			} else {
				imageView.setVisibility(View.GONE);
			}

			contentView.setText(buildContent(notification));
			// Both branches set the name colour for the same reason: a rebound row must not keep
			// the old colour.
			if(notification.getIdentity()==2){
				nameView.setTextColor(context.getResources().getColor(R.color.orange));
			}else{
				nameView.setTextColor(context.getResources().getColor(R.color.font_main));
			}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.notification_comment_item_avatar:
		case R.id.notification_comment_item_name:
			Intent intent = new Intent();
			intent.setClass(context, UserInfoActivity.class);
			intent.putExtra("intent_name_user_id", Integer.valueOf(notification.getSenderId()).toString());
			context.startActivity(intent);
			break;
			
		// The root is matched by View.NO_ID, so row clicks reach jumpToDetail only if the root
		// view has no id.
		case View.NO_ID:
			jumpToDetail();
			break;

		default:
			break;
		}
	}
}
