/*
 * Relays adapter notifications to a HorizontalListView. A change sets its dataChanged flag and an
 * invalidation resets it; both then trigger a redraw and a new layout.
 */
package com.obrirel.cangqu.widget;

import android.database.DataSetObserver;

class ListViewDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    ListViewDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        synchronized (listView) {
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();

    }

    @Override
    public void onInvalidated() {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }

}
