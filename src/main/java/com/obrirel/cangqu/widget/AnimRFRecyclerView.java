package com.obrirel.cangqu.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that tells its {@link LoadMoreListener} to load the next page when an upward
 * scroll comes to rest with the last item in view.
 */
public class AnimRFRecyclerView extends RecyclerView {
    private LoadMoreListener loadDataListener;
    /** True once the current gesture or fling has moved the content up. */
    private boolean scrolledUp = false;
    /** True from a load-more request until {@link #loadMoreComplete()}. */
    private boolean loadingMore = false;

    public AnimRFRecyclerView(Context context) {
        super(context);
    }

    public AnimRFRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimRFRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets who loads the next page.
     */
    public void setLoadDataListener(LoadMoreListener listener) {
        this.loadDataListener = listener;
    }

    /**
     * Ends the pending load-more, so the next scroll to the end asks for another page.
     */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            scrolledUp = true;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        boolean shouldLoad = scrolledUp && isLastItemVisible();
        scrolledUp = false;
        if (shouldLoad && !loadingMore && loadDataListener != null) {
            loadingMore = true;
            loadDataListener.onLoadStart();
            loadDataListener.onLoadMore();
        }
    }

    private boolean isLastItemVisible() {
        Adapter adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (adapter == null || layoutManager == null || adapter.getItemCount() == 0
                || getChildCount() == 0) {
            return false;
        }
        int lastPosition = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        return lastPosition >= adapter.getItemCount() - 1;
    }
}
