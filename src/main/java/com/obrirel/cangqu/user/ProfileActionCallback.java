/*
 * Maps the selected mode to an action on UserProfileActivity: 1 takes a photo, 2 picks an image
 * from the gallery, and any other value does nothing.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.ModeSelectionListener;

/**
 * 响应照相机行为
 * 
 */
class ProfileActionCallback implements ModeSelectionListener {
	
	final UserProfileActivity activity;
	
	ProfileActionCallback(UserProfileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onModeSelected(int mode) {
		switch (mode) {
		case 1:
			activity.takePhoto();
			break;
		case 2:
			activity.pickImageFromGallery();
			break;
		default:
			break;
		}
	}

}
