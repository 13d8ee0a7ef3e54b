/*
 * Reacts to a choice in a collection row's action dialog: mode 1 asks the holder's adapter to
 * delete the bound collection, and any other mode does nothing.
 */
package com.obrirel.cangqu.user.adapter;

import com.obrirel.cangqu.protocol.mode.CqCollectVO;
import com.obrirel.cangqu.widget.ModeSelectionListener;

class CollectActionListener implements ModeSelectionListener {
    final CollectViewHolder holder;
    final CqCollectVO collect;

    CollectActionListener(CollectViewHolder holder, CqCollectVO collect) {
        this.holder = holder;
        this.collect = collect;
    }

    @Override
    public void onModeSelected(int mode) {
        switch (mode) {
            case 1:
                holder.adapter.deleteCollect(collect);
                break;
        }
    }
}
