/*
 * Public interface with no members, so a type can implement it without providing anything.
 */
package com.obrirel.cangqu.home;

public interface HomeMarker {
}
