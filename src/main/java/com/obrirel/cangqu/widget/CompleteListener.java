/*
 * Single-method callback interface taking no arguments and returning nothing.
 */
package com.obrirel.cangqu.widget;

public interface CompleteListener {

    void onComplete();
}
