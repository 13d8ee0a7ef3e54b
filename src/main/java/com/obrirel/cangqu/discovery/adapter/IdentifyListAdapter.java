/*
 * Backs a list of identifications. Each row view is inflated once and given an IdentifyCoverHolder
 * stored in its tag, then rebound with the current row's data whenever it is reused. Taps go to an
 * IdentifyItemClickListener, which reads this adapter's context and list to open the details
 * screen.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationVO;
import com.obrirel.cangqu.widget.IdentifyCoverHolder;

import java.util.List;

/**
 * 鉴定列表适配器.
 */
public class IdentifyListAdapter extends BaseAdapter {

    Context context;
    List<CqIdentificationVO> identifies;

    public IdentifyListAdapter(Context context, List<CqIdentificationVO> identifies) {
        this.context = context;
        this.identifies = identifies;
    }

    @Override
    public int getCount() {
        return identifies != null ? identifies.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list. Otherwise an out-of-range position throws.
        return identifies != null && identifies.size() > 0 ? identifies.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IdentifyCoverHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.identify_item, null);
            holder = new IdentifyCoverHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (IdentifyCoverHolder) convertView.getTag();
        }
        holder.bind(identifies.get(position));
        // The listener is reset on every bind so that a recycled view opens the row it now shows,
        // not an earlier one.
        convertView.setOnClickListener(new IdentifyItemClickListener(this, position));
        return convertView;
    }
}
