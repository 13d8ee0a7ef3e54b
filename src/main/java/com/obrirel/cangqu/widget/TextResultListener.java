/*
 * One-method callback that hands back a text result.
 */
package com.obrirel.cangqu.widget;

public interface TextResultListener {

    void onResult(final String text);
}
