package com.obrirel.imagepicker.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads local image files off the main thread, decoded at 1/sampleSize of their size, and keeps
 * them in a memory cache. Results are handed over on the main thread.
 */
public class ImageLoader2 {

    private static ImageLoader2 instance;

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
        return instance;
    }

    /**
     * Shows the file in imageView; a view reused for another path meanwhile is left alone.
     */
    public void display(int sampleSize, final String path, final ImageView imageView) {
        imageView.setTag(path);
        Bitmap bitmap = loadImage(sampleSize, path, new ImageLoadListener() {
            @Override
            public void imageLoaded(Bitmap bitmap) {
                if (bitmap != null && path.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Returns the bitmap at once when it is cached; otherwise returns null and tells the listener
     * once it is loaded (null when the file could not be decoded).
     */
    public Bitmap loadImage(final int sampleSize, final String path, final ImageLoadListener listener) {
        final String key = sampleSize + ":" + path;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap != null) {
                    cache.put(key, bitmap);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.imageLoaded(bitmap);
                    }
                });
            }
        });
        return null;
    }
}
