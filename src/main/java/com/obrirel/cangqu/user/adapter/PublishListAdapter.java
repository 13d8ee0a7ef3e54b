/*
 * Shows a list of publishes as rows of a RecyclerView. onCreateViewHolder inflates a row, finds
 * its views once in a PublishHolder and makes the adapter its click listener. onBindViewHolder
 * fills the holder and tags the row with its publish, and onClick reads that tag to open the
 * detail screen. The list is held by reference, from the constructor or from setData, and rows are
 * redrawn only when setData is called.
 */
package com.obrirel.cangqu.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.PublishDetailActivity;
import com.obrirel.cangqu.protocol.mode.CqPublishVO;

import java.util.List;

/**
 * RecyclerView adapter for a user's publishes: author, time, text, first image and counts. A tap
 * on a row opens the publish detail.
 */
public class PublishListAdapter extends RecyclerView.Adapter<PublishListAdapter.PublishHolder> implements View.OnClickListener {

    /**
     * Starts the publish detail screen from onClick.
     */
    private Context context;
    private List<CqPublishVO> publishes;

    public PublishListAdapter(Context context, List<CqPublishVO> publishes) {
        this.context = context;
        this.publishes = publishes;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setData(List<CqPublishVO> publishes) {
        this.publishes = publishes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called while the list is
        // null.
        return publishes != null ? publishes.size() : 0;
    }

    @Override
    public PublishHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_publish, parent, false);
        // One listener serves every row; the tag set in onBindViewHolder tells the rows apart.
        view.setOnClickListener(this);
        return new PublishHolder(view);
    }

    @Override
    public void onBindViewHolder(PublishHolder holder, int position) {
        CqPublishVO publish = publishes.get(position);
        // The row's tag is read back by onClick.
        holder.itemView.setTag(publish);
        // The same suffix is appended to every avatar URL before loading it.
        holder.avatar.setImageURI(Uri.parse(publish.getPortraitUrl() + "@1o_200w_90Q_1x.jpg"));
        holder.nickname.setText(publish.getNickName());
        holder.time.setText(publish.getCreateDatetime());
        holder.description.setText(publish.getDescription());
        List<String> images = publish.getPubImageUrl();
        // A publish without images shows no picture.
        if (images == null || images.isEmpty()) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            // Only the first image of a publish is shown, with a different suffix from the avatar.
            holder.image.setImageURI(Uri.parse(images.get(0) + "@1o_400w_90Q_1x.jpg"));
        }
        holder.commentCount.setText(countText(publish.getCommentCount()));
        holder.goodCount.setText(countText(publish.getGoodView()));
    }

    /**
     * A missing count shows as "0": null gives "0", and 12 gives "12".
     */
    private static String countText(Integer count) {
        return count == null ? "0" : count.toString();
    }

    @Override
    public void onClick(View v) {
        CqPublishVO publish = (CqPublishVO) v.getTag();
        // A row without a publish or a publish id opens nothing.
        if (publish == null || publish.getPublishId() == null) {
            return;
        }
        Intent intent = new Intent(context, PublishDetailActivity.class);
        // The id is sent as an int extra under "publishId".
        intent.putExtra("publishId", publish.getPublishId().intValue());
        context.startActivity(intent);
    }

    /**
     * Views of one publish row, found once when the row is inflated.
     */
    static class PublishHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView avatar;
        TextView nickname;
        TextView time;
        TextView description;
        SimpleDraweeView image;
        TextView commentCount;
        TextView goodCount;

        /**
         * Each view is looked up once per inflated row and reused on every later bind.
         */
        PublishHolder(View root) {
            super(root);
            avatar = (SimpleDraweeView) root.findViewById(R.id.user_publish_avatar);
            nickname = (TextView) root.findViewById(R.id.user_publish_nickname);
            time = (TextView) root.findViewById(R.id.user_publish_time);
            description = (TextView) root.findViewById(R.id.user_publish_description);
            image = (SimpleDraweeView) root.findViewById(R.id.user_publish_image);
            commentCount = (TextView) root.findViewById(R.id.user_publish_comment_count);
            goodCount = (TextView) root.findViewById(R.id.user_publish_good_count);
        }
    }
}
