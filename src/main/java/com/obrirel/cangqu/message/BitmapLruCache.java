package com.obrirel.cangqu.message;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * The LRU store behind ImageCache. Each bitmap counts by its size in bytes, so maxSize is a byte
 * budget.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {
    final ImageCache imageCache;

    BitmapLruCache(ImageCache imageCache, int maxSize) {
        super(maxSize);
        this.imageCache = imageCache;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Bytes per row times rows, e.g. a 160x160 ARGB_8888 bitmap counts 102400.
        return value.getRowBytes() * value.getHeight();
    }
}
