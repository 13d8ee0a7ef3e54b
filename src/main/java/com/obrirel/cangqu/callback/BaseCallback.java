/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.obrirel.cangqu.callback;

public interface BaseCallback {

}
