package com.obrirel.cangqu.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView that asks for the next page when scrolling stops on its last row. While the page
 * loads, a footer with a spinner is shown; the owner ends that state with
 * {@link #onLoadMoreComplete()} (or one of its aliases) once the page has arrived or failed.
 * The load-more request reaches the listener's {@link UpdateListener#onLoadMore()}.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private UpdateListener loadMoreListener;
    private boolean loading = false;
    private View footerContent;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, padding, 0, padding);

        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        content.addView(progress, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.GRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding / 2;
        content.addView(text, textParams);

        // The footer row stays in the list; only its content is shown while loading, so an idle
        // footer takes no height.
        LinearLayout footer = new LinearLayout(context);
        footer.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        content.setVisibility(View.GONE);
        footerContent = content;
        addFooterView(footer, null, false);

        super.setOnScrollListener(this);
    }

    /**
     * Sets who loads the next page; its onLoadMore() is called when the last row is reached.
     */
    public void setOnLoadMoreListener(UpdateListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Ends the loading state and hides the footer, so the next stop on the last row loads again.
     */
    public void onLoadMoreComplete() {
        loading = false;
        footerContent.setVisibility(View.GONE);
    }

    /**
     * Same as {@link #onLoadMoreComplete()}.
     */
    public void finishLoading() {
        onLoadMoreComplete();
    }

    /**
     * Same as {@link #onLoadMoreComplete()}.
     */
    public void loadComplete() {
        onLoadMoreComplete();
    }

    /**
     * Same as {@link #onLoadMoreComplete()}.
     */
    public void setLoadComplete() {
        onLoadMoreComplete();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || loading || loadMoreListener == null) {
            return;
        }
        // Only data rows count; headers and the footer alone do not make a page to follow.
        int dataRows = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        if (dataRows > 0 && getLastVisiblePosition() >= getCount() - 1 - getFooterViewsCount()) {
            loading = true;
            footerContent.setVisibility(View.VISIBLE);
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }
}
