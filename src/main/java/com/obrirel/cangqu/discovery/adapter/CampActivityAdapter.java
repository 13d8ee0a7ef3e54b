/*
 * Lists camp activities, each with an image, a theme, a creation date and a click that opens the
 * activity's link. Each new row caches its views in a CampActivityHolder set as the view's tag.
 * Every bind rewrites the image, title and time, hides the badge, and attaches a fresh
 * CampActivityClickListener for that position's activity. Because the listener is replaced each
 * time, a recycled row never opens a stale item.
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
import com.obrirel.cangqu.protocol.mode.vo.CqCampActivityVO;
import com.obrirel.cangqu.utils.Utils;

import java.util.List;

public class CampActivityAdapter extends BaseAdapter {
    /**
     * Package-visible so CampActivityClickListener can start screens with it.
     */
    Context context;
    private List<CqCampActivityVO> activities;

    public CampActivityAdapter(Context context, List<CqCampActivityVO> activities) {
        this.context = context;
        this.activities = activities;
    }


    @Override
    public int getCount() {
        return activities != null ? activities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end give null instead of throwing; with two activities,
        // position 2 yields null.
        return (activities != null && activities.size() > position) ? activities.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CampActivityHolder holder;
        if (convertView == null) {
            holder = new CampActivityHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.discover_award_details_item, null);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.awardAvatar);
            holder.title = (TextView) convertView.findViewById(R.id.awardTitle);
            holder.badge = (ImageView) convertView.findViewById(R.id.awardBadge);
            holder.time = (TextView) convertView.findViewById(R.id.awardTime);
            convertView.setTag(holder);
        } else {
            holder = (CampActivityHolder) convertView.getTag();
        }

        CqCampActivityVO activity = activities.get(position);
        // A fixed suffix is appended to the stored image URL before loading.
        holder.image.setImageURI(Uri.parse(activity.getImageUrl() + "@1o_600w_90Q_1x.jpg"));
        holder.title.setText("活动主题:" + activity.getTheme());
        // The creation timestamp is formatted by Utils into a year-month-day string that follows a
        // fixed label.
        holder.time.setText("时间:" + Utils.getYMDTimeStringByTimeStamp(activity.getCreateDatetime()));
        holder.badge.setVisibility(View.GONE);
        convertView.setOnClickListener(new CampActivityClickListener(this, activity));
        return convertView;
    }

}
