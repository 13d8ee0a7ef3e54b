/*
 * Caches the container, order number, status, image, product name, shipping and price views of one
 * order row for reuse through the view's tag.
 */
package com.obrirel.cangqu.discovery.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class OrderHolder {
    final OrderAdapter adapter;
    RelativeLayout container;
    TextView orderNoView;
    TextView statusView;
    SimpleDraweeView imageView;
    TextView productNameView;
    TextView shippingView;
    TextView priceView;

    OrderHolder(OrderAdapter adapter) {
        this.adapter = adapter;
    }
}
