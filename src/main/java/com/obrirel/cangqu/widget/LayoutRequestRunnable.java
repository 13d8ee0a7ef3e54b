/*
 * Requests a new layout of the held HorizontalListView each time it runs.
 */
package com.obrirel.cangqu.widget;

class LayoutRequestRunnable implements Runnable {
    final HorizontalListView listView;

    LayoutRequestRunnable(HorizontalListView listview) {
        listView = listview;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
