/*
 * Holds the container and name views of one label row, found once from the inflated root so that
 * LabelListAdapter can rebind a recycled row without looking them up again.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.R;

class LabelItemHolder {
	
	final LabelListAdapter adapter;
	
	public RelativeLayout container;
	
	public TextView name;
	
	public LabelItemHolder(LabelListAdapter adapter, Context context, View root) {
		this.adapter = adapter;
		container = (RelativeLayout) root.findViewById(R.id.label_list_item_container);
		name = (TextView) root.findViewById(R.id.label_item_name);
	}
}
