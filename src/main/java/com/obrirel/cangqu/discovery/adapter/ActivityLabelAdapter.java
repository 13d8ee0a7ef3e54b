/*
 * Backs a list or grid of activity labels from a caller-supplied list and shows only each label's
 * image. Each row is inflated once, and its views are cached in an ActivityLabelHolder stored as
 * the view's tag. On every bind, a reused row's text and badge views are hidden again before the
 * image is set. The list is held by reference, so changes the caller makes show once the host view
 * refreshes.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.ActivityLabelInfoVO;

import java.util.List;

public class ActivityLabelAdapter extends BaseAdapter {
    private List<ActivityLabelInfoVO> labels;
    private Context context;

    public ActivityLabelAdapter(Context context, List<ActivityLabelInfoVO> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the host asks for no rows.
        return labels != null ? labels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing; with three labels, position 3
        // returns null.
        return (labels != null && labels.size() > position) ? labels.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityLabelHolder holder;
        if (convertView == null) {
            holder = new ActivityLabelHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_label_item, null);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.awardAvatar);
            holder.title = (TextView) convertView.findViewById(R.id.awardTitle);
            holder.badge = (ImageView) convertView.findViewById(R.id.awardBadge);
            holder.subtitle = (TextView) convertView.findViewById(R.id.awardTime);
            convertView.setTag(holder);
        } else {
            holder = (ActivityLabelHolder) convertView.getTag();
        }

        // This indexes the list directly and relies on getCount to keep the position in range.
        ActivityLabelInfoVO label = labels.get(position);
        // Title, subtitle and badge are hidden on every bind, so a recycled row never shows them.
        holder.title.setVisibility(View.GONE);
        holder.subtitle.setVisibility(View.GONE);
        holder.badge.setVisibility(View.GONE);
        // Only position 10 shows a bundled drawable, through a res: URI built from its resource
        // id; every other position loads the label's image URL.
        if (position == 10) {
            holder.image.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.avatar_discovery)).build());
        } else {
            holder.image.setImageURI(Uri.parse(label.getImgUrl()));
        }
        return convertView;
    }
}
