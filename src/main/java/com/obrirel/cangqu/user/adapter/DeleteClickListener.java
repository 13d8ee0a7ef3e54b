/*
 * Opens the row's action dialog through the view holder when the more button is clicked, for the
 * collection captured when the row was bound.
 */
package com.obrirel.cangqu.user.adapter;

import android.view.View;

import com.obrirel.cangqu.protocol.mode.CqCollectVO;

class DeleteClickListener implements View.OnClickListener {
    final CollectViewHolder holder;
    final CqCollectVO collect;

    DeleteClickListener(CollectViewHolder holder, CqCollectVO collect) {
        this.holder = holder;
        this.collect = collect;
    }

    @Override
    public void onClick(View v) {
        holder.showActionDialog(collect);
    }
}
