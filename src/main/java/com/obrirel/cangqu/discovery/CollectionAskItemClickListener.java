/*
 * Handles taps on the photo grid of CollectionAskActivity, reacting only to the last cell; taps on
 * other cells do nothing.
 */
package com.obrirel.cangqu.discovery;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.publish.adapter.PublishImageAdapter;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

class CollectionAskItemClickListener implements AdapterView.OnItemClickListener {
	final CollectionAskActivity activity;

	CollectionAskItemClickListener(CollectionAskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PublishImageAdapter adapter = (PublishImageAdapter) parent.getAdapter();
		// The last cell is the "add photo" entry
		if ((adapter.getCount() - 1) == position) {
			// The keyboard is hidden first so that it does not stay open over the photo source
			// dialog.
			if (activity.getCurrentFocus() != null) {
				((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
			}
			// The count includes the add cell, so a count below 7 means at most 5 photos. With 6
			// photos the count is 7, and a limit warning shows instead.
			if (adapter.getCount() < 7) {
				activity.showPhotoSourceDialog();
			} else {
				RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x,
						"只能添加6张图片", 1500, true, null);
			}
		}
	}
}
