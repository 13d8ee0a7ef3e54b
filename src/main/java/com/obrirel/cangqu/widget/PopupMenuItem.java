/*
 * Holds one menu row's id, text, icon and tag, given at construction, and a checked flag that
 * ItemClickListener reads to decide whether to close the menu.
 */
package com.obrirel.cangqu.widget;

import android.graphics.drawable.Drawable;

/**
 * A model of the popup menu item.
 */
public class PopupMenuItem {

    private int         id     = -1;
    private String      text;
    private Drawable    icon;
    private boolean     checked;
    private Object      tag;

    public PopupMenuItem() {
        // Gives id -1 and no text or icon, so addItem hides both views.
        this(-1, null, null, null);
    }

    public PopupMenuItem(int id, String text) {
        this(id, text, null, null);
    }

    public PopupMenuItem(int id, String text, Drawable icon, Object tag) {
        this.text = text;
        this.icon = icon;
        this.id = id;
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

}
