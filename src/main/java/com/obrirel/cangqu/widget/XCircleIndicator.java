/*
 * Draws a centred row of circles, stroked for every page and filled for the current one. initData
 * sets the count and starting page and asks for a new measure, because the count sets the wanted
 * size. setCurrentPage only redraws.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of small circles, one per page, with the current page's circle filled.
 */
public class XCircleIndicator extends View {
    private int total = 0;
    private int currentPage = 0;
    private final float radius;
    private final float spacing;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XCircleIndicator(Context context) {
        this(context, null);
    }

    public XCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 10 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(Color.WHITE);
    }

    /**
     * Sets the number of circles and the page that starts selected.
     */
    public void initData(int total, int currentPage) {
        // A negative count is treated as zero, which draws nothing.
        this.total = Math.max(total, 0);
        // A page outside 0..total-1 leaves every circle unfilled.
        this.currentPage = currentPage;
        requestLayout();
        invalidate();
    }

    /**
     * Marks the given page as current and redraws.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The stroke straddles each outline, half its width outside on each side, so one whole
        // stroke width is added to each dimension.
        int strokeExtra = (int) Math.ceil(strokePaint.getStrokeWidth());
        // E.g. 3 circles at density 2: radius 8 and spacing 20 give 3*16 + 2*20 = 88, plus a 2px
        // stroke makes 90 before padding; the height is 16 + 2 = 18.
        int width = getPaddingLeft() + getPaddingRight()
                + (int) Math.ceil(total * 2 * radius + Math.max(total - 1, 0) * spacing) + strokeExtra;
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * radius) + strokeExtra;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (total <= 0) {
            return;
        }
        float contentWidth = total * 2 * radius + (total - 1) * spacing;
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // startX is the first circle's centre, with the row centred in the padded width; at width
        // 90 with no padding, (90 - 88)/2 + 8 = 9, and the next centres are 33 and 57.
        float startX = getPaddingLeft() + (innerWidth - contentWidth) / 2f + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < total; i++) {
            float cx = startX + i * (2 * radius + spacing);
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }
}
