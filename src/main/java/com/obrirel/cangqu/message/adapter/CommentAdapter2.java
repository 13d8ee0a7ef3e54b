/*
 * Binds a list of CqCommentVO rows into recycled row views for a ListView, caching child views in
 * a CommentViewHolder per row. Callers replace or append data with setComments and addComments,
 * then trigger a redraw themselves, since neither method notifies observers. Each bound row gets a
 * CommentItemClickListener that reads the same comments list at click time to open the author's
 * profile.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqCommentVO;
import com.obrirel.cangqu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter2 extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible so CommentItemClickListener can look up the clicked row's user id; it is
     * never null after construction.
     */
    List<CqCommentVO> comments;
    public CommentAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        comments = new ArrayList<>();
    }

    /**
     * Replaces the held comments; a null list just empties the adapter.
     */
    public void setComments(List<CqCommentVO> list) {
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
    }

    /**
     * Adds a further page after the comments already held; null adds nothing.
     */
    public void addComments(List<CqCommentVO> list) {
        if (list != null) {
            comments.addAll(list);
        }
    }
    @Override
    public int getCount() {
        return comments != null ? comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        if (convertView == null) {
            holder = new CommentViewHolder();
            // Inflated with a null parent, so layout params of the row's root are not taken from
            // the ListView.
            convertView = inflater.inflate(R.layout.item_comment_use, null);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.item_comment_avatar_image);
            holder.contentText = (TextView)convertView.findViewById(R.id.comment_content_use_text);
            holder.certificationIcon = (ImageView)convertView.findViewById(R.id.certification_icon_image);
            holder.certificationText = (TextView)convertView.findViewById(R.id.certification_text);
            holder.nickNameText = (TextView)convertView.findViewById(R.id.comment_nickname_text);
            holder.timeText = (TextView)convertView.findViewById(R.id.comment_time_text);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // A fixed suffix is appended to the portrait URL before it is parsed and handed to the
        // drawee view.
        holder.avatar.setImageURI(Uri.parse(comments.get(position).getPortraitUrl() + "@1o_100w_90Q_1x.jpg"));

        holder.nickNameText.setText(comments.get(position).getNickName());
        // Only the first certification name is shown; an empty list gives null, which hides the
        // badge below. getCertificationList() itself must be non-null.
        String certName = comments.get(position).getCertificationList().isEmpty() ? null
                : comments.get(position).getCertificationList().get(0);
        if (!TextUtils.isEmpty(certName)) {
            holder.certificationText.setVisibility(View.VISIBLE);
            holder.certificationText.setText(certName);
            holder.certificationIcon.setVisibility(View.VISIBLE);
        } else {
            // Text is cleared as well as hidden because a recycled row may still hold the previous
            // comment's certification name.
            holder.certificationText.setText("");
            holder.certificationText.setVisibility(View.GONE);
            holder.certificationIcon.setVisibility(View.GONE);
        }
        holder.nickNameText.setTextColor(context.getResources().getColor(R.color.nickname_color));

        // Type 0 rows hold a choice code in the body rather than free text: body "1" shows the
        // first phrase, any other body shows the second.
        if (comments.get(position).getType().compareTo(0) == 0) {
            if (comments.get(position).getCommentBody().compareTo("1") == 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder("选择“看好”该宝贝");
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_light_green_color));
                // Indices 2 to 6 (end exclusive) cover the opening quote, the two-character word
                // and the closing quote, so only the quoted term turns green.
                builder.setSpan(greenSpan, 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.contentText.setText(builder);
            } else {
                // Passing a plain String replaces any spanned text left on a recycled row.
                holder.contentText.setText("选择“看孬”该宝贝");
            }
        } else {
            holder.contentText.setText(comments.get(position).getCommentBody());
        }
        holder.timeText.setText(Utils.getShowTime(comments.get(position).getCommentTime()));
        // A fresh listener is attached on every bind so a recycled view opens the profile for its
        // current position, not the one it first showed.
        convertView.setOnClickListener(new CommentItemClickListener(this,position));
        return convertView;
    }
}
