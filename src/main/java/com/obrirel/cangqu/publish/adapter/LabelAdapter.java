/*
 * Binds a list of label objects to list rows, one row per label. Each row's text colour depends on
 * the label type, and a check icon shows when the label is selected. Rows are recycled through a
 * LabelViewHolder stored as the view's tag. The list is read live by reference, so a caller that
 * changes it must notify the adapter before the rows update.
 */
package com.obrirel.cangqu.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;

import java.util.List;

public class LabelAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<CqLabelVO> labels;

    public LabelAdapter(Context cxt, List<CqLabelVO> labels) {
        this.context = cxt;
        this.labels = labels;

        inflater = LayoutInflater.from(cxt);
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelViewHolder holder = null;
        // A new row is inflated and its two views cached only when no recycled view is offered.
        // Otherwise the cached holder comes back from the tag.
        if(convertView == null) {
            holder = new LabelViewHolder(this);
            convertView = inflater.inflate(R.layout.item_publish_label_layout, null);
            holder.labelText = (TextView)convertView.findViewById(R.id.item_logo_text);
            holder.checkIcon = (ImageView)convertView.findViewById(R.id.item_img_id);
            convertView.setTag(holder);
        } else {
            holder = (LabelViewHolder)convertView.getTag();
        }

        CqLabelVO label = labels.get(position);
        // Both colour and icon visibility are set on every bind, because a recycled row still
        // carries the previous label's state. Type 2 gets one colour and every other type gets the
        // grey one.
        if(label.getLabelType() == 2)
            holder.labelText.setTextColor(context.getResources().getColor(R.color.weburlcolor));
        else
            holder.labelText.setTextColor(context.getResources().getColor(R.color.color_b5b5b5));
        holder.labelText.setText(label.getLabelName());
        if(label.isSelected())
            holder.checkIcon.setVisibility(View.VISIBLE);
        else
            holder.checkIcon.setVisibility(View.GONE);

        return convertView;
    }

}
