package com.obrirel.cangqu.user;

/**
 * Must be implemented by activities that contain MineFragment.
 */
public interface FragmentInteractionListener {
}
