/*
 * Gives an AdapterView its own horizontal scrolling. Each onLayout moves from currentX to nextX:
 * it drops children that have left the view, asks the adapter for views at both ends (reusing
 * dropped views as convertView), and then places all children end to end from displayOffset.
 * leftViewIndex and rightViewIndex mark the adapter positions just outside the attached children,
 * so fills and removals step them by one. Drags and flings only change nextX or the Scroller and
 * request a layout, and each layout continues while the scroller is still running.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list that lays its adapter's views out side by side and scrolls horizontally. Only the views
 * in sight are attached; views scrolled off either end are recycled. Gestures are handled by
 * {@link HorizontalGestureListener}, data changes by {@link ListViewDataObserver}.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    ListAdapter adapter;
    /** Adapter position just left of the first attached child. */
    int leftViewIndex = -1;
    /** Adapter position just right of the last attached child. */
    int rightViewIndex = 0;
    /** Scroll offset of the current layout. */
    int currentX;
    /** Scroll offset the next layout moves to. */
    int nextX;
    /** Largest scroll offset, known once the last item has been laid out. */
    private int maxX = Integer.MAX_VALUE;
    /** Left edge of the first attached child relative to the list's left edge. */
    private int displayOffset = 0;
    /**
     * When true, the next onLayout drops all children but keeps currentX, then clears the flag.
     */
    boolean dataChanged = false;

    OnItemSelectedListener onItemSelectedListener;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;

    private Scroller scroller;
    private GestureDetector gestureDetector;
    /**
     * Views removed from either end, plus the one measured in onMeasure, are kept here and passed
     * to getView as convertView.
     */
    private final Queue<View> removedViewQueue = new LinkedList<View>();
    private final DataSetObserver dataObserver = new ListViewDataObserver(this);

    /**
     * The drag distance in pixels that must be passed before a move counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean horizontalDrag;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initView();
    }

    /**
     * Creates a new Scroller and GestureDetector, so a fling that is running ends, and maxX is
     * unknown again until the last item has been laid out.
     */
    private synchronized void initView() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), new HorizontalGestureListener(this));
    }

    /**
     * Drops all children and scroll state, as when the data set is invalidated.
     */
    synchronized void reset() {
        // removeAllViewsInLayout does not trigger a layout by itself, so one is requested here.
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        // No selection is kept.
        return null;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its data changes stop reaching this list.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
    }

    @Override
    public void setSelection(int position) {
        // Selection is not supported.
    }

    /**
     * A view that has no params gets the width of its content and the full height. viewPos -1 adds
     * the child at the end and 0 at the front.
     */
    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        measureChild(child);
    }

    private void measureChild(View child) {
        // Height is at most the space inside the padding, and never below 0 when the view is not
        // yet sized. Width is exact only for a fixed px width; otherwise it is at most the list
        // width.
        int heightSpec = MeasureSpec.makeMeasureSpec(
                Math.max(getHeight() - getPaddingTop() - getPaddingBottom(), 0), MeasureSpec.AT_MOST);
        LayoutParams params = child.getLayoutParams();
        int widthSpec = params != null && params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a fixed height, the list is as tall as its first item.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null
                && adapter.getCount() > 0) {
            // A recycled view is borrowed for this measure and offered back afterwards, so the
            // next fill can use it again.
            View first = adapter.getView(0, removedViewQueue.poll(), this);
            first.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // Under AT_MOST the first item's height is capped by the spec. Under UNSPECIFIED it is
            // used as it is.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            removedViewQueue.offer(first);
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }

        if (dataChanged) {
            // Rebuild the children but keep the scroll position.
            int oldCurrentX = currentX;
            initView();
            removeAllViewsInLayout();
            nextX = oldCurrentX;
            dataChanged = false;
        }

        // While a fling runs, the scroller's current position becomes the target.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }

        // Both ends are clamped. Until the last item is laid out maxX is Integer.MAX_VALUE, so
        // only the left bound applies.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }

        // dx is how far children move this pass. Example: currentX 0 and nextX 30 give dx = -30,
        // so the content shifts 30 px left.
        int dx = currentX - nextX;

        // The order matters: removal and filling test edges from the old positions plus dx, and
        // only positionItems then applies dx.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);

        currentX = nextX;

        if (!scroller.isFinished()) {
            post(new LayoutRequestRunnable(this));
        }
    }

    private void fillList(int dx) {
        int edge = 0;
        // getChildAt returns null for an index out of range, so an empty list fills from edge 0.
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);

        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, int dx) {
        // Views are added on the right while the shifted right edge is still inside the width.
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();

            if (rightViewIndex == adapter.getCount() - 1) {
                // rightEdge is still in pre-shift coordinates here, so this is the offset that
                // puts the last item flush with the right edge. Example: width 300, currentX 0 and
                // five 100 px items give maxX = 500 - 300 = 200. Content narrower than the view
                // gives 0.
                maxX = Math.max(currentX + rightEdge - getWidth(), 0);
            }
            rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, int dx) {
        // Views are added on the left while there is a gap before the first child and positions
        // below it remain.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            // Moving displayOffset left by the new child's width keeps the children that were
            // already there in the same place.
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // A child whose right edge would be at or past 0 after the shift is out of sight. Adding
        // its width to displayOffset keeps the next child in place as it becomes the first.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }

        child = getChildAt(getChildCount() - 1);
        // The same check on the right: a child whose left edge would be at or past the width is
        // dropped.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            // Children have no gaps between them, so one running left edge, starting at
            // displayOffset moved by dx, places them all.
            displayOffset += dx;
            int left = displayOffset;
            int top = getPaddingTop();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The drag direction is checked before children see the event, so a parent is blocked as
        // early as possible.
        trackDragDirection(ev);
        boolean handled = super.dispatchTouchEvent(ev);
        // The gesture detector gets every event, even those a child has handled, so scrolling
        // works over clickable items.
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    /**
     * Once a drag is clearly sideways, a vertical parent (a ScrollView or a refresh layout) is
     * kept from taking the gesture over.
     */
    private void trackDragDirection(MotionEvent ev) {
        ViewGroup parent = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!horizontalDrag) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    // Example with a 16 px slop: a move of 20 px across and 5 px down counts as
                    // horizontal, but 10 px across does not yet.
                    if (dx > touchSlop && dx > dy) {
                        horizontalDrag = true;
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts a fling from the current offset; called by the gesture listener.
     */
    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // velocityX is negated because a leftward swipe has a negative velocity but must
            // increase the offset. The fling starts from nextX and is limited to 0 to maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        // The layout pass reads the scroller, and it keeps going for as long as the fling runs.
        requestLayout();
        return true;
    }

    /**
     * Stops a running fling when a finger comes down; called by the gesture listener.
     */
    boolean handleDown(MotionEvent e) {
        // Stopping the scroller here leaves the next layout at the fling's last position.
        scroller.forceFinished(true);
        return true;
    }
}
