/*
 * Holds one ranking row's widget references and its adapter; RankingListAdapter fills them and
 * keeps the holder as the row's tag.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class RankingHolder {
    final RankingListAdapter adapter;
    TextView rankText;
    SimpleDraweeView avatar;
    ImageView levelIcon;
    TextView valueText;
    TextView nicknameText;

    RankingHolder(RankingListAdapter adapter) {
        this.adapter = adapter;
    }
}
