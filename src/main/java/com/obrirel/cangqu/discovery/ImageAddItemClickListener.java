/*
 * Handles taps on the image grid of RequestAppreciateActivity. Only the last cell, the add entry,
 * reacts: it hides the keyboard, then either opens the pick dialog or shows a timed limit dialog.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.publish.adapter.PublishImageAdapter;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

class ImageAddItemClickListener implements AdapterView.OnItemClickListener {
	final RequestAppreciateActivity activity;

	ImageAddItemClickListener(RequestAppreciateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PublishImageAdapter localAdapter = (PublishImageAdapter) parent.getAdapter();
		// the last item of the grid is the "add image" entry
		if (localAdapter.getCount() - 1 == position) {
			// The keyboard is hidden through the focused view's window token, so this step is
			// skipped when nothing has focus.
			if (activity.getCurrentFocus() != null) {
				((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
			}
			// The count includes the add cell. A count below 7 means at most 5 images, so one more
			// may be added. With 6 images the count is 7 and the limit dialog appears.
			if (localAdapter.getCount() < 7) {
				activity.showPickDialog();
			} else {
				RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x, "\u53ea\u80fd\u6dfb\u52a06\u5f20\u56fe\u7247", 1500, true, null);
			}
		}
	}
}
