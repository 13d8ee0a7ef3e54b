/*
 * Picks a layout per instance: grid cells use the airing camp item layout and list rows the camp
 * entity layout, both read through a CampHolder stored as the view's tag. Because grid is fixed
 * once constructed, every recycled view already has this adapter's layout. Both modes load the
 * camp image with a size suffix and show its name; only list rows get a click listener.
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
import com.obrirel.cangqu.protocol.mode.vo.CqCampVO;

import java.util.List;

/**
 * Adapter for camps. It uses the caller's list directly, without copying. The camp list shows
 * rows that open their camp; the discovery tab's camp grid (made with grid true) shows cells with
 * name captions and, at position 10, the "view more" cell, and leaves taps to its list.
 */
public class CampAdapter extends BaseAdapter {

    Context context;
    private List<CqCampVO> camps;
    private boolean grid;

    public CampAdapter(Context context, List<CqCampVO> camps) {
        this.context = context;
        this.camps = camps;
    }

    public CampAdapter(Context context, List<CqCampVO> camps, boolean grid) {
        this(context, camps);
        this.grid = grid;
    }

    @Override
    public int getCount() {
        return camps != null && camps.size() > 0 ? camps.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return camps != null && camps.size() > i ? camps.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CampHolder holder = null;

        if (view == null && grid) {
            view = LayoutInflater.from(context).inflate(R.layout.discovery_fragment_airingcamp_item1, null);
            holder = new CampHolder(this);
            holder.image = (SimpleDraweeView) view.findViewById(R.id.season_moments_avatar);
            holder.name = (TextView) view.findViewById(R.id.season_moments_name);
            view.setTag(holder);
        } else if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_item_camp_entity, null);
            holder = new CampHolder(this);
            holder.image = (SimpleDraweeView) view.findViewById(R.id.id_camp_entity_item_image);
            holder.name = (TextView) view.findViewById(R.id.id_camp_entity_item_name);

            view.setTag(holder);
        } else {
            holder = (CampHolder) view.getTag();
        }

        // The camp at position 10 is read even in grid mode, so that grid cell appears only when
        // the list holds at least 11 camps.
        CqCampVO vo = camps.get(i);

        if (grid) {
            if (i == 10) {
                // Builds a "res" URI whose path is the drawable's resource id, so Fresco's
                // SimpleDraweeView loads the local drawable through the same call used for network
                // images.
                holder.image.setImageURI(new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.more4)).build());
                // Clearing the caption keeps a recycled cell from showing another camp's name
                // under the image.
                holder.name.setText("");
            } else {
                holder.image.setImageURI(Uri.parse(vo.getImageUrl() + "@1o_600w_90Q_1x.jpg"));
                holder.name.setText(vo.getName());
            }
            return view;
        }

        holder.image.setImageURI(Uri.parse(vo.getImageUrl() + "@1o_600w_90Q_1x.jpg"));
        holder.name.setText(vo.getName());
        // A new listener replaces the previous one on each bind, so a recycled row opens the camp
        // it now shows.
        view.setOnClickListener(new CampClickListener(this, vo));

        return view;
    }
}
