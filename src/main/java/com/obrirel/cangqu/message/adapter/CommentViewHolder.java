/*
 * Caches one comment row's child views so getView can rebind a recycled row without repeated
 * findViewById calls.
 */
package com.obrirel.cangqu.message.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class CommentViewHolder {
    public SimpleDraweeView avatar;
    public TextView contentText;
    public TextView nickNameText;
    public TextView certificationText;
    public ImageView certificationIcon;
    public TextView timeText;
    public ImageView badgeIcon;
}
