/*
 * Caches the four views of a notification row; getView stores it as the row's tag and reuses it.
 */
package com.obrirel.cangqu.message.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class NotificationViewHolder {
  public SimpleDraweeView avatar;
  public TextView content;
  public SimpleDraweeView thumbnail;
  public Button followButton;
}
