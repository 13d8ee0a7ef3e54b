package com.obrirel.cangqu.home;

/**
 * Must be implemented by activities that contain {@link PublishListFragment}.
 */
public interface PublishFragmentListener {
}
