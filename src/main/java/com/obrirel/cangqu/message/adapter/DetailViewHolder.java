/*
 * Groups the avatar, name, content, time, status and image views of one detail row in public
 * fields, with no logic.
 */
package com.obrirel.cangqu.message.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class DetailViewHolder {
  public SimpleDraweeView avatar;
  public TextView nameText;
  public TextView contentText;
  public TextView timeText;
  public TextView statusText;
  public SimpleDraweeView imageView;
}
