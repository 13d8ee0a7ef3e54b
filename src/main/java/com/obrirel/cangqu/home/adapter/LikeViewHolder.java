/*
 * Holds the avatar and count views for one LikeUserAdapter cell.
 */
package com.obrirel.cangqu.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class LikeViewHolder {
    final LikeUserAdapter owner;
    LikeViewHolder(LikeUserAdapter owner) {
        this.owner = owner;
    }

    public SimpleDraweeView image;
    public TextView countText;

    /**
     * Switches the cell into count mode: it shows the text and hides the avatar.
     */
    public  void  setCount(Integer likeCount){
        countText.setText(likeCount.toString());
        countText.setVisibility(View.VISIBLE);
        image.setVisibility(View.GONE);
    }
}
