package com.obrirel.imagepicker.loader;

import android.graphics.Bitmap;

/**
 * Told when an image that was not ready at once has been loaded. The bitmap is null when loading
 * failed.
 */
public interface ImageLoadListener {

    void imageLoaded(Bitmap bitmap);
}
