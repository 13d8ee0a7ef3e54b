/*
 * Caches the single image view of a publish grid cell on the cell's tag.
 */
package com.obrirel.cangqu.user.adapter;

import com.facebook.drawee.view.SimpleDraweeView;

class ImageHolder {

    SimpleDraweeView image;
}
