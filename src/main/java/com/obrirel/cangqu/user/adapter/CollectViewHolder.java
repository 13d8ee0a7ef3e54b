/*
 * Binds one collected post to a recycled row and opens a one-item action dialog for it. bindView
 * reads the item from the adapter's shared list by position and attaches new listeners on each
 * bind, so a reused holder acts on the item it currently shows.
 */
package com.obrirel.cangqu.user.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqCollectVO;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

class CollectViewHolder {

    final CollectAdapter adapter;
    SimpleDraweeView coverView;
    TextView nameText;
    TextView timeText;
    SimpleDraweeView avatarView;
    ImageButton moreButton;
    ImageView multiImageIcon;

    CollectViewHolder(CollectAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindView(int position) {

        final CqCollectVO collect = adapter.collects.get(position);

        // Needs at least one image URL, since the first entry becomes the cover; the same fixed
        // suffix pattern is appended to both image URLs.
        coverView.setImageURI(Uri.parse(collect.getImageUrlList().get(0) + "@1o_600w_90Q_1x" + ".jpg"));
        avatarView.setImageURI(Uri.parse(collect.getPortraitUrl() + "@1o_200w_90Q_1x" + ".jpg"));
        nameText.setText(collect.getLogName());
        timeText.setText(Utils.getShowTime(collect.getCreateDatetime()));

        // The badge shows only for two or more images; for example, an image count of 3 gives
        // VISIBLE and 1 gives GONE.
        int visibility = collect.getImageCount() > 1 ? View.VISIBLE : View.GONE;
        multiImageIcon.setVisibility(visibility);

        avatarView.setOnClickListener(new OpenUserListener(this, collect));
        coverView.setOnClickListener(new OpenPublishListener(this, collect));
        moreButton.setOnClickListener(new DeleteClickListener(this, collect));
    }

    public void showActionDialog(CqCollectVO collect) {
        String[] modes = new String[]{
                adapter.context.getString(R.string.action_delete)
        };

        // The dialog lists a single delete label; CollectActionListener deletes only on mode 1.
        RegionPickerDialogs.showListDialog(adapter.context, modes, new CollectActionListener(this, collect));

    }
}
