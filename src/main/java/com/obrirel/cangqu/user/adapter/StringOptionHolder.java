package com.obrirel.cangqu.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the text and check views of one option row; StringOptionAdapter assigns them after
 * inflating and stores the holder as the row tag.
 */
class StringOptionHolder {
	
	public TextView text;
	public ImageView check;
	
	final StringOptionAdapter adapter;
	
	StringOptionHolder(StringOptionAdapter adapter) {
		this.adapter = adapter;
	}
	
}
