/*
 * Holds the container, icon and title views of a user row; it has no constructor, and its public
 * fields are assigned directly by the code that builds the row.
 */
package com.obrirel.cangqu.user.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class UserItemHolder {

	public RelativeLayout container;
	
	public ImageView icon;
	
	public TextView title;
	
}
