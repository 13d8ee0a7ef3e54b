/*
 * Backs a list of comment rows that mixes two comment value types in one untyped list. Callers
 * fill the list through setItems, addItems and removeItem. getView inflates a row only when no
 * recycled view is given, keeps the row's child views in a CommentViewHolder tag, and passes the
 * row to bindComment or bindAnswerComment according to the item's runtime type. Both bind methods
 * set every child view on each call, so a recycled row keeps nothing from the item it showed
 * before. The name color for ordinary users is read from the first row inflated and reused for
 * later rows.
 */
package com.obrirel.cangqu.message.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerCommentVO;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;

    /**
     * Holds CqCommentVO and CqAnswerCommentVO objects. getView binds nothing for any other type,
     * so such an item leaves a recycled row showing its earlier content.
     */
    private List<Object> items;

    /**
     * Null until the first row is inflated. After that it holds the layout's own name colors,
     * which reset rows whose author identity is neither 1 nor 2.
     */
    private ColorStateList defaultNameColors;

    /**
     * An out-of-range position is ignored rather than throwing. None of the three mutators refresh
     * the list view; changes appear only after notifyDataSetChanged is called.
     */
    public void removeItem(int position) {
        if (position >= 0 && position <= items.size() - 1) {
            items.remove(position);
        }
    }

    public void addItems(List<Object> data) {
        if (data != null) {
            items.addAll(data);
        }
    }

    /**
     * A null argument still clears the list and leaves it empty.
     */
    public void setItems(List<Object> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
    }

    public CommentAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<Object>();
    }

    private void bindComment(CommentViewHolder holder, final CqCommentVO commentVO) {
        holder.avatar.setImageURI(Uri.parse(commentVO.getPortraitUrl() + "@1o_100w_90Q_1x.jpg"));
        holder.nickNameText.setText(commentVO.getNickName());
        UserSession.getInstance().getUser();
        // Identity 2 and identity 1 each pick a fixed resource color. Any other value restores
        // defaultNameColors, which a recycled row needs after it has shown a colored name.
        if (commentVO.getIdentity() == 2) {
            holder.nickNameText.setTextColor(context.getApplicationContext()
                    .getResources().getColor(R.color.cqk_item_name));
        } else if (commentVO.getIdentity() == 1) {
            holder.nickNameText.setTextColor(context.getApplicationContext()
                    .getResources().getColor(R.color.yellow));
        } else {
            holder.nickNameText.setTextColor(defaultNameColors);
        }

        // A result of -1 means the rank has no badge image. Clearing the drawable stops a recycled
        // row from keeping the previous author's badge.
        int res = Utils.getImageResourceByLevel(commentVO.getUserRank());
        if (res != -1) {
            holder.badgeIcon.setImageResource(res);
        } else {
            holder.badgeIcon.setImageDrawable(null);
        }
        // Zero means a plain comment, shown as its body alone. Any other value is treated as a
        // reply to another user.
        if (commentVO.getIsReplay() == 0) {
            holder.contentText.setText(commentVO.getCommentBody());
        } else {
            String content = "@" + commentVO.getToNickName() + ": "
                    + commentVO.getCommentBody();
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(
                    content);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context
                    .getApplicationContext().getResources()
                    .getColor(R.color.cangqu_pink));

            // Only the "@name" prefix is colored. With toNickName "ab" the text is "@ab: hello"
            // and the span covers offsets 0 to 3, so ": hello" keeps the default color.
            spannableBuilder.setSpan(colorSpan, 0,
                    ("@" + commentVO.getToNickName()).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentText.setText(spannableBuilder);
        }

        holder.timeText.setText(Utils.getShowTime(commentVO.getCommentTime()));
        // A new listener is attached on every bind, so the avatar's listener carries the current
        // item rather than the one the recycled row held before.
        holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, commentVO));
    }

    /**
     * Works like bindComment for answer comments. These read their reply flag from getIsReply and
     * their time from getCommentDatetime, and they get an AnswerCommentAvatarClickListener.
     */
    private void bindAnswerComment(CommentViewHolder holder, final CqAnswerCommentVO answerCommentVO) {
        holder.avatar.setImageURI(Uri.parse(answerCommentVO.getPortraitUrl() + "@1o_100w_90Q_1x.jpg"));
        holder.nickNameText.setText(answerCommentVO.getNickName());
        UserSession.getInstance().getUser();
        if (answerCommentVO.getIdentity() == 2) {
            holder.nickNameText.setTextColor(context.getApplicationContext()
                    .getResources().getColor(R.color.cqk_item_name));
        } else if (answerCommentVO.getIdentity() == 1) {
            holder.nickNameText.setTextColor(context.getApplicationContext()
                    .getResources().getColor(R.color.yellow));
        } else {
            holder.nickNameText.setTextColor(defaultNameColors);
        }
        int res = Utils.getImageResourceByLevel(answerCommentVO.getUserRank());
        if (res != -1) {
            holder.badgeIcon.setImageResource(res);
        } else {
            holder.badgeIcon.setImageDrawable(null);
        }
        if (answerCommentVO.getIsReply() == 0) {
            holder.contentText.setText(answerCommentVO.getCommentBody());
        } else {
            String content = "@" + answerCommentVO.getToNickName() + ": " + answerCommentVO.getCommentBody();
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getApplicationContext()
                    .getResources().getColor(R.color.cangqu_pink));
            spannableBuilder.setSpan(colorSpan, 0, ("@" + answerCommentVO.getToNickName()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentText.setText(spannableBuilder);
        }
        holder.timeText.setText(Utils.getShowTime(answerCommentVO.getCommentDatetime()));
        holder.avatar.setOnClickListener(new AnswerCommentAvatarClickListener(this, answerCommentVO));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an out-of-range position instead of throwing.
        if (position >= 0 && position <= items.size() - 1) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when earlier items are removed or inserted.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CommentViewHolder holder;
        if (view == null) {
            holder = new CommentViewHolder();
            view = inflater.inflate(R.layout.cqk_comment_list_item, null);
            holder.avatar = (SimpleDraweeView) view.findViewById(R.id.iv_avatar);
            holder.contentText = (TextView) view.findViewById(R.id.tv_content);
            holder.nickNameText = (TextView) view.findViewById(R.id.tv_name);
            // Read only from a freshly inflated row, before any bind has recolored it, so it holds
            // the layout default.
            if (defaultNameColors == null) {
                defaultNameColors = holder.nickNameText.getTextColors();
            }
            holder.timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.badgeIcon = (ImageView) view.findViewById(R.id.iv_badge_icon);
            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }

        Object item = items.get(position);

        if (item instanceof CqCommentVO) {
            CqCommentVO commentVO = (CqCommentVO) item;
            bindComment(holder, commentVO);
        } else if (item instanceof CqAnswerCommentVO) {
            CqAnswerCommentVO answerCommentVO = (CqAnswerCommentVO) item;
            bindAnswerComment(holder, answerCommentVO);
        }

        return view;
    }
}
