/*
 * Single-method callback that receives a selected position through select.
 */
package com.obrirel.cangqu.widget;

public abstract interface SelectionCallback {
    public abstract void select(int pos);
}
