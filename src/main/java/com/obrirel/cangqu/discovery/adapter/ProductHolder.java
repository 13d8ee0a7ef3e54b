/*
 * Holds one product row's widget references and the ProductListAdapter it was given, with no
 * behaviour of its own.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ProductHolder {
    SimpleDraweeView coverImage;
    TextView nameText;
    TextView shellCountText;
    TextView exchangeCountText;
    Button exchangeButton;
    final ProductListAdapter adapter;

    ProductHolder(ProductListAdapter adapter) {
        this.adapter = adapter;
    }
}
