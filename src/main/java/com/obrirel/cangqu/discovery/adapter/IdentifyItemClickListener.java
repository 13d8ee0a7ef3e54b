/*
 * Opens the identification details screen for the tapped row, passing the identification id as a
 * string extra under IDENTIFYID.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.discovery.IdentifyDetailsActivity;

class IdentifyItemClickListener implements View.OnClickListener {
    final IdentifyListAdapter adapter;
    final int position;

    IdentifyItemClickListener(IdentifyListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, IdentifyDetailsActivity.class);
        // The id is read from the adapter's list at tap time, not at bind time, so position must
        // still be valid then. The context must also be an Activity for the cast below.
        intent.putExtra("IDENTIFYID", adapter.identifies.get(position).getIdentificationId() + "");
        ((Activity)adapter.context).startActivity(intent);
    }
}
