package com.obrirel.cangqu.widget;

/**
 * A listener for the menu item click event.
 */
public interface PopupItemClickListener {

    void onItemClick(PopupMenu view, int position, int itemId);
}
