/*
 * Lists report reasons and tracks one selected row. selectedPosition is shared with
 * ReasonClickListener, which sets it when a row's container is tapped and then redraws the list.
 * Callers read the choice through getSelectedPosition, where -1 means none.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqReportReason;

import java.util.List;

public class ReportReasonAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<CqReportReason> reasons;
    private Context context;
    int selectedPosition;

    public ReportReasonAdapter(Context context, List<CqReportReason> reasons) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.reasons = reasons;
        // -1 matches no position, so no row shows the icon until one is tapped.
        selectedPosition = -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setReasons(List<CqReportReason> reasons) {
        // No redraw is requested, and the selected index is kept, so after a swap it refers to
        // whatever reason sits at that index.
        this.reasons = reasons;
    }

    @Override
    public int getCount() {
        // The list must not be null here.
        return reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        UserItemHolder holder;

        if (convertView == null) {
            holder = new UserItemHolder();
            convertView = inflater.inflate(R.layout.selector_dialog_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.title_text);
            holder.icon = (ImageView) convertView.findViewById(R.id.line_image);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.item_container);

            convertView.setTag(holder);
        } else {
            holder = (UserItemHolder) convertView.getTag();
        }

        // INVISIBLE hides the icon but keeps its space, so rows stay aligned whether or not they
        // are selected.
        if (position == selectedPosition) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }
        // A new listener is attached on each bind, so a recycled row reports its current position.
        holder.container.setOnClickListener(new ReasonClickListener(this, position));
        holder.title.setText(reasons.get(position).typeDesc);

        return convertView;
    }
}
