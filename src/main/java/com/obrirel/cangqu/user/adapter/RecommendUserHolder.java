/*
 * Caches the portrait, name, flag, reason and follow button of one recommended-user row;
 * RecommendUserAdapter fills the fields after inflating and stores the holder as the row tag.
 */
package com.obrirel.cangqu.user.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class RecommendUserHolder {

	final RecommendUserAdapter adapter;
	
	SimpleDraweeView portrait;
	
	TextView name;
	
	ImageView flag;
	
	TextView reason;
	
	Button followButton;
	
	RecommendUserHolder(RecommendUserAdapter adapter) {
		this.adapter = adapter;
	}
	
}
