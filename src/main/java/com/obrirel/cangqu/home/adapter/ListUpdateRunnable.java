/*
 * Posted to the UI thread to replace a PublishListAdapter's list contents and refresh its views.
 */
package com.obrirel.cangqu.home.adapter;

import java.util.List;

class ListUpdateRunnable implements Runnable {
    final PublishListAdapter owner;
    final List items;

    ListUpdateRunnable(PublishListAdapter owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        // The list is refilled in place, so every holder of the same list reference sees the new
        // items.
        owner.publishes.clear();
        owner.publishes.addAll(items);
        owner.notifyDataSetChanged();
    }
}
