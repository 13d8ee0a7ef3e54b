/*
 * Caches the cover, name, subscriber count and subscribe button of one recommended-label row;
 * RecommendLabelAdapter fills these fields after inflating and keeps the holder as the row tag.
 */
package com.obrirel.cangqu.user.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class RecommendLabelHolder {

	final RecommendLabelAdapter adapter;
	
	SimpleDraweeView cover;
	
	TextView name;
	
	TextView subscriberCount;
	
	Button subscribeButton;

	RecommendLabelHolder(RecommendLabelAdapter adapter) {
		this.adapter = adapter;
	}
	
}
