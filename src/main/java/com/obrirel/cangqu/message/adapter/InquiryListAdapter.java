/*
 * Lists inquiry conversations in a ListView from a caller-owned list of CqInquiryGeneralVO,
 * reusing row views through DetailViewHolder. The type passed at construction picks the row click
 * behaviour: type 2 shows the publish image and uses InquiryItemClickListener, any other type
 * hides it and uses InquiryPublisherClickListener. The click listeners read the package-visible
 * items, context, user and selectedPublishId fields directly.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CqInquiryGeneralVO;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.Utils;

import java.util.List;

public class InquiryListAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up after a redraw; may be
     * null, in which case the adapter is empty.
     */
    List<CqInquiryGeneralVO> items;
    private int type;
    /**
     * Read by InquiryPublisherClickListener as the publish id to open; set through
     * setSelectedPublishId or by InquiryItemClickListener.
     */
    int selectedPublishId;
    /**
     * Taken once from the session at construction, so a later login change is not seen by this
     * adapter.
     */
    User user;

    public InquiryListAdapter(Context context, List<CqInquiryGeneralVO> items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
        user = UserSession.getInstance().getUser();
    }

    public void setSelectedPublishId (int publishId) {
        selectedPublishId = publishId;
    }
    @Override
    public int getCount() {
        return (items == null ? 0 : items.size());
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null when no list was given, though getCount is then 0 so a ListView
        // should not ask.
        return (items == null ? null : items.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DetailViewHolder holder;
        if (convertView == null) {
            holder = new DetailViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inquiry_listview, null);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.inquiry_avatar_image);
            holder.nameText = (TextView)convertView.findViewById(R.id.inquiry_name_text);
            holder.contentText = (TextView)convertView.findViewById(R.id.inquiry_content_text);
            holder.statusText = (TextView) convertView.findViewById(R.id.inquiry_status_text);
            holder.timeText = (TextView) convertView.findViewById(R.id.inquiry_time_text);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.inquiry_icon_image);
            convertView.setTag(holder);
        } else {
            holder = (DetailViewHolder) convertView.getTag();
        }

        // The row's fields are filled by assignment, not by their ids: the avatar gets the
        // sender's portrait with a fixed size suffix appended.
        holder.avatar.setImageURI(Uri.parse(items.get(position).getFromUserPortrait() + "@1o_100w_90Q_1x.jpg"));
        // The unread count is drawn in nameText; INVISIBLE rather than GONE keeps the row layout
        // stable when the count is 0.
        if (items.get(position).getUnReadCount() != 0) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText("" + items.get(position).getUnReadCount());
        } else {
            holder.nameText.setVisibility(View.INVISIBLE);
        }
        // contentText shows the sender's nickname, statusText the formatted update time and
        // timeText the message text.
        holder.contentText.setText(items.get(position).getFromUserNickName());
        // getUpdateDatetime() must be non-null, since longValue() is called on it.
        holder.statusText.setText(Utils.generateStringByTime(items.get(position).getUpdateDatetime().longValue()));
        holder.timeText.setText(items.get(position).getMessage());
        // Type 2 rows show the publish image at a larger size suffix than the avatar.
        if (type == 2) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageURI(Uri.parse(items.get(position).getPublishImageUrl() + "@1o_200w_90Q_1x.jpg"));
            convertView.setOnClickListener(new InquiryItemClickListener(this,holder,position));
        } else {
            holder.imageView.setVisibility(View.GONE);
            convertView.setOnClickListener(new InquiryPublisherClickListener(this,holder,position));
        }
        // Avatar and image listeners are attached on every bind, including to a hidden image view,
        // so they always refer to the current position.
        holder.avatar.setOnClickListener(new InquiryAvatarClickListener(this,position));
        holder.imageView.setOnClickListener(new InquiryImageClickListener(this,position));
        return convertView;
    }
}
