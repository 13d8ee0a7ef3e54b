/*
 * Declares no members of its own; it only extends ItemEventListener.
 */
package com.obrirel.cangqu.widget;

public interface PublishListener extends ItemEventListener {
}
