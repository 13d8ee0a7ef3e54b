/*
 * Keeps the context passed to its constructor in a private field.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;

/**
 * Holds a context.
 */
class ContextHolder {

    private Context   context;

    public ContextHolder(Context context) {
        this.context = context;
    }

}
