/*
 * Draws the theme's list divider between RecyclerView items. getItemOffsets reserves a gap the
 * size of the divider after each item: below it for vertical lists, or to its right for horizontal
 * ones. onDraw then paints the divider into that gap for each attached child. The skip flag only
 * affects vertical drawing: the last adapter item gets no divider painted, though its gap is still
 * reserved.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] themeAttrs = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private boolean skipLastItem;
    private int orientation;

    public ListDividerDecoration(Context context, int orientation, boolean skip) {
        skipLastItem = skip;

        // Reads android.R.attr.listDivider from the context's theme, and the array is recycled
        // once the drawable is taken.
        TypedArray a = context.obtainStyledAttributes(themeAttrs);
        divider = a.getDrawable(0);
        a.recycle();

        setOrientation(orientation);
    }

    /**
     * Only LinearLayoutManager.HORIZONTAL or VERTICAL is accepted; any other value throws before
     * the field changes.
     */
    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation !=
                LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            if (skipLastItem) {
                // Compares the child's layout position with the adapter's last index, e.g. a list
                // of 10 items skips position 9.
                int position = parent.getChildLayoutPosition(child);
                if (position == parent.getLayoutManager().getItemCount() - 1) {
                    continue;
                }
            }

            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just past the child's bottom margin and spans the padded width. A
            // bottom of 200, a margin of 8 and a 2px divider give bounds from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // Uses the same scheme sideways: a strip one divider wide sits right of each child's
            // right margin and spans the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
