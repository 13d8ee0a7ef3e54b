/*
 * Click listener for one popup menu row, holding its position and id.
 */
package com.obrirel.cangqu.widget;

import android.view.View;

/**
 * A popup menu item click listener.
 */
class ItemClickListener implements View.OnClickListener {

    final PopupMenu   menu;
    final int                 position;
    final int                 itemId;

    ItemClickListener(PopupMenu menu, int position, int itemId) {
        this.menu = menu;
        this.position = position;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View v) {
        // Reports the click before deciding whether to dismiss.
        if (this.menu.itemClickListener != null) {
            this.menu.itemClickListener.onItemClick(this.menu, this.position, this.itemId);
        }

        final PopupMenuItem item = this.menu.getItem(this.position);

        // A checked item leaves the menu open; otherwise itemClicked is set first so the menu's
        // onDismiss skips the dismiss listener.
        if (!item.isChecked()) {
            this.menu.itemClicked = true;
            menu.dismiss();
        }
    }

}
