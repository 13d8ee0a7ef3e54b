/*
 * Receives each scroll step's pixel change and the distance summed over the current gesture.
 */
package com.obrirel.cangqu.scroll;

public interface ScrollDistanceCallback {

	public void onDistanceChanged(int delta, int scrollDistance);

}
