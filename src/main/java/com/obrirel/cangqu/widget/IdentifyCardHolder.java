/*
 * Holds the views of one identification card and fills them from a CqIdentificationVO. The
 * constructor looks up each child view once, shows the image grid in place of the single cover,
 * and attaches a grid adapter. bind then writes the poster's profile, adoption state, images, vote
 * share and price range, and keeps the bound entity so later clicks can use it. Avatar and name
 * clicks open the poster's profile. Grid item clicks go through ImageItemClickListener, which
 * reads this holder's context and identification fields.
 */
package com.obrirel.cangqu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.IdentifyDetailsActivity;
import com.obrirel.cangqu.discovery.holder.EvaluationItemHolder;
import com.obrirel.cangqu.home.adapter.ImageGridAdapter;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationEvaluationVO;
import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationVO;
import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.utils.Utils;

public class IdentifyCardHolder implements View.OnClickListener {

    /**
     * Package-private so that ImageItemClickListener can start activities from it; that listener
     * casts it to Activity.
     */
    Context context;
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

    // Identification image cover
    private RelativeLayout coverContainer;
    private SimpleDraweeView coverImage;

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

    // evaluation item
    private LinearLayout evaluationContainer;
    private View evaluationHost;

    /**
     * Null until the first bind; onClick checks it before opening a profile.
     */
    CqIdentificationVO identification;

    public IdentifyCardHolder(Context ctx, View root) {
        this.context = ctx;
        this.rootView = root;

        avatarView = (SimpleDraweeView) rootView.findViewById(R.id.account_photo);
        nameView = (TextView) rootView.findViewById(R.id.account_name);
        rankView = (ImageView) rootView.findViewById(R.id.rank_logo);
        timeLocationView = (TextView) rootView.findViewById(R.id.tv_time_location);

        adoptedIcon = (ImageView) rootView.findViewById(R.id.icon_adopted);
        coverImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_cover);
        adoptedText = (TextView) rootView.findViewById(R.id.tv_adopted);

        // Image list initialize
        imageList = (AutoHeightListView) rootView.findViewById(R.id.image_list);
        // The card shows the multi-image grid, and the cover image stays hidden because bind never
        // shows it.
        imageList.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.GONE);

        coverContainer = (RelativeLayout) rootView.findViewById(R.id.layout_ptr);

        descriptionView = (TextView) rootView.findViewById(R.id.tv_detail_des);
        voteCountView = (TextView) rootView.findViewById(R.id.tv_vote_count);

        goodPercentView = (TextView) rootView.findViewById(R.id.tv_good_percent);
        badPercentView = (TextView) rootView.findViewById(R.id.tv_bad_percent);
        scoreBar = (ProgressBar) rootView.findViewById(R.id.pb_score);
        priceView = (TextView) rootView.findViewById(R.id.tv_price);

        evaluationContainer = (LinearLayout) rootView.findViewById(R.id.hotest_evaluation_root);
        evaluationHost = rootView.findViewById(R.id.include_hotest_eval);

        // The adapter is built on the application context rather than the card's context, and it
        // is refilled on each bind.
        imageAdapter = new ImageGridAdapter(CangquApplication.getAppContext());
        imageList.setAdapter(imageAdapter);

        avatarView.setOnClickListener(this);
        nameView.setOnClickListener(this);
    }

    /**
     * Makes the evaluation area visible and fills evaluationHost through a new
     * EvaluationItemHolder built for the given identification. It uses its parameter, not the
     * bound field.
     */
    public void showEvaluation(CqIdentificationEvaluationVO evaluationItem, CqIdentificationVO identification) {
        evaluationContainer.setVisibility(View.VISIBLE);
        EvaluationItemHolder holder = new EvaluationItemHolder(context, evaluationHost, identification);
        holder.bind(evaluationItem);
    }

    public void bind(CqIdentificationVO entity) {
        this.identification = entity;
        // A fixed suffix is appended to the portrait URL before parsing.
        Uri avatarUri = Uri.parse(identification.getPortraitUrl() + "@1o_100w_90Q_1x.jpg");
        avatarView.setImageURI(avatarUri);
        nameView.setText(identification.getLogname());

        int rankRes = Utils.getImageResourceByLevel(identification.getUserRank());
        // On -1 the rank view is cleared, so no image from an earlier bind remains.
        if (rankRes != -1)
            rankView.setImageResource(rankRes);
        else
            rankView.setImageDrawable(null);

        String timeStr = "";
        String locStr = "";

        // A null or empty creation time or location becomes an empty string. The two parts are
        // joined by one space, so with only a location the text starts with a space.
        if (identification.getCreateDateTime() != null && !identification.getCreateDateTime().equals("")){
            timeStr = Utils.generateStringByTime(identification.getCreateDateTime());
        }

        if (identification.getLocation() != null && !identification.getLocation().equals("")){
            locStr = identification.getLocation();
        }

        timeLocationView.setText(timeStr + " " + locStr);

        // Adopted cards show the adopted icon and label. Others show the shell icon with the shell
        // count embedded in the label, and each case has its own colour.
        if (identification.getIsAdopted()) {
            adoptedIcon.setImageResource(R.drawable.btn_adopted);
            adoptedText.setText("已采纳");
            adoptedText.setTextColor(CangquApplication.getAppContext().getResources().getColor(R.color.adopt_text));
        } else {
            adoptedIcon.setImageResource(R.drawable.btn_shell);
            adoptedText.setText("悬赏" + identification.getShellCount() + "枚");
            adoptedText.setTextColor(CangquApplication.getAppContext().getResources().getColor(R.color.shell_text));
        }

        // Replacing the URLs and notifying the adapter redraws the grid for this entity, since the
        // adapter is reused across binds.
        imageAdapter.setUrls(identification.getImageUrlList());
        imageAdapter.notifyDataSetChanged();

        descriptionView.setText(identification.getDescription());
        voteCountView.setText("投票统计 " + identification.getVoteCount() + "人投票");

        // With no votes, both percentages read 0% and the bar is empty whatever goodScale holds.
        // Otherwise goodScale 70 gives 70% and 30%, primary progress 70, and secondary 100 filling
        // the rest of the bar.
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

        // Both bounds equal to the string "0" means there is no estimate. Otherwise, for example,
        // min 200 and max 500 display as ¥200~500 after the label.
        if (identification.getAverageMinPrice().equals("0") &&
                identification.getAverageMaxPrice().equals("0")){
            priceView.setText("参考价格：" + "暂无估价");
        } else {
            priceView.setText("参考价格： " + "¥" + identification.getAverageMinPrice() +
                    "~" + identification.getAverageMaxPrice());
        }

        // A new click listener is set on each bind. It reads identification when clicked, so it
        // sees the latest bound entity.
        imageList.setOnItemClickListener(new ImageItemClickListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // -1 is View.NO_ID, the id of a view that has none. Such a click starts
            // IdentifyDetailsActivity, which requires context to be an Activity.
            case -1:
                Activity activity = (Activity) context;
                activity.startActivity(new Intent(context, IdentifyDetailsActivity.class));
                break;
            case R.id.account_photo:
            case R.id.account_name:
                // The user id is passed as a string extra.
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
