/*
 * Binds a list of unread notifications to list rows. getView inflates or reuses a row and fills it
 * with styled text for the notification's message type. Depending on the type, the row then shows
 * a thumbnail, a follow button or neither. The click listeners it creates call back into
 * openEntity, openTarget and updateFollowButton to start detail or comment screens or restyle the
 * button. The list and context are package-visible because those listeners and the follow
 * callbacks read them, and the callbacks write isFollow back into list entries.
 */
package com.obrirel.cangqu.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.AnswerEntityDetailActivity;
import com.obrirel.cangqu.discovery.QuestionDetailActivity;
import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.message.CommentActivity;
import com.obrirel.cangqu.protocol.mode.CqUnReadNotificationVO;
import com.obrirel.cangqu.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Listeners use this to start activities; openEntity and the 38/39 branch of openTarget cast
     * it to Activity, so it must be one on those paths.
     */
    Context context;
    /**
     * Stored as given, not copied; follow callbacks change isFollow on its entries by position so
     * the next bind shows the server's answer.
     */
    List<CqUnReadNotificationVO> notifications;
    private int defaultTextColor;
    private int nameTextSize;
    private int timeTextSize;

    public NotificationAdapter(Context ctx, List<CqUnReadNotificationVO> notifications) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(context);
        this.notifications = notifications;
        // AbsoluteSizeSpan takes pixels, so the 12sp and 10sp sizes are converted once here: the
        // first for the label and content, the second for the time.
        this.nameTextSize = Utils.convertSpToPixels(context, 12.0F);
        this.timeTextSize = Utils.convertSpToPixels(context, 10.0F);
        this.defaultTextColor = this.context.getResources().getColor(R.color.black);
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id only holds until the list changes.
        return position;
    }

    /**
     * Builds nickname + label + content + two spaces + display time, then colors and sizes each
     * part by character ranges computed from the string lengths. Returns null for types outside
     * the listed set, such as 33, which getView sends to buildPlainText instead.
     */
    private SpannableStringBuilder buildText(CqUnReadNotificationVO notification) {
        SpannableStringBuilder ss = null;
        String text = "";
        String typeMsg = "";
        int contentColor = Color.GRAY;
        int typeMsgColor = defaultTextColor;
        // The timestamp is formatted to this pattern only as input to Utils.getShowTime, whose
        // result is the time text shown at the end.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Only these eleven types produce text; for any other type ss stays null and is returned
        // as is.
        if (notification.getMessageType() == 1 || notification.getMessageType() == 2 || notification.getMessageType() == 3 || notification.getMessageType() == 31
                || notification.getMessageType() == 32 || notification.getMessageType() == 34 || notification.getMessageType() == 35 || notification.getMessageType() == 36
                || notification.getMessageType() == 37 || notification.getMessageType() == 38 || notification.getMessageType() == 39) {
            String nickname = notification.getSenderLogname();
            String showTime = Utils.getShowTime(sdf.format(new Date(notification.getTimeLine())));
            // For types 1 and 2 the label holds only the first word; the following word and spaces
            // fall in the content range and take the orange or bad_text_color content color.
            if (notification.getMessageType() == 1) {
                typeMsg = " 选择";
                text = nickname + " 选择 看好  " + showTime;
                contentColor = context.getResources().getColor(R.color.orange);
                typeMsgColor = defaultTextColor;
            } else if (notification.getMessageType() == 2) {
                typeMsg = " 选择";
                text = nickname + " 选择 看孬  " + showTime;
                typeMsgColor = defaultTextColor;
                contentColor = context.getResources().getColor(R.color.bad_text_color);
            } else if (notification.getMessageType() == 31 || notification.getMessageType() == 39) {
                typeMsg = " 评论了你：";
                String content = notification.getContent();
                contentColor = defaultTextColor;
                typeMsgColor = context.getResources().getColor(R.color.general_blue);
                text = nickname + " 评论了你：" + content + "  " + showTime;
            } else if (notification.getMessageType() == 32 || notification.getMessageType() == 38) {
                typeMsg = " 回复了你：";
                String content = notification.getContent();
                contentColor = defaultTextColor;
                typeMsgColor = context.getResources().getColor(R.color.general_blue);
                text = nickname + " 回复了你：" + content + "  " + showTime;
            } else if (notification.getMessageType() == 3 || notification.getMessageType() == 34 || notification.getMessageType() == 35) {
                typeMsg = " ";
                String content = notification.getContent();
                contentColor = defaultTextColor;
                text = nickname + " " + content + "  " + showTime;
            } else if (notification.getMessageType() == 36) {
                typeMsg = " 支持了你的回答：";
                String content = notification.getContent();
                contentColor = defaultTextColor;
                typeMsgColor = defaultTextColor;
                // Long content is cut. A 20-character text shows its first 15 characters plus
                // "...", while an 18-character text is shown in full.
                if (content.length() > 18) {
                    text = nickname + " 支持了你的回答：" + content.substring(0, 15) + "...  " + showTime;
                } else {
                    text = nickname + " 支持了你的回答：" + content + "  " + showTime;
                }
            } else if (notification.getMessageType() == 37) {
                typeMsg = " 回答了你的提问：";
                String content = notification.getContent();
                contentColor = defaultTextColor;
                typeMsgColor = context.getResources().getColor(R.color.general_blue);
                if (content.length() > 18) {
                    text = nickname + " 回答了你的提问：" + content.substring(0, 15) + "...  " + showTime;
                } else {
                    text = nickname + " 回答了你的提问：" + content + "  " + showTime;
                }
            }
            // Any change to how text is assembled must keep it starting with nickname + typeMsg
            // and ending with showTime, or the span ranges below land on the wrong characters.
            ss = new SpannableStringBuilder(text);
            // Senders with identity 2 get the nickname in avatar_blue; others keep the TextView's
            // own color.
            if (notification.getIdentity() == 2) {
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.avatar_blue)), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            // Worked example for type 1: nickname "Ann" (3 characters), label " 选择" (3), middle "
            // 看好  " (5), time 4 characters, so 15 in all. The label covers 3–6, the content 6–11
            // and the time 11–15.
            ss.setSpan(new ForegroundColorSpan(typeMsgColor), nickname.length(), nickname.length() + typeMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(contentColor), nickname.length() + typeMsg.length(), text.length() - showTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.GRAY), text.length() - showTime.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The size span starts after the nickname, so the nickname keeps the TextView's size.
            ss.setSpan(new AbsoluteSizeSpan(nameTextSize), nickname.length(), text.length() - showTime.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(timeTextSize), text.length() - showTime.length(), text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return ss;
    }

    /**
     * Entity type 1 opens the publish detail screen and type 2 the answer detail screen, passing
     * id under the key each uses; any other type opens nothing.
     */
    void openEntity(int entityType, int id) {
        Intent intent;
        intent = new Intent();
        switch (entityType) {
            case 1:
                intent.setClass(context, PublishEntityDetailActivity.class);
                intent.putExtra("publishType", -1);
                intent.putExtra("publishId", id);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.open_show, 0);
                break;

            case 2:
                intent.setClass(context, AnswerEntityDetailActivity.class);
                intent.putExtra("answerDetailIdString", id);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.open_show, 0);
                break;

            default:
                break;
        }
    }

    /**
     * Routes a row tap by message type. Types 31 and 32 open publish comments, and types 1, 2, 33,
     * 34 and 35 open publish detail. Type 36 opens answer detail, 37 opens question detail, and 38
     * and 39 open answer comments. Types such as 3 match no branch, so tapping their row does
     * nothing.
     */
    void openTarget(int messageType, CqUnReadNotificationVO notification) {
        Intent intent = new Intent();
        if (messageType == 31 || messageType == 32) {
            intent.setClass(context, CommentActivity.class);
            // commentType 0 pairs with a publishId here, while the 38/39 branch pairs commentType
            // 1 with an answerId.
            intent.putExtra("commentType", 0);
            intent.putExtra("publishId", notification.getPublishId());
            context.startActivity(intent);
        } else if (messageType == 1 || messageType == 2 || messageType == 33 || messageType == 34 || messageType == 35) {
            intent.setClass(context, PublishEntityDetailActivity.class);
            intent.putExtra("publishType", -1);
            intent.putExtra("publishId", notification.getPublishId());
            context.startActivity(intent);
        } else if (messageType == 36) {
            intent = new Intent(context, AnswerEntityDetailActivity.class);
            intent.putExtra("answerDetailIdString", notification.getAnswerId());
            context.startActivity(intent);
            // This branch and the 37 branch check the context type before casting; the 38/39
            // branch casts without checking.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.open_show, 0);
            }
        } else if (messageType == 37) {
            intent = new Intent(context, QuestionDetailActivity.class);
            intent.putExtra("questionIdString", notification.getQuestionId());
            context.startActivity(intent);

            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.open_show, 0);
            }
        } else if (messageType == 38 || messageType == 39) {
            intent = new Intent(context, CommentActivity.class);
            intent.putExtra("commentType", 1);
            intent.putExtra("answerId", notification.getAnswerId());
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.open_show, 0);
        }
    }

    /**
     * Only restyles the button: true gives the gray followed look and its text, false the blue
     * follow look. It never changes isFollow; the follow callbacks do that.
     */
    void updateFollowButton(boolean followed, Button followButton) {
        if (followed) {
            followButton.setTextColor(context.getResources().getColor(R.color.gray_pressed));
            followButton.setText(R.string.index_refresh_not_follow_s);
            followButton.setBackgroundResource(R.drawable.button_group_followed_gray);
        } else {
            followButton.setTextColor(context.getResources().getColor(R.color.white));
            followButton.setText(R.string.index_refresh_follow_s);
            followButton.setBackgroundResource(R.drawable.button_group_follow_blue);
        }
    }

    /**
     * Builds the row text for type 33, which shows no sender name. nicknameLen stays 0, so every
     * range starts at the beginning of the text. The time is the absolute yyyy/MM/dd HH:mm form,
     * not the relative form used by buildText. Any other type gives null.
     */
    private SpannableStringBuilder buildPlainText(CqUnReadNotificationVO notification) {
        SpannableStringBuilder ss = null;
        // System notices are shown without the sender's name
        int nicknameLen = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        if (notification.getMessageType() == 33) {
            notification.getSenderLogname();
            String content = notification.getContent();
            String timeStr = sdf.format(new Date(notification.getTimeLine()));
            // Worked example: 2-character content and the 16-character time make 1 + 2 + 2 + 16 =
            // 21 characters. The body color and size cover 0–5 and the time covers 5–21.
            String text = " " + content + "  " + timeStr;
            ss = new SpannableStringBuilder(text);
            if (notification.getIdentity() == 2) {
                ss.setSpan(new ForegroundColorSpan(Color.CYAN), 0, nicknameLen, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            ss.setSpan(new ForegroundColorSpan(defaultTextColor), nicknameLen, text.length() - timeStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            ss.setSpan(new ForegroundColorSpan(Color.GRAY), text.length() - timeStr.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(nameTextSize), nicknameLen, text.length() - timeStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(timeTextSize), text.length() - timeStr.length(), text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }

    /**
     * Rows are recycled: a new row is inflated and its views cached in a NotificationViewHolder
     * stored as its tag, while a reused row gets its holder back from the tag. Every field and
     * listener is then set again, because a reused row still carries the previous notification's
     * state.
     */
    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        NotificationViewHolder notificationViewHolder;
        if (contentView == null) {
            notificationViewHolder = new NotificationViewHolder();
            contentView = inflater.inflate(R.layout.item_notification, null);

            notificationViewHolder.avatar = (SimpleDraweeView) contentView.findViewById(R.id.notification_img_avatar);
            notificationViewHolder.content = (TextView) contentView.findViewById(R.id.notification_tv_content);
            notificationViewHolder.thumbnail = (SimpleDraweeView) contentView.findViewById(R.id.notification_img_thumbnail);
            notificationViewHolder.followButton = (Button) contentView.findViewById(R.id.notification_btn_follow);

            contentView.setTag(notificationViewHolder);
        } else {
            notificationViewHolder = (NotificationViewHolder) contentView.getTag();
        }

        CqUnReadNotificationVO notification = notifications.get(position);

        // The portrait URL gets a fixed suffix before loading, and the same Uri is kept as the
        // avatar's tag.
        notificationViewHolder.avatar.setImageURI(Uri.parse(notification.getSenderPortrait() + "@1o_200w_90Q_1x.jpg"));
        notificationViewHolder.avatar.setTag(Uri.parse(notification.getSenderPortrait() + "@1o_200w_90Q_1x.jpg"));
        int messageType = notification.getMessageType();
        // Type 33 uses the nameless layout; every other type goes to buildText, which returns null
        // for types it does not list.
        if (messageType == 33) {
            notificationViewHolder.content.setText(buildPlainText(notification));
        } else {
            notificationViewHolder.content.setText(buildText(notification));
        }

        switch (messageType) {
            // Type 3 shows the follow button instead of a thumbnail, styled from the entry's
            // isFollow flag: 1 means followed, any other value means not followed.
            case 3:
                notificationViewHolder.thumbnail.setVisibility(View.GONE);
                notificationViewHolder.followButton.setVisibility(View.VISIBLE);
                if (notifications.get(position).isFollow == 1) {
                    updateFollowButton(true, notificationViewHolder.followButton);
                } else {
                    updateFollowButton(false, notificationViewHolder.followButton);
                }
                break;

            // Types 38 and 39 show a fixed drawable as thumbnail, and tapping it opens the answer
            // detail through AnswerClickListener.
            case 38:
            case 39:
                notificationViewHolder.thumbnail.setOnClickListener(new AnswerClickListener(this, notification));
                notificationViewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                notificationViewHolder.thumbnail.setVisibility(View.VISIBLE);
                notificationViewHolder.followButton.setVisibility(View.GONE);
                notificationViewHolder.thumbnail.setImageResource(R.drawable.bg_layout_btn_navil);
                break;

            // Types 36 and 37 show neither thumbnail nor follow button, so only the avatar and the
            // row itself respond to taps.
            case 36:
            case 37:
                notificationViewHolder.thumbnail.setVisibility(View.GONE);
                notificationViewHolder.followButton.setVisibility(View.GONE);
                break;

            // All remaining types show the publish's small drawing, with the same suffix as the
            // avatar, and tapping it opens publish detail.
            default:
                notificationViewHolder.thumbnail.setOnClickListener(new PublishClickListener(this, notification));
                notificationViewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                notificationViewHolder.thumbnail.setVisibility(View.VISIBLE);
                notificationViewHolder.followButton.setVisibility(View.GONE);
                notificationViewHolder.thumbnail.setImageURI(Uri.parse(notification.getSmallDrawingUrl() + "@1o_200w_90Q_1x.jpg"));
                break;
        }

        // New listeners are bound each time so they capture this row's notification and position
        // rather than those of an earlier bind of the same recycled view.
        notificationViewHolder.avatar.setOnClickListener(new AvatarClickListener(this, notification));
        contentView.setOnClickListener(new ItemClickListener(this, notification));
        notificationViewHolder.followButton.setOnClickListener(new FollowClickListener(this, notificationViewHolder, position, notification));

        return contentView;
    }

}
