/*
 * Draws the picture as a circle through a BitmapShader instead of ImageView's own drawing, with a
 * stroked ring drawn on top. Every image setter ends in updateBitmap, which turns the current
 * drawable into a bitmap and puts it in a new shader. updateShaderMatrix scales and moves that
 * shader so the bitmap center-crops into the largest circle that fits inside the padding. It runs
 * again on each size change, because the matrix depends on the view size.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture center-cropped into a circle, inside a ring of the border
 * color (2dp wide, white until {@link #setBorderColor(int)} is called).
 */
public class CircleImageView extends ImageView {
    /**
     * Side length in pixels of the bitmap made for a ColorDrawable, or for a drawable that reports
     * no usable size.
     */
    private static final int COLOR_DRAWABLE_SIZE = 2;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private int borderColor = Color.WHITE;
    private int borderWidth;
    private Bitmap bitmap;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The 2dp ring width is turned into pixels. For example, at density 3 it is 6 px.
        borderWidth = Math.round(2 * context.getResources().getDisplayMetrics().density);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        super.setScaleType(ScaleType.CENTER_CROP);
        // Runs the bitmap setup again now that the paints exist, for a drawable that ImageView's
        // constructor may already have set.
        updateBitmap();
    }

    /**
     * Sets the color of the ring around the picture.
     */
    public void setBorderColor(int borderColor) {
        // The same color needs no redraw.
        if (this.borderColor == borderColor) {
            return;
        }
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first size change, width and height are 0, and updateShaderMatrix returns
        // without doing anything.
        updateShaderMatrix();
    }

    private void updateBitmap() {
        // The paints are set up in the constructor, after ImageView's own constructor may already
        // have set a drawable; that early call is skipped and repeated there.
        if (bitmapPaint == null) {
            return;
        }
        bitmap = toBitmap(getDrawable());
        if (bitmap == null) {
            // With no bitmap the shader is cleared, and onDraw draws nothing.
            bitmapPaint.setShader(null);
        } else {
            bitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        updateShaderMatrix();
        invalidate();
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable already holds a bitmap, so it is used as it is.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            // ColorDrawable reports no intrinsic size, so a small fixed bitmap is enough to carry
            // its single color.
            int width = drawable instanceof ColorDrawable ? COLOR_DRAWABLE_SIZE : drawable.getIntrinsicWidth();
            int height = drawable instanceof ColorDrawable ? COLOR_DRAWABLE_SIZE : drawable.getIntrinsicHeight();
            if (width <= 0 || height <= 0) {
                width = COLOR_DRAWABLE_SIZE;
                height = COLOR_DRAWABLE_SIZE;
            }
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return result;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void updateShaderMatrix() {
        // This is skipped until there is a bitmap and a size. Without a size the diameter would be
        // 0 and the scale would be 0.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle fills the shorter side of the area inside the padding and is centered along
        // the longer side.
        float diameter = Math.min(contentWidth, contentHeight);
        float left = getPaddingLeft() + (contentWidth - diameter) / 2f;
        float top = getPaddingTop() + (contentHeight - diameter) / 2f;

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scale;
        float dx = 0;
        float dy = 0;
        // Center crop: scale so the shorter side fills the circle, then center the longer side.
        if (bitmapWidth > bitmapHeight) {
            // Example: a 400x200 bitmap and a 100 px diameter give scale 0.5, so the bitmap
            // becomes 200x100 and dx = (100 - 200) / 2 = -50. The middle 100 px of the width fall
            // inside the circle.
            scale = diameter / bitmapHeight;
            dx = (diameter - bitmapWidth * scale) / 2f;
        } else {
            scale = diameter / bitmapWidth;
            dy = (diameter - bitmapHeight * scale) / 2f;
        }
        shaderMatrix.reset();
        shaderMatrix.setScale(scale, scale);
        // The bitmap is scaled first and then moved, so the offset is in view pixels and not in
        // bitmap pixels.
        shaderMatrix.postTranslate(left + dx, top + dy);
        ((BitmapShader) bitmapPaint.getShader()).setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ImageView's own onDraw is never called, so the drawable shows only through the circle.
        if (bitmap == null) {
            return;
        }
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        // Uses the same center and diameter as updateShaderMatrix, so the circle lines up with the
        // cropped bitmap.
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        canvas.drawCircle(cx, cy, radius, bitmapPaint);
        if (borderWidth > 0) {
            // A stroke is centered on its path, so the radius is pulled in by half the width to
            // keep the ring inside the picture. Example: radius 50 and width 6 give a path at 47
            // and a ring covering 44 to 50.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
