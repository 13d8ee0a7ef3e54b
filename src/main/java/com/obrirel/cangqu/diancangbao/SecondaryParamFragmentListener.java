/*
 * Empty interface; SecondaryParamFragment keeps a host that implements it as its listener.
 */
package com.obrirel.cangqu.diancangbao;

public interface SecondaryParamFragmentListener {
}
