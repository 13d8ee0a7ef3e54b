/*
 * Shows label names from a list of CqLabelVO. Rows are reused through a LabelItemHolder stored as
 * the view tag. setLabels only swaps the backing list and does not call notifyDataSetChanged, so
 * the caller must refresh the list view afterwards.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;

import java.util.List;

public class LabelListAdapter extends BaseAdapter {
	
	private Context context;
	private List<CqLabelVO> labels; 
	
	public LabelListAdapter(Context context, List<CqLabelVO> labels) {
		this.context = context;
		this.labels = labels;
	}
	
	public void setLabels(List<CqLabelVO> labels) {
		this.labels = labels;
	}
	
	@Override
	public int getCount() {
		// The list must be non-null; getCount and getItem use it with no null or range check.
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
		LabelItemHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_label_list, null);
			// The holder is created and tagged only for a new view; a recycled view already
			// carries one.
			holder = new LabelItemHolder(this, context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (LabelItemHolder) convertView.getTag();
		}
		// A null entry sets an empty name, so a recycled row does not keep the previous label's
		// text.
		if (labels.get(position) != null) {
			holder.name.setText(labels.get(position).getLabelName());
		}
		else {
			holder.name.setText("");
		}
		return convertView;
	}

}
