/*
 * Decodes an image file off the UI thread, scaled to the given width and height, and shows it in a
 * PhotoView. A successful bitmap is cached under its path. A null result is replaced by a bundled
 * wallpaper drawable, which is not cached. Before decoding, the progress bar is shown and the view
 * hidden only when the file reports a nonzero rotation.
 */
package com.obrirel.cangqu.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.easemob.util.ImageUtils;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.utils.photoview.PhotoView;

public class PhotoDecodeTask extends AsyncTask<Void, Void, Bitmap> {

    private Context context = null;
    private String path = null;
    private PhotoView photoView = null;
    private ProgressBar progressBar = null;
    private int width;
    private int height;

    public PhotoDecodeTask(Context context, String path, PhotoView photoView, ProgressBar progressBar, int width, int height) {
        super();
        this.context = context;
        this.path = path;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.width = width;
        this.height = height;

    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        return decodeImage(voids);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        onImageDecoded(bitmap);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The rotation is read on the UI thread before the decode starts. A degree of 0 shows the
        // view at once.
        int degree = ImageUtils.readPictureDegree(path);
        if (degree != 0) {
            progressBar.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            photoView.setVisibility(View.VISIBLE);
        }
    }

    protected Bitmap decodeImage(Void... params) {
        return ImageUtils.decodeScaleImage(path, width, height);
    }

    protected void onImageDecoded(Bitmap bitmap) {
        // onPostExecute delegates here, so the base post-execute step runs from this method.
        super.onPostExecute(bitmap);
        // The progress bar is hidden and the view shown in both outcomes, which undoes the
        // rotated-image state set before decoding.
        progressBar.setVisibility(View.INVISIBLE);
        photoView.setVisibility(View.VISIBLE);

        if (bitmap != null) {
            ImageCache.getInstance().putBitmap(path, bitmap);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.wallpaper_big);
        }
        photoView.setImageBitmap(bitmap);
    }

}
