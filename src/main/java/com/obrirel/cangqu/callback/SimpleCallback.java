/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.obrirel.cangqu.callback;

public interface SimpleCallback {

}
