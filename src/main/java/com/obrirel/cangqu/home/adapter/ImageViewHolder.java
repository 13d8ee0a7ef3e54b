/*
 * Holds the image view for one ImageGridAdapter cell, reused through the convert view's tag.
 */
package com.obrirel.cangqu.home.adapter;

import com.facebook.drawee.view.SimpleDraweeView;

class ImageViewHolder {

    final ImageGridAdapter owner;
    ImageViewHolder(ImageGridAdapter owner) {
        this.owner = owner;
    }
    SimpleDraweeView image;
}
