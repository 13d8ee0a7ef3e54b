/*
 * Stacks the adapter's rows around the middle and turns them by touch. Drags feed turnBy directly,
 * while flings and the final snap run through a Scroller whose per-frame changes computeScroll
 * passes to turnBy. turnBy keeps scrollOffset within one row of currentItem, stepping currentItem
 * and telling the listeners at each whole row crossed, and stops at both ends. When a lift or a
 * fling leaves the wheel between rows, justify scrolls to the nearest row.
 */
package com.obrirel.cangqu.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.obrirel.cangqu.widget.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel. Rows come from an {@link ArrayWheelAdapter}; the row in the middle,
 * between the two divider lines, is the current item. Drag or fling to turn the wheel; it always
 * settles on a whole row.
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int CENTER_COLOR = 0xFF333333;
    private static final int OTHER_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    /**
     * Null means no rows: touches are consumed with no effect and nothing is drawn.
     */
    private ArrayWheelAdapter<?> viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /** Pixels the wheel is turned past the current item; positive shows later rows. */
    private int scrollOffset = 0;
    /**
     * Row height is 2.4 times the text size, e.g. 115px for a 48px text size.
     */
    private final int itemHeight;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<WheelChangeListener> changeListeners = new ArrayList<WheelChangeListener>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Scroller position at the last frame; each scroll starts at 0, so every frame turns the wheel
     * by the difference.
     */
    private int lastScrollY;
    /**
     * True while justify's settling scroll runs; touches, flings and both setters end it.
     */
    private boolean justifying;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        itemHeight = (int) (textSize * 2.4f);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling or snap so the finger takes over; returning
                // true lets the detector see the rest of the gesture.
                scroller.forceFinished(true);
                justifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous minus the current position, so dragging up is positive
                // and shows later rows.
                turnBy((int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                justifying = false;
                // Negated for the same reason as the drag; the wide bounds leave the ends to
                // turnBy, and computeScroll stops the fling there.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                ViewCompat.postInvalidateOnAnimation(WheelView.this);
                return true;
            }
        });
    }

    /**
     * Adds a listener told whenever the current item changes.
     */
    public void addChangeListener(WheelChangeListener listener) {
        if (listener != null) {
            changeListeners.add(listener);
        }
    }

    /**
     * Replaces the rows. The current item is kept when it still exists, otherwise it moves to the
     * last row without telling the listeners.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.viewAdapter = adapter;
        scroller.forceFinished(true);
        justifying = false;
        // The old offset may not fit the new rows, so the wheel rests on a whole row.
        scrollOffset = 0;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(count - 1, 0);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Sets how many rows are shown at once; this sets the wheel's wanted height.
     */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(count, 1);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the given row, clamped to the adapter's range, and tells the listeners if it
     * changed.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // E.g. with 5 rows, 9 becomes 4 and -2 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        scroller.forceFinished(true);
        justifying = false;
        scrollOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Iterates a copy, so a listener may add listeners from inside onChanged.
        for (WheelChangeListener listener : new ArrayList<WheelChangeListener>(changeListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * Turns the wheel by delta pixels, moving the current item across each whole row passed and
     * stopping at the first and last rows. Returns false when the wheel hit an end.
     */
    private boolean turnBy(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return false;
        }
        int offset = scrollOffset + delta;
        // Division truncates toward zero, so an offset inside (-itemHeight, itemHeight) moves no
        // row; e.g. itemHeight 100, item 2, offset 30 and delta 150 give 180, one row, target 3.
        int moved = offset / itemHeight;
        int target = currentItem + moved;
        boolean blocked = false;
        if (target < 0) {
            target = 0;
            blocked = true;
        } else if (target > count - 1) {
            target = count - 1;
            blocked = true;
        }
        // Makes the offset relative to the new item, 180 - 100 = 80 in that example; when the
        // target was clamped, the rows beyond the end stay in the offset for the check below.
        offset -= (target - currentItem) * itemHeight;
        // Nothing may show past either end: with 5 rows, item 2, offset 30 and delta 250, the
        // target is 4 and the offset 80, so it is cut to 0 and the turn reports the end.
        if ((target == 0 && offset < 0) || (target == count - 1 && offset > 0)) {
            offset = 0;
            blocked = true;
        }
        scrollOffset = offset;
        changeCurrentItem(target);
        invalidate();
        return !blocked;
    }

    /**
     * Scrolls the last partial row away so the wheel rests on a whole row.
     */
    private void justify() {
        if (scrollOffset == 0) {
            justifying = false;
            return;
        }
        int distance;
        // Snaps to the nearest row: at itemHeight 100, an offset of 70 scrolls 30 forward, which
        // turnBy turns into the next row at offset 0, while an offset of 40 scrolls back 40.
        if (scrollOffset > itemHeight / 2) {
            distance = itemHeight - scrollOffset;
        } else if (scrollOffset < -itemHeight / 2) {
            distance = -itemHeight - scrollOffset;
        } else {
            distance = -scrollOffset;
        }
        lastScrollY = 0;
        justifying = true;
        scroller.startScroll(0, 0, 0, distance, 300);
        ViewCompat.postInvalidateOnAnimation(WheelView.this);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            // A frame with no movement is not taken as hitting an end.
            boolean moving = delta == 0 || turnBy(delta);
            // A fling stops as soon as it hits an end; the snap is left to finish.
            if (!moving && !justifying) {
                scroller.forceFinished(true);
            }
            // Asks for frame after frame until the scroller ends; the code below runs only after
            // that.
            if (!scroller.isFinished()) {
                ViewCompat.postInvalidateOnAnimation(WheelView.this);
                return;
            }
        }
        if (scroller.isFinished() && scrollOffset != 0) {
            if (justifying) {
                // Rounding may leave a pixel or two; the justify scroll has ended on its row.
                scrollOffset = 0;
                justifying = false;
                invalidate();
            } else if (!isPressed()) {
                // A fling that ended mid-row snaps, but not while a finger holds the wheel; the
                // lift calls justify then.
                justify();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes events even when ignoring them, so they do not pass to views behind.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (getParent() != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps scrolling parents from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The detector sees the lift before the check below, so a fling it starts keeps the
        // scroller busy and the snap waits for computeScroll.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
            if (scroller.isFinished()) {
                justify();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxText = 0;
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            CharSequence text = viewAdapter.getItemText(i);
            if (text != null) {
                maxText = Math.max(maxText, (int) Math.ceil(textPaint.measureText(text.toString())));
            }
        }
        // Room for the widest row text, plus one row height of side space.
        int width = maxText + itemHeight + getPaddingLeft() + getPaddingRight();
        // E.g. 5 visible rows of 115px want 575px plus padding.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        float centerY = (top + bottom) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        canvas.save();
        canvas.clipRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom);
        int count = getItemsCount();
        // Rows on each side of the middle, plus one for rows scrolling in: a 575px inner height
        // gives 575/115 = 5, 5/2 = 2, plus 1 = 3.
        int half = (bottom - top) / itemHeight / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so this shift puts the text's visual centre on the row centre.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(i);
            if (text == null) {
                continue;
            }
            float rowCenter = centerY + (i - currentItem) * itemHeight - scrollOffset;
            float distance = Math.abs(rowCenter - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? CENTER_COLOR : OTHER_COLOR);
            // Rows fade as they move away from the middle.
            int alpha = (int) (255 * Math.max(0.2f, 1f - distance / (half + 0.5f)));
            // Set after setColor, which also replaces alpha; with half 3, a row one full row away
            // gets 255 * (1 - 1/3.5) ≈ 182, and no row drops below 20%.
            textPaint.setAlpha(alpha);
            canvas.drawText(text.toString(), centerX, rowCenter + baselineShift, textPaint);
        }
        canvas.restore();

        // The two lines frame the current row; they are drawn after restore, so the clip does not
        // apply.
        float lineTop = centerY - itemHeight / 2f;
        float lineBottom = centerY + itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), lineTop, getWidth() - getPaddingRight(), lineTop, linePaint);
        canvas.drawLine(getPaddingLeft(), lineBottom, getWidth() - getPaddingRight(), lineBottom, linePaint);
    }
}
