/*
 * Empty interface with no methods, held as a field by LinkSpan.
 */
package com.obrirel.cangqu.widget;

public interface LinkClickListener {

}
