/*
 * Opens the image pager on the product's picture, passing a list that holds only the first image
 * URL.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.widget.ImagePagerActivity;

import java.util.ArrayList;

class MagicOrderImageClickListener implements View.OnClickListener {

	final MagicOrderDetailActivity activity;
	
	MagicOrderImageClickListener(MagicOrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		ArrayList<String> urlList = new ArrayList<String>();
		// get(0) throws IndexOutOfBoundsException when the product's image list is empty.
		urlList.add(activity.product.getImageUrlList().get(0));
		Intent intent = new Intent(activity, ImagePagerActivity.class);
		intent.putExtra("image_index", 1);
        intent.putStringArrayListExtra("image_urls", urlList);
        activity.startActivity(intent);
	}
}
