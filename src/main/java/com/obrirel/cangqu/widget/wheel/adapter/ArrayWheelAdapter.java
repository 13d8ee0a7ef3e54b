package com.obrirel.cangqu.widget.wheel.adapter;

import android.content.Context;

/**
 * Wheel adapter over an array; each row shows the element's string form.
 *
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> {
    private final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Number of rows; a null array gives none.
     */
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    /**
     * Text of the given row, or null when the index is out of range. Null elements show as "".
     */
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = items[index];
        return item == null ? "" : item.toString();
    }

    public Context getContext() {
        return context;
    }
}
