/*
 * Toggles one expert's selection when its row is tapped. A selected id is removed and the plain
 * checkbox icon is shown; otherwise the id is appended and the red icon is shown. Then
 * itemListener receives the holder and position, so setItemListener must be called before any
 * click.
 */
package com.obrirel.cangqu.user.adapter;

import android.view.View;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.PublishItemHolder;

class SavantFollowListener implements View.OnClickListener {
    final SavantAdapter adapter;
    final int userId;
    final PublishItemHolder holder;
    final int position;

    SavantFollowListener(SavantAdapter adapter, int userId, PublishItemHolder holder, int position) {
        this.adapter = adapter;
        this.userId = userId;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int actionIcon;
        if (adapter.isSelected(userId)) {
            actionIcon = R.drawable.cb_normal;
            adapter.removeSelected(userId);
            holder.selected = false;

        } else {
            actionIcon = R.drawable.icon_select_red;
            adapter.selectedIds.add(userId);
            holder.selected = true;
        }
        holder.actionIcon.setImageResource(actionIcon);
        adapter.itemListener.accept(holder, position);
    }
}
