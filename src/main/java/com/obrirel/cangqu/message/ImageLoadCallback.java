/*
 * Listener for the start, progress and finished bitmap of an image load.
 */
package com.obrirel.cangqu.message;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onLoadStart();

    void onLoadProgress(int progress);

    void onLoadComplete(Bitmap bitmap);
}
