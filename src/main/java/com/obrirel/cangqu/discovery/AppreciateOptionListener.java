/*
 * Routes the choice made in the mode picker: mode 1 calls takePhoto, mode 2 calls pickPhotos, and
 * any other mode does nothing.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.widget.ModeSelectionListener;

class AppreciateOptionListener implements ModeSelectionListener {
	final RequestAppreciateActivity activity;

	AppreciateOptionListener(RequestAppreciateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onModeSelected(int mode) {
		switch (mode) {
			case 1: {
				activity.takePhoto();
				break;
			}
			case 2: {
				activity.pickPhotos();
				break;
			}
		}
	}
}
