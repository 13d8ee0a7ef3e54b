/*
 * Lists camp interviews as image-only rows that open each interview's link when tapped. A new row
 * caches its image and title in a CampInterviewHolder kept as the view's tag. Every bind reloads
 * the image, hides the title and sets a new CampInterviewClickListener for that position's
 * interview, replacing the listener a recycled row carried.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqCampInterviewVO;

import java.util.List;

public class CampInterviewAdapter extends BaseAdapter {
    /**
     * Package-visible so CampInterviewClickListener can use it to start SubjectActivity.
     */
    Context context;
    private List<CqCampInterviewVO> interviews;

    public CampInterviewAdapter(Context context, List<CqCampInterviewVO> interviews) {
        this.context = context;
        this.interviews = interviews;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows.
        return interviews != null ? interviews.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (interviews != null && interviews.size() > position) ? interviews.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CampInterviewHolder holder;
        if (convertView == null) {
            holder = new CampInterviewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.discovery_fragment_airingcamp_item2, null);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.season_moments_avatar);
            holder.title = (TextView) convertView.findViewById(R.id.season_moments_name);
            convertView.setTag(holder);
        } else {
            holder = (CampInterviewHolder) convertView.getTag();
        }

        CqCampInterviewVO interview = interviews.get(position);
        // A fixed suffix is appended to the stored URL before loading.
        holder.image.setImageURI(Uri.parse(interview.getImageUrl() + "@1o_600w_90Q_1x.jpg"));
        holder.title.setVisibility(View.GONE);
        convertView.setOnClickListener(new CampInterviewClickListener(this, interview));
        return convertView;
    }

}
