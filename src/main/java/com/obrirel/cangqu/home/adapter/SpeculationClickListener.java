/*
 * Opens SpeculationListActivity for the adapter's current publish, passing it with a view type of
 * 1.
 */
package com.obrirel.cangqu.home.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.user.SpeculationListActivity;

class SpeculationClickListener implements View.OnClickListener {
    final LikeUserAdapter owner;
    SpeculationClickListener(LikeUserAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.context, SpeculationListActivity.class);
        // The publish comes from the last setLikeData call that had users.
        intent.putExtra("publishDetail", owner.publish);
        intent.putExtra("viewType", 1);
        owner.context.startActivity(intent);
    }
}
