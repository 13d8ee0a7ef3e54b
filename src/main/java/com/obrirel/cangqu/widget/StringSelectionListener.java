/*
 * One-method callback that receives a selected string.
 */
package com.obrirel.cangqu.widget;

public interface StringSelectionListener {

    void onStringSelected(final String string);
}
