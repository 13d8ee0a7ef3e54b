/*
 * Shows activity labels as image-only cells, reading from the caller's list without copying. It
 * reuses the subject row layout and its CampSubjectHolder, looking the widgets up once per
 * inflated view. On every bind it loads the label's image URL and hides the title, time and badge
 * views.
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

public class AwardAdapter extends BaseAdapter {

    private Context context;
    private List<ActivityLabelInfoVO> labels;

    public AwardAdapter(Context con, List<ActivityLabelInfoVO> labels) {
        this.context = con;
        this.labels = labels;
    }


    @Override
    public int getCount() {
        return labels != null ? labels.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Out-of-range positions give null here, but getView reads the list directly and so relies
        // on the list view asking only for positions below getCount.
        return labels != null && labels.size() > i ? labels.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CampSubjectHolder holder = null;

        if (view == null) {
            holder = new CampSubjectHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.layout_item_subject, null);
            holder.avatar = (SimpleDraweeView) view.findViewById(R.id.image_view);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.timeView = (TextView) view.findViewById(R.id.time);
            holder.badgeView = (ImageView) view.findViewById(R.id.badge);
            view.setTag(holder);
        } else {
            holder = (CampSubjectHolder) view.getTag();
        }

        ActivityLabelInfoVO vo = labels.get(i);

        // The image URL is passed unchanged, with no size suffix appended.
        holder.avatar.setImageURI(Uri.parse(vo.getImgUrl()));
        holder.titleView.setVisibility(View.GONE);
        holder.timeView.setVisibility(View.GONE);
        holder.badgeView.setVisibility(View.GONE);

        return view;
    }
}
