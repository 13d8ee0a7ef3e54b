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
 * Adapter for camps. It uses the caller's list directly, without copying.
 */
public class CampAdapter extends BaseAdapter {

    Context context;
    private List<CqCampVO> camps;

    public CampAdapter(Context context, List<CqCampVO> camps) {
        this.context = context;
        this.camps = camps;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return camps != null && camps.size() > 0 ? camps.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // A null list or an index past the end gives null.
        return camps != null && camps.size() > i ? camps.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CampHolder holder = null;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_item_camp_entity, null);
            holder = new CampHolder(this);
            holder.image = (SimpleDraweeView) view.findViewById(R.id.id_camp_entity_item_image);
            holder.name = (TextView) view.findViewById(R.id.id_camp_entity_item_name);

            view.setTag(holder);
        } else {
            holder = (CampHolder) view.getTag();
        }

        CqCampVO vo = camps.get(i);

        // A fixed suffix is appended to the image URL before loading.
        holder.image.setImageURI(Uri.parse(vo.getImageUrl() + "@1o_600w_90Q_1x.jpg"));
        holder.name.setText(vo.getName());
        // A new listener is set on each bind, so a recycled row opens the camp it now shows.
        view.setOnClickListener(new CampClickListener(this, vo));

        return view;
    }
}
