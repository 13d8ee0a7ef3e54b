package com.obrirel.cangqu.widget;

/**
 * Base type for listeners of list item events; it declares no methods of its own.
 *
 * @see PublishListener
 */
public interface ItemEventListener {
}
