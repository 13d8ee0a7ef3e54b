package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.widget.ModeSelectionListener;

class CollectionAskDialogListener implements ModeSelectionListener {
	final CollectionAskActivity activity;

	CollectionAskDialogListener(CollectionAskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onModeSelected(int mode) {
		// Mode 1 calls takePhoto and mode 2 calls choosePhotos. Any other mode is ignored.
		switch (mode) {
			case 1:
				activity.takePhoto();
				break;
			case 2:
				activity.pickPhotos();
				break;
			default:
				break;
		}
	}
}
