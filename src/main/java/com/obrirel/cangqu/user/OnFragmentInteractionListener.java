package com.obrirel.cangqu.user;

/**
 * Must be implemented by activities that contain UserInfoFragment.
 */
public interface OnFragmentInteractionListener {
}
