package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Stand-in for the PhotoDraweeView library (me.relex.photodraweeview): a Fresco
 * SimpleDraweeView for full-screen photos that reports single taps. A confirmed single tap on the
 * shown image goes to the photo tap listener (with the place within the image, 0 to 1); a tap
 * elsewhere, or with no photo tap listener, goes to the view tap listener (view coordinates). Other touches, such
 * as a long press, are handled as by the plain view. (The stand-in does not zoom.)
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private GestureDetector tapDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return dispatchTap(e.getX(), e.getY());
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    /**
     * Takes the loaded image's size; the view keeps the image's aspect ratio.
     */
    public void update(int imageWidth, int imageHeight) {
        if (imageWidth > 0 && imageHeight > 0) {
            setAspectRatio((float) imageWidth / imageHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }

    boolean dispatchTap(float x, float y) {
        if (photoTapListener != null) {
            RectF bounds = new RectF();
            if (hasHierarchy()) {
                GenericDraweeHierarchy hierarchy = getHierarchy();
                hierarchy.getActualImageBounds(bounds);
            }
            if (bounds.width() > 0 && bounds.height() > 0 && bounds.contains(x, y)) {
                photoTapListener.onPhotoTap(this, (x - bounds.left) / bounds.width(),
                        (y - bounds.top) / bounds.height());
                return true;
            }
        }
        if (viewTapListener != null) {
            viewTapListener.onViewTap(this, x, y);
            return true;
        }
        return false;
    }
}
