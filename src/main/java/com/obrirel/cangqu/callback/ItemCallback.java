/*
 * Single-method callback that receives an untyped object together with its integer position.
 */
package com.obrirel.cangqu.callback;

public interface ItemCallback {

	public void accept(Object obj, int position);

}
