/*
 * Holds one recommended-user cell's widget references and its adapter; RecommendUserAdapter fills
 * them and stores the holder as the view's tag.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class RecommendUserHolder {
    public RelativeLayout container;
    public SimpleDraweeView avatar;
    public TextView nameText;
    final RecommendUserAdapter adapter;

    RecommendUserHolder(RecommendUserAdapter adapter) {
        this.adapter = adapter;
    }
}
