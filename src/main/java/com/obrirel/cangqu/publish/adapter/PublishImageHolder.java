/*
 * Caches an image cell's picture view and delete area. It is kept as the view tag so
 * PublishImageAdapter can rebind recycled cells.
 */
package com.obrirel.cangqu.publish.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class PublishImageHolder {
    ImageView imageView;
    RelativeLayout deleteLayout;
    final PublishImageAdapter adapter;

    PublishImageHolder(PublishImageAdapter adapter) {
        this.adapter = adapter;
    }
}
