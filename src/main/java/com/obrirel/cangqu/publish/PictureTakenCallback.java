package com.obrirel.cangqu.publish;

import android.hardware.Camera;

/**
 * Receives the JPEG data of a capture, hands it to the activity to save and restarts the preview,
 * which the camera stops after taking a picture.
 */
class PictureTakenCallback implements Camera.PictureCallback {
    final PhotoActivity activity;

    PictureTakenCallback(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        activity.pictureData = data;
        activity.savePicture();
        if (camera != null) {
            camera.startPreview();
        }
    }
}
