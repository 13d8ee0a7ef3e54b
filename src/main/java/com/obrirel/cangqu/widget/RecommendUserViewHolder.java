/*
 * Binds a recommended-user row: FollowUserHolder fills the user part, a LabelViewHolder is built
 * on the same view, and up to four square thumbnails show the user's publishes. publishIds and
 * imageViews share slot indexes, so the thumbnail at slot i opens PublishEntityDetailActivity for
 * the id at index i. bind runs bindPublishIds before bindImages, because the first hides all four
 * slots and the second reveals only those with data.
 */
package com.obrirel.cangqu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.protocol.mode.CqRecommendOrNearUserVO;
import com.obrirel.cangqu.protocol.mode.CqSimplePublishVO;
import com.obrirel.cangqu.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendUserViewHolder implements View.OnClickListener {

    private Context context;
    private FollowUserHolder followHolder;
    private LabelViewHolder labelHolder;
    private LinearLayout imageContainer;
    /**
     * Holds every publish id of the bound user in list order, including those past the fourth.
     */
    private List<Integer> publishIds;

    public View itemView;
    public List<ImageView> imageViews;

    public RecommendUserViewHolder(Context context, View itemView, int adapterId) {
        this.context = context;
        this.itemView = itemView;
        followHolder = new FollowUserHolder(context, this.itemView, adapterId);
        labelHolder = new LabelViewHolder(context, this.itemView, adapterId);
        imageViews = new ArrayList<>();
        publishIds = new ArrayList<>();

        // context must be an Activity, since it is cast to read the display width.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        int padding = (int) Utils.convertDpToPixel(26.0F);
        // Four equal squares across the screen width minus 26dp of padding; if the padding comes
        // to 78 px on a 1080 px screen, width is (1080 - 78) / 4 = 250 after integer division.
        int width = (dm.widthPixels - padding) / 4;

        imageViews.add(((SimpleDraweeView) this.itemView.findViewById(R.id.iv_publish0)));
        imageViews.get(0).setLayoutParams(new LinearLayout.LayoutParams(width, width));
        imageViews.get(0).setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageViews.add(((SimpleDraweeView) this.itemView.findViewById(R.id.iv_publish1)));
        imageViews.get(1).setLayoutParams(new LinearLayout.LayoutParams(width, width));
        imageViews.get(1).setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageViews.add(((SimpleDraweeView) this.itemView.findViewById(R.id.iv_publish2)));
        imageViews.get(2).setLayoutParams(new LinearLayout.LayoutParams(width, width));
        imageViews.get(2).setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageViews.add(((SimpleDraweeView) this.itemView.findViewById(R.id.iv_publish3)));
        imageViews.get(3).setLayoutParams(new LinearLayout.LayoutParams(width, width));
        imageViews.get(3).setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageContainer = (LinearLayout) this.itemView.findViewById(R.id.ll_publish_preview);
        // The row itself also reports clicks here, but onClick starts nothing for ids other than
        // the four thumbnails.
        this.itemView.setOnClickListener(this);
        setImageClickListeners();
    }

    /**
     * Maps a thumbnail id to its slot, 0 to 3; any other id falls back to 0.
     */
    private int indexOfViewId(int id) {
        int imageIndex = 0;
        switch (id) {
            case R.id.iv_publish0:
                imageIndex = 0;
                break;
            case R.id.iv_publish1:
                imageIndex = 1;
                break;
            case R.id.iv_publish2:
                imageIndex = 2;
                break;
            case R.id.iv_publish3:
                imageIndex = 3;
                break;
        }
        return imageIndex;
    }

    private void bindImages(List<CqSimplePublishVO> infoList) {
        // With no publishes the whole thumbnail strip is hidden.
        if (infoList == null || infoList.isEmpty()) {
            imageContainer.setVisibility(View.GONE);
            return;
        }
        imageContainer.setVisibility(View.VISIBLE);
        int index = 0;
        for (CqSimplePublishVO info : infoList) {
            // Stops after four, so with six publishes only the first four show. With two, slots 2
            // and 3 stay INVISIBLE from bindPublishIds and keep their space.
            if (index >= 4) {
                break;
            }
            String imgUrl = info.getPublishImageUrl();
            imageViews.get(index).setVisibility(View.VISIBLE);
            // The fixed suffix is appended as is to every URL before parsing.
            imageViews.get(index).setImageURI(Uri.parse(imgUrl + "@1o_200w_90Q_1x.jpg"));
            index++;
        }
    }

    private void bindPublishIds(List<CqSimplePublishVO> infoList) {
        for (int i = 0; i < 4; i++) {
            // INVISIBLE keeps each square's space and stops it from taking clicks, so only slots
            // that get an image can be tapped.
            imageViews.get(i).setVisibility(View.INVISIBLE);
        }
        publishIds.clear();
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                // After clear, inserting at i is the same as appending.
                publishIds.add(i, infoList.get(i).getPublishId());
            }
        }
    }

    public void setImageClickListeners() {
        Iterator<ImageView> it = imageViews.iterator();
        while (it.hasNext()) {
            ImageView v = it.next();
            v.setOnClickListener(this);
        }
    }

    public void bind(CqRecommendOrNearUserVO user) {
        bindPublishIds(user.getSimplePublishList());
        followHolder.bind(user);
        bindImages(user.getSimplePublishList());
    }

    public void bindUserInfo(CqRecommendOrNearUserVO user) {
        followHolder.bindRecommendFrom(user);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(context, PublishEntityDetailActivity.class);
        switch (v.getId()) {
            case R.id.iv_publish0:
            case R.id.iv_publish1:
            case R.id.iv_publish2:
            case R.id.iv_publish3:
                // A tapped slot is visible, so bindImages found a publish for it and publishIds
                // has an entry at that index.
                intent.putExtra("publishId", publishIds.get(indexOfViewId(v.getId())));
                intent.putExtra("publishType", -1);
                context.startActivity(intent);
                break;
        }
    }
}
