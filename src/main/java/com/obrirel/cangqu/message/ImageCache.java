/*
 * Process-wide bitmap cache keyed by string. It is created lazily under a synchronized getInstance
 * and backed by an LRU cache whose max size is one eighth of Runtime.maxMemory().
 */
package com.obrirel.cangqu.message;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class ImageCache {
    private static ImageCache instance = null;

    /** Bitmap缓存 */
    private LruCache<String, Bitmap> cache = null;

    /**
     * 构造函数
     */
    private ImageCache() {
        // Example: a 268435456-byte heap limit gives maxSize 33554432.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8l);
        cache = new BitmapLruCache(this, maxSize);
    }

    /**
     * 获取实例
     */
    public synchronized static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }

        return instance;
    }

    /**
     * 获取缓存Bitmap
     */
    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    /**
     * 添加缓存Bitmap
     */
    public Bitmap putBitmap(String key, Bitmap value) {
        return cache.put(key, value);
    }
}
