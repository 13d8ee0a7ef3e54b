/*
 * Holds the views of one identification card in cover layout and fills them from a
 * CqIdentificationVO. The constructor looks up the child views and sizes the cover image and its
 * container to a square as wide as the screen. bind then writes the poster's profile, the first
 * image as cover with an image-count badge, the adoption state, the vote share and the price
 * range. The bound entity is kept so that avatar and name clicks can open the poster's profile.
 */
package com.obrirel.cangqu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.IdentifyDetailsActivity;
import com.obrirel.cangqu.home.adapter.ImageGridAdapter;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationVO;
import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.utils.Utils;

public class IdentifyCoverHolder implements View.OnClickListener {

    private Context context;
    /**
     * Screen width in pixels, read once in the constructor and used for both the cover's width and
     * its height.
     */
    private int screenWidth;
    // Root view holding the card's child views
    private View rootView;

    // User profile detail(Name, avatar, rank...)
    private SimpleDraweeView avatarView;
    private TextView nameView;
    private ImageView rankView;
    private TextView timeLocationView;

    // identification adopt info
    private ImageView adoptedIcon;
    private TextView adoptedText;

    // Identification image cover and images
    private RelativeLayout coverContainer;
    private SimpleDraweeView coverImage;
    private TextView imageCountView;

    // Identification image list
    private ImageGridAdapter imageAdapter;
    private AutoHeightListView imageList;

    // Evaluation info for current identification
    private TextView descriptionView;
    private TextView voteCountView;

    private TextView goodPercentView;
    private TextView badPercentView;
    private ProgressBar scoreBar;
    private TextView priceView;

    // Evaluation item
    private LinearLayout evaluationContainer;

    /**
     * Null until the first bind; onClick checks it before opening a profile.
     */
    private CqIdentificationVO identification;

    public IdentifyCoverHolder(Context ctx, View root) {
        this.context = ctx;
        this.rootView = root;

        screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;

        avatarView = (SimpleDraweeView) rootView.findViewById(R.id.account_photo);
        nameView = (TextView) rootView.findViewById(R.id.account_name);
        rankView = (ImageView) rootView.findViewById(R.id.rank_logo);
        timeLocationView = (TextView) rootView.findViewById(R.id.tv_time_location);

        adoptedIcon = (ImageView) rootView.findViewById(R.id.icon_adopted);
        adoptedText = (TextView) rootView.findViewById(R.id.tv_adopted);

        coverImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_cover);
        imageList = (AutoHeightListView) rootView.findViewById(R.id.image_list);
        coverContainer = (RelativeLayout) rootView.findViewById(R.id.layout_ptr);
        imageCountView = (TextView) rootView.findViewById(R.id.tv_img_count);

        descriptionView = (TextView) rootView.findViewById(R.id.tv_detail_des);
        voteCountView = (TextView) rootView.findViewById(R.id.tv_vote_count);

        goodPercentView = (TextView) rootView.findViewById(R.id.tv_good_percent);
        badPercentView = (TextView) rootView.findViewById(R.id.tv_bad_percent);
        scoreBar = (ProgressBar) rootView.findViewById(R.id.pb_score);
        priceView = (TextView) rootView.findViewById(R.id.tv_price);

        // Square cover image as wide as the screen
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        evaluationContainer = (LinearLayout) rootView.findViewById(R.id.hotest_evaluation_root);

        // The cover fills the square and is center-cropped, so non-square images are trimmed
        // rather than stretched.
        coverImage.setLayoutParams(lp);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageCountView.setBackgroundResource(R.drawable.ic_img_count);
        imageCountView.setTextColor(Color.WHITE);

        // The container's existing layout params are reused with only the height changed, so the
        // container is as tall as the cover is wide.
        ViewGroup.LayoutParams lp1 = coverContainer.getLayoutParams();
        lp1.height = screenWidth;
        coverContainer.setLayoutParams(lp1);

        // The adapter is built on the application context rather than the card's context.
        imageAdapter = new ImageGridAdapter(CangquApplication.getAppContext());
        imageList.setAdapter(imageAdapter);
        avatarView.setOnClickListener(this);
        nameView.setOnClickListener(this);
    }

    public void bind(CqIdentificationVO entity) {
        this.identification = entity;

        // A fixed suffix is appended to the portrait URL before parsing.
        Uri avatarUri = Uri.parse(identification.getPortraitUrl() + "@1o_100w_90Q_1x.jpg");
        avatarView.setImageURI(avatarUri);
        nameView.setText(identification.getLogname());

        int rankRes = Utils.getImageResourceByLevel(identification.getUserRank());
        // On -1 the rank view is cleared so no image from an earlier bind stays.
        if (rankRes != -1)
            rankView.setImageResource(rankRes);
        else
            rankView.setImageDrawable(null);


        String timeStr = "";
        String locStr = "";

        // A null or empty time or location becomes empty text. The parts are joined by a single
        // space, so a card with only a time ends in a space.
        if (identification.getCreateDateTime() != null && !identification.getCreateDateTime().equals("")){
            timeStr = Utils.generateStringByTime(identification.getCreateDateTime());
        }

        if (identification.getLocation() != null && !identification.getLocation().equals("")){
            locStr = identification.getLocation();
        }

        timeLocationView.setText(timeStr + " " + locStr);

        // Requires a non-empty image list. The first URL, with a fixed suffix, becomes the cover,
        // and an empty list makes get(0) throw.
        coverImage.setImageURI(Uri.parse(identification.getImageUrlList().get(0) + "@1o_600w_90Q_1x.jpg"));

        // Adopted cards show the adopted icon and label. The rest show the shell icon and a label
        // carrying the shell count, and each case has its own colour.
        if (identification.getIsAdopted()) {
            adoptedIcon.setImageResource(R.drawable.btn_adopted);
            adoptedText.setText("已采纳");
            adoptedText.setTextColor(CangquApplication.getAppContext().getResources().getColor(R.color.adopt_text));
        } else {
            adoptedIcon.setImageResource(R.drawable.btn_shell);
            adoptedText.setText("悬赏" + identification.getShellCount() + "枚");
            adoptedText.setTextColor(CangquApplication.getAppContext().getResources().getColor(R.color.shell_text));
        }

        // The count badge appears only for two or more images. For example, three URLs show the
        // count 3 before a fixed label, while a single image hides the badge.
        if (identification.getImageUrlList().size() > 1) {
            imageCountView.setVisibility(View.VISIBLE);
            imageCountView.setText(identification.getImageUrlList().size() + "张");
        } else {
            imageCountView.setVisibility(View.GONE);
        }

        descriptionView.setText(identification.getDescription());
        voteCountView.setText("投票统计 " + identification.getVoteCount() + "人投票");

        // With no votes, both percentages read 0% and the bar is empty regardless of goodScale.
        // Otherwise goodScale 70 gives 70% and 30%, primary progress 70, and secondary 100 filling
        // the remainder.
        if (identification.getVoteCount() == 0) {
            goodPercentView.setText("0%");
            badPercentView.setText("0%");
            scoreBar.setProgress(0);
            scoreBar.setSecondaryProgress(0);
        } else {
            goodPercentView.setText(identification.getGoodScale() + "%");
            badPercentView.setText(100 - identification.getGoodScale() + "%");
            scoreBar.setProgress(identification.getGoodScale());
            scoreBar.setSecondaryProgress(100);
        }

        // Both bounds equal to "0" means there is no estimate. Otherwise min 200 and max 500
        // display as ¥200~500 after the label.
        if (identification.getAverageMinPrice().equals("0") &&
                identification.getAverageMaxPrice().equals("0")){
            priceView.setText("参考价格：" + "暂无估价");
        } else {
            priceView.setText("参考价格： " + "¥" + identification.getAverageMinPrice() +
                    "~" + identification.getAverageMaxPrice());
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // -1 is View.NO_ID. A click from a view with no id starts IdentifyDetailsActivity,
            // casting context to Activity.
            case -1:
                Activity activity = (Activity) context;
                activity.startActivity(new Intent(context, IdentifyDetailsActivity.class));
                break;

            case R.id.account_photo:
            case R.id.account_name:
                // The profile screen receives the user id as a string extra.
                if(identification!=null){
                    Intent intent = new Intent();
                    intent.setClass(context, UserInfoActivity.class);
                    intent.putExtra("intent_name_user_id", identification.getUserId() + "");
                    context.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
