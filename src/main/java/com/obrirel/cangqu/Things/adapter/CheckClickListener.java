/*
 * Click handler for one row of the selectable list: it flips that row's selection in the adapter,
 * then repaints the row's check icon directly.
 */
package com.obrirel.cangqu.Things.adapter;

import android.view.View;

class CheckClickListener implements View.OnClickListener {
    final ThingsSelectAdapter adapter;
    final int position;
    final ViewHolder holder;

    CheckClickListener(ThingsSelectAdapter adapter, int position, ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.toggle(position);
        holder.checkIcon.setImageResource(adapter.iconIds.get(position));
    }
}
