/*
 * View holder for a compact list row. The constructor looks up the avatar, title, subtitle, time,
 * container and action icon once and exposes them as public fields; binding is left to the code
 * that uses them.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;

public class PublishItemHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public SimpleDraweeView avatar;
    public TextView titleText;
    public TextView subtitleText;
    public TextView timeText;
    public LinearLayout container;
    public ImageView actionIcon;
    public boolean selected;

    public PublishItemHolder(Context context, View itemView) {
        super(itemView);

        rootView = itemView;
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.item_avatar);
        titleText = (TextView) itemView.findViewById(R.id.title_text);
        subtitleText = (TextView) itemView.findViewById(R.id.subtitle_text);
        timeText = (TextView) itemView.findViewById(R.id.item_time_text);
        container = (LinearLayout) itemView.findViewById(R.id.item_container);
        actionIcon = (ImageView) itemView.findViewById(R.id.image_icon);

        // Tags the action icon with the icon_pick resource id. Only the tag is set, so the image
        // shown comes from the layout or from later code.
        actionIcon.setTag(R.drawable.icon_pick);
    }
}
