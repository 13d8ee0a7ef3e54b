/*
 * One-method callback invoked by DoubleClickListener when two clicks land close together.
 */
package com.obrirel.cangqu.widget;

public interface DoubleClickCallback {

    void onDoubleClick();
}
