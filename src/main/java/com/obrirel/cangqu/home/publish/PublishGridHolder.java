package com.obrirel.cangqu.home.publish;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.home.adapter.PublishGridAdapter;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

/**
 * One cell of the two-column publish grid: cover image, description, author and like count. A tap
 * opens the publish's detail screen. Kept as the cell's tag and rebound on reuse.
 */
public class PublishGridHolder implements View.OnClickListener {

    final Context context;
    final PublishGridAdapter adapter;

    private SimpleDraweeView coverImage;
    private TextView descriptionText;
    private SimpleDraweeView avatarView;
    private TextView nameText;
    private TextView likeCountText;

    /**
     * The entry last bound; read when the cell is tapped.
     */
    CqPublishVOV2 publish;

    public PublishGridHolder(Context context, View itemView, PublishGridAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        coverImage = (SimpleDraweeView) itemView.findViewById(R.id.publish_grid_cover);
        descriptionText = (TextView) itemView.findViewById(R.id.publish_grid_description);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.publish_grid_avatar);
        nameText = (TextView) itemView.findViewById(R.id.publish_grid_name);
        likeCountText = (TextView) itemView.findViewById(R.id.publish_grid_like_count);
        itemView.setOnClickListener(this);
    }

    /**
     * Every view is set on each bind, because a recycled cell still shows its previous entry.
     */
    public void bind(CqPublishVOV2 publish) {
        this.publish = publish;
        String cover = null;
        if (publish.getPubImageUrl() != null && !publish.getPubImageUrl().isEmpty()) {
            cover = publish.getPubImageUrl().get(0) + "@1o_400w_90Q_1x.jpg";
        } else if (publish.getCqArticleVO() != null) {
            cover = publish.getCqArticleVO().getCoverImageUrl();
        }
        if (cover != null) {
            coverImage.setImageURI(Uri.parse(cover));
        } else {
            coverImage.setImageURI((Uri) null);
        }
        descriptionText.setText(publish.getDescription());
        avatarView.setImageURI(Uri.parse(publish.getPortraitUrl() + "@1o_100w_90Q_1x.jpg"));
        nameText.setText(publish.getNickName());
        likeCountText.setText(String.valueOf(publish.getLikeCount()));
    }

    @Override
    public void onClick(View v) {
        if (publish == null) {
            return;
        }
        Intent intent = new Intent(context, PublishEntityDetailActivity.class);
        intent.putExtra("publishType", "");
        intent.putExtra("publishId", publish.getPublishId());
        context.startActivity(intent);
    }
}
