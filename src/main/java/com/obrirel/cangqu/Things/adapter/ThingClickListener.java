/*
 * Click handler for one row of the browse list: it opens the detail screen for the item at that
 * row.
 */
package com.obrirel.cangqu.Things.adapter;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.Things.ThingsDetailActivity;

class ThingClickListener implements View.OnClickListener {
    final ThingsAdapter adapter;
    final int position;

    ThingClickListener(ThingsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context,
                ThingsDetailActivity.class);
        // The id is sent as a string by concatenating it to an empty string, while the name is
        // passed as is.
        intent.putExtra(ThingsDetailActivity.THING_ID_KEY, "" +adapter.things.get(position).thingId);
        intent.putExtra(ThingsDetailActivity.THING_NAME_KEY, adapter.things.get(position).thingName);
        adapter.context.startActivity(intent);
    }
}
