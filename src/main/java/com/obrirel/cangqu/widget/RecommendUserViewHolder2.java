/*
 * RecyclerView row for a recommended user: a FollowUserHolder and a LabelViewHolder cover the user
 * part, and up to four square thumbnails show that user's published images. bind records every
 * photo URL in photoUrls, hides all four thumbnails, then fills and shows one per photo for at
 * most four. Tapping a thumbnail opens ImagePagerActivity with the first four URLs and the tapped
 * index. The context must be an Activity, since the constructor casts it to read the screen width.
 */
package com.obrirel.cangqu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CqRecommendOrNearUserVO;
import com.obrirel.cangqu.protocol.mode.CqSimplePublishVO;
import com.obrirel.cangqu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A view holder for {@link CqRecommendOrNearUserVO}.
 */
public class RecommendUserViewHolder2 extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    private Context                 context;

    public List<ImageView> photoViews; // 4

    public View                     itemView;
    private FollowUserHolder userHolder;
    private LabelViewHolder  extraHolder;
    private List<String>            photoUrls;

    private LinearLayout    photoContainer;
    

    public RecommendUserViewHolder2(Context context, View itemView, int type) {
        super(itemView);

        this.context = context;
        this.itemView = itemView;

        this.userHolder = new FollowUserHolder(context, this.itemView, type); // 用户头像信息
        this.extraHolder = new LabelViewHolder(context, this.itemView, type);

        this.photoViews = new ArrayList<ImageView>(); // 晒品图片
        this.photoUrls = new ArrayList<String>();

        final DisplayMetrics display = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(display);
        // Each thumbnail side is a quarter of the screen width left after subtracting 20 dp in
        // pixels; e.g. if that is 60 px on a 1080 px screen, side is (1080 - 60) / 4 = 255.
        final int pixels = (int) Utils.convertDpToPixel(20.0f);
        final int side = (display.widthPixels - pixels) / 4;

        SimpleDraweeView photoView;

        this.photoContainer = (LinearLayout) this.itemView.findViewById(R.id.layout_photos);
        // The views are added in photo_0 to photo_3 order, which showPhotos and indexOfPhotoView
        // both rely on to map list index to id.
        photoView = (SimpleDraweeView) this.itemView.findViewById(R.id.photo_0);
        
        photoView.setLayoutParams(new LinearLayout.LayoutParams(side, side));
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.photoViews.add(photoView);

        photoView = (SimpleDraweeView) this.itemView.findViewById(R.id.photo_1);
        photoView.setLayoutParams(new LinearLayout.LayoutParams(side, side));
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.photoViews.add(photoView);

        photoView = (SimpleDraweeView) this.itemView.findViewById(R.id.photo_2);
        photoView.setLayoutParams(new LinearLayout.LayoutParams(side, side));
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.photoViews.add(photoView);

        photoView = (SimpleDraweeView) this.itemView.findViewById(R.id.photo_3);
        photoView.setLayoutParams(new LinearLayout.LayoutParams(side, side));
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.photoViews.add(photoView);

        this.itemView.setOnClickListener(this);

        // Thumbnails and the whole row share this as their click listener; onClick ignores ids
        // other than the photos.
        bindPhotoClicks();
    }

    /**
     * Maps a thumbnail id to its list index; an unknown id falls back to 0.
     */
    private int indexOfPhotoView(int resId) {
        int pos = 0;

        switch (resId) {
            case R.id.photo_0:
                pos = 0;
                break;

            case R.id.photo_1:
                pos = 1;
                break;

            case R.id.photo_2:
                pos = 2;
                break;

            case R.id.photo_3:
                pos = 3;
                break;

            default:
                break;
        }

        return pos;
    }

    private void showPhotos(List<CqSimplePublishVO> photos) {
        // A null or empty list hides the whole strip.
        if (photos == null || photos.size() <= 0) {
            this.photoContainer.setVisibility(View.GONE);
            return;
        }
        
        this.photoContainer.setVisibility(View.VISIBLE);
        
        int pos = 0;

        for (CqSimplePublishVO p : photos) {
            // Only the first four photos are shown; extras stay in photoUrls.
            if (pos >= 4) {
                break;
            }
            
            final String url = p.getPublishImageUrl();

            this.photoViews.get(pos).setVisibility(View.VISIBLE);
            // Fixed suffix appended to the URL before parsing.
            this.photoViews.get(pos).setImageURI(Uri.parse(url + "@1o_200w_90Q_1x.jpg"));

            pos++;
        }
    }

    /**
     * Hides all four thumbnails before showPhotos runs, so a recycled row shows no thumbnail
     * beyond the new count; e.g. a user with two photos leaves photo_2 and photo_3 INVISIBLE.
     */
    private void loadPhotoUrls(List<CqSimplePublishVO> photos) {
        for (int i = 0; i < 4; i++) {
            this.photoViews.get(i).setVisibility(View.INVISIBLE);
        }

        // Cleared on each bind so the list holds the current user's URLs only.
        this.photoUrls.clear();

        if (photos == null) {
            return;
        }

        for (int i = 0; i < photos.size(); i++) {
            this.photoUrls.add(i, photos.get(i).getPublishImageUrl());
        }
    }

    public void bindPhotoClicks() {
        for (ImageView v : this.photoViews) {
            v.setOnClickListener(this);
        }
    }

    public void bind(CqRecommendOrNearUserVO u) {
        // Must run before showPhotos, which then makes visible only the slots it fills.
        loadPhotoUrls(u.getSimplePublishList());

        //UI 操作
        this.userHolder.bind(u);
        showPhotos(u.getSimplePublishList());
    }

    @Override
    public void onClick(View v) {
        final int window_max_count = 4;
        Intent intent;

        switch (v.getId()) {
            case R.id.photo_0:
            case R.id.photo_1:
            case R.id.photo_2:
            case R.id.photo_3:

                // Caps the pager list at four, matching the thumbnails; e.g. 6 URLs send 4, and 2
                // URLs send 2.
                final int photoCount = this.photoUrls.size() <= window_max_count ? this.photoUrls
                        .size() : window_max_count;
                final int pos = indexOfPhotoView(v.getId());

                intent = new Intent();
                intent.setClass(this.context, ImagePagerActivity.class);
                intent.putExtra("image_index", pos);

                final ArrayList<String> photos = new ArrayList<String>();

                // The subList is copied into a new ArrayList because putStringArrayListExtra needs
                // an ArrayList.
                photos.addAll(this.photoUrls.subList(0, photoCount));

                intent.putStringArrayListExtra("image_urls", photos);

                context.startActivity(intent);
                break;

            default:
                break;
        }
    }

}
