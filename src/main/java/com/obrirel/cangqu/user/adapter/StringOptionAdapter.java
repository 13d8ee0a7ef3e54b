/*
 * A single-choice list of strings in which each row shows its text and a check icon that is
 * visible only at selectedPosition. An item containing '|' shows its second '|'-separated part
 * instead of the whole string. setSelectedPosition only stores the index, so the caller must
 * refresh the list for the check to move.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.R;

public class StringOptionAdapter extends BaseAdapter {
		
	private Context context;
	private String[] items;
	
	/**
	 * -1 matches no position, so no row is checked until a selection is set.
	 */
	private int selectedPosition = -1;
	
	public StringOptionAdapter(Context context,String[] items){
		this.context = context;
		this.items =  items;
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	
	public int getCount() {
		return items != null ? items.length : 0;
	}

	public Object getItem(int position) {
		// No null or range check; the array must exist and the position must be valid.
		return items[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		StringOptionHolder holder = null;
		if(convertView == null){
			holder = new StringOptionHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_string_option, null);
			holder.text = (TextView) convertView.findViewById(R.id.string_option_text);
			holder.check = (ImageView) convertView.findViewById(R.id.string_option_check);
			convertView.setTag(holder);
		}else{
			holder = (StringOptionHolder) convertView.getTag();
		}
		// Examples: "a|b|c" shows "b"; "abc" splits into one part and shows "abc"; "x|" also gives
		// one part, because Java drops the trailing empty string, so it shows "x|" whole.
		String[] arr = items[position].split("\\|");
		if(arr.length==1){
			holder.text.setText(items[position]);
		}else{
			holder.text.setText(arr[1]);
		}
		// INVISIBLE rather than GONE keeps the icon's space, so unchecked rows keep the same
		// layout.
		if(selectedPosition == position)
			holder.check.setVisibility(View.VISIBLE);
		else
			holder.check.setVisibility(View.INVISIBLE);
		return convertView;
	}
	
}
