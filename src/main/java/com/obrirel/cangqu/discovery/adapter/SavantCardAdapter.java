/*
 * Shows one card per savant, with a portrait and login name, from a list held by reference. A new
 * card's views are cached in a SavantCardHolder stored as the view's tag. Each bind loads the
 * portrait with a fixed suffix and sets the name.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.SavantVO;

import java.util.List;

public class SavantCardAdapter extends BaseAdapter {
    private List<SavantVO> savants;
    private Context context;

    public SavantCardAdapter(Context context, List<SavantVO> savants) {
        this.context = context;
        this.savants = savants;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero cards.
        if (savants != null && savants.size() > 0) {
            return savants.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Positions at or beyond the size return null; with one savant, position 1 gives null.
        return (savants != null && savants.size() > position) ? savants.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SavantCardHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.discover_savant_card_item, null);
            holder = new SavantCardHolder();
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            holder.portrait = (SimpleDraweeView) convertView.findViewById(R.id.portrait);
            holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
            convertView.setTag(holder);
        } else {
            holder = (SavantCardHolder) convertView.getTag();
        }

        SavantVO savant = savants.get(position);
        // The portrait URL gets a fixed suffix before Fresco loads it.
        holder.portrait.setImageURI(Uri.parse(savant.getPortraitUrl() + "@1o_200w_90Q_1x.jpg"));
        holder.nameView.setText(savant.getLogname());
        return convertView;
    }
}
