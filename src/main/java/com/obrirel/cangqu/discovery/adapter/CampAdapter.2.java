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
import com.obrirel.cangqu.protocol.mode.vo.CqCampVO;

import java.util.List;

/**
 * Camp grid with name captions. A null list shows as empty.
 */
public class CampAdapter extends BaseAdapter {
    private Context context;
    private List<CqCampVO> camps;

    public CampAdapter(Context context, List<CqCampVO> camps) {
        this.context = context;
        this.camps = camps;
    }

    @Override
    public int getCount() {
        return (camps != null && camps.size() > 0) ? camps.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null past the end rather than throwing.
        return (camps != null && camps.size() > position) ? camps.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CampHolder holder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.discovery_fragment_airingcamp_item1, null);
            holder = new CampHolder(this);
            holder.image = (SimpleDraweeView) view.findViewById(R.id.season_moments_avatar);
            holder.name = (TextView) view.findViewById(R.id.season_moments_name);
            view.setTag(holder);
        } else {
            // The holder is kept in the tag, so recycled cells skip findViewById.
            holder = (CampHolder) view.getTag();
        }

        CqCampVO camp = camps.get(position);
        // Position 10 shows a bundled drawable and an empty caption, and that camp's own image and
        // name go unused.
        if (position == 10) {
            holder.image.setImageURI(new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.more4)).build());
            // Cleared so a recycled cell does not keep another camp's name.
            holder.name.setText("");
        } else {
            holder.image.setImageURI(Uri.parse(camp.getImageUrl() + "@1o_600w_90Q_1x.jpg"));
            holder.name.setText(camp.getName());
        }

        return view;
    }
}
