/*
 * Shows recent chat conversations. Each row gets the peer's avatar and nickname from attributes of
 * the last message, plus a preview of that message, its time and the unread count. conversations
 * is the list given to the constructor, which the ArrayAdapter also displays. allConversations is
 * a full copy that ConversationFilter matches against. notifyDataSetChanged refreshes that copy
 * except on the single notify that follows a filter publish, which the filtering flag marks.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.utils.SmileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 最近联系人适配器
 */
public class ConversationAdapter extends ArrayAdapter<EMConversation> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The same list object the superclass shows, so clearing or filling it changes the visible
     * rows.
     */
    List<EMConversation> conversations;
    /**
     * Filled from the live list at construction and refreshed on every notify except one that
     * follows a filter publish.
     */
    List<EMConversation> allConversations;

    /**
     * headUrl, nickname and lastMessage are scratch values overwritten for each row in getView.
     * They hold no state between rows.
     */
    private String headUrl;
    private String nickname;
    private EMMessage lastMessage;

    // 是否有过滤
    boolean filtering;
    private ConversationFilter filter;

    public ConversationAdapter(Context context, int textViewResourceId, List<EMConversation> objects) {
        super(context, textViewResourceId, objects);
        this.conversations = objects;
        this.context = context;
        allConversations = new ArrayList<>();
        allConversations.addAll(conversations);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Text messages preview their body, or a fixed voice-call string when the is_voice_call
     * attribute is true. Image and voice messages use fixed strings, and any other type gives an
     * empty string.
     */
    private String previewText(EMMessage msg, Context context) {
        String text = "";
        switch (msg.getType()) {
            case TXT:
                // A message without the attribute counts as false, so it previews as ordinary
                // text.
                if (msg.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) msg.getBody();
                    text = getStringResource(context, R.string.voice_call_preview);
                } else {
                    TextMessageBody txtBody = (TextMessageBody) msg.getBody();
                    text = txtBody.getMessage();
                }
                break;
            case IMAGE:
                ImageMessageBody imgBody = (ImageMessageBody) msg.getBody();
                text = getStringResource(context, R.string.picture);
                break;
            case VOICE:
                text = getStringResource(context, R.string.voice_prefix);
                break;
            default:
                text = "";
                break;
        }
        return text;
    }

    String getStringResource(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public Filter getFilter() {
        // Built once on first use and reused, bound to the live list.
        if (filter == null) {
            filter = new ConversationFilter(this, conversations);
        }
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.conversation_item, parent, false);
        }
        // The holder is checked separately from inflation, so a freshly inflated view and a
        // recycled view without a tag both get one.
        ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ItemViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.cart_item_title_text);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.cart_item_state_text);
            holder.timeText = (TextView) convertView.findViewById(R.id.cart_item_time_tv);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_unread_count);
            holder.coverImage = (SimpleDraweeView) convertView.findViewById(R.id.cart_image_view);
            holder.divider = convertView.findViewById(R.id.cart_item_divider);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.cart_item_container);

            convertView.setTag(holder);
        }

        EMConversation conversation = getItem(position);

        // 获取会话相关信息
        lastMessage = conversation.getLastMessage();
        // For sent messages the peer is the recipient, read from the toUser attributes; for
        // received ones it is the sender, from the fromUser attributes. Either value is null when
        // the attribute is missing.
        if (lastMessage.direct == EMMessage.Direct.SEND) {
            headUrl = lastMessage.getStringAttribute("toUserHeadUrl", null);
            nickname = lastMessage.getStringAttribute("toUserNickname", null);
        } else {
            headUrl = lastMessage.getStringAttribute("fromUserHeadUrl", null);
            nickname = lastMessage.getStringAttribute("fromUserNickname", null);
        }

        // A fixed suffix is appended to the stored head URL before it is loaded into the cover
        // image.
        String imageUrl = headUrl + "@1o_100w_90Q_1x.jpg";
        holder.coverImage.setImageURI(Uri.parse(imageUrl));
        holder.titleText.setText(nickname);

        // 未读消息数
        if (conversation.getUnreadMsgCount() > 0) {
            // subtitleText shows the unread count, for example "3". With no unread messages it
            // turns INVISIBLE, so the row layout keeps its space.
            holder.subtitleText.setText(String.valueOf(conversation.getUnreadMsgCount()));
            holder.subtitleText.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleText.setVisibility(View.INVISIBLE);
        }
        if (conversation.getMsgCount() != 0) {
            // 把最后一条消息的内容作为item的message内容
            EMMessage lastMessage = conversation.getLastMessage();
            // The preview goes through SmileUtils.getSmiledText and is set as spannable text in
            // timeText. The formatted message time goes into countText.
            holder.timeText.setText(SmileUtils.getSmiledText(getContext(), previewText(lastMessage, getContext())), TextView.BufferType.SPANNABLE);
            holder.countText.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));

            // The divider is shown only when this side sent the last message and its status is
            // FAIL.
            if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // A notify from the filter keeps the full copy; any other refreshes it, so the
        // empty-constraint case returns the latest data. The flag holds for one notify only.
        if (!filtering) {
            allConversations.clear();
            allConversations.addAll(conversations);
        }
        filtering = false;
    }

}
