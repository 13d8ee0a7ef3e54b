package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.widget.ModeSelectionListener;

class CollectionAskDialogListener implements ModeSelectionListener {
	final CollectionAskActivity activity;

	CollectionAskDialogListener(CollectionAskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onModeSelected(int mode) {
		// Mode 1 (the first row, choose_photo) calls pickPhotos and mode 2 (take_photo) calls
		// takePhoto. Any other mode is ignored.
		switch (mode) {
			case 1:
				activity.pickPhotos();
				break;
			case 2:
				activity.takePhoto();
				break;
			default:
				break;
		}
	}
}
