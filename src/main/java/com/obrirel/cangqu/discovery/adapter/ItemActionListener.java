/*
 * Lets a host hear which view was clicked and the row's user id.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.view.View;

public interface ItemActionListener {
    public void onUserAction(View actionView, Integer userId);
}
