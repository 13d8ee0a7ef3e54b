/*
 * Fills one list row from a publish record and handles taps on it. bind stores the record and a
 * type string, then picks one of three layouts by getType: types 1 and 2 show text with optional
 * '#label' tags plus an image grid through bindImages, and type 3 shows an article block with
 * cover, title and digest. The views are looked up once in the constructor and reused on every
 * bind, so each bind path resets the visibility it relies on. Taps on the avatar, images and
 * footer come to onClick, which opens other screens or flips the like state through
 * PublishService. bind must run before any tap, because every handler reads the stored publish.
 */
package com.obrirel.cangqu.home.publish;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.CommentActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.user.UserShareActivity;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.ImagePagerActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PublishViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    /**
     * Package-private so PublishClickListener, which is given this holder, can read context and
     * publishType; publish stays null until the first bind.
     */
    Context context;
    CqPublishVOV2 publish;
    /**
     * Replaced on each bind; in the shown code only PublishClickListener reads it.
     */
    String publishType;

    // common widget
    private SimpleDraweeView avatarView;
    private TextView nicknameText, timeText;
    private ImageView levelIcon;
    private Button actionButton;
    private TextView descriptionText;
    /**
     * A counter separate from the footer's comment button text; only setCommentCount writes to it.
     */
    private TextView commentCountText;

    // image grid widget
    private LinearLayout imageGrid;
    /**
     * Nine grid cells plus singleImage, which is used alone when a publish has exactly one image;
     * bindViews gives all ten the same click listener.
     */
    private SimpleDraweeView
            gridImage1, gridImage2, gridImage3,
            gridImage4, gridImage5, gridImage6,
            gridImage7, gridImage8, gridImage9,
            singleImage;

    // article widget
    private LinearLayout articleLayout;
    private SimpleDraweeView articleCover;
    private TextView articleTitle, articleDigest;

    // footer widget
    private LinearLayout footerLayout;
    /**
     * likeLayout and likeText are package-private, unlike the other footer views, so classes in
     * this package can reach them through the holder.
     */
    RelativeLayout likeLayout;
    private ImageButton likeButton;
    TextView likeText;

    private RelativeLayout commentLayout;
    private ImageButton commentButton;
    /**
     * Shows either the comment count or a fixed label, written by setCommentButtonCount on every
     * bind.
     */
    private TextView commentButtonText;

    private RelativeLayout shareLayout;
    private ImageButton shareButton;
    private TextView extraText;

    /**
     * Holds the same view passed to super; being private with the same name, it hides the
     * inherited public itemView field inside this class.
     */
    private View itemView;

    /**
     * The context is used to start every activity and to resolve colors; all child views are
     * looked up here once, so later binds only change their content and visibility.
     */
    public PublishViewHolder(View itemView, Context context) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        bindViews();
    }

    /**
     * The layout must contain every id looked up here: the grid and single image views are
     * dereferenced at the end of this method, and the rest on the first bind.
     */
    private void bindViews() {

        // common bindViews
        avatarView = (SimpleDraweeView) itemView
                .findViewById(R.id.simpleDraweeView_publishList_avatar);
        nicknameText = (TextView) itemView
                .findViewById(R.id.textView_publishList_nick_name);
        levelIcon = (ImageView) itemView
                .findViewById(R.id.imageView_publishList_level);
        timeText = (TextView) itemView
                .findViewById(R.id.textView_publishList_time);
        actionButton = (Button) itemView
                .findViewById(R.id.btn_publishList_action);
        descriptionText = (TextView) itemView
                .findViewById(R.id.textview_publishList_description);

        // image grid bindViews
        imageGrid = (LinearLayout) itemView
                .findViewById(R.id.linearLayout_publish_imagegrid);
        gridImage1 = (SimpleDraweeView) itemView
                .findViewById(R.id.simpleDraweeView_grid_image1);
        gridImage2 = (SimpleDraweeView) itemView
                .findViewById(R.id.simpleDraweeView_grid_image2);
        gridImage3 = (SimpleDraweeView) itemView
                .findViewById(R.id.simpleDraweeView_grid_image3);
        gridImage4 = (SimpleDraweeView) itemView
                .findViewById(R.id.simpleDraweeView_grid_image4);
        gridImage5 = (SimpleDraweeView) itemView
                .findViewById(R.id.simpleDraweeView_grid_image5);
        gridImage6 = (SimpleDraweeView) itemView
                .findViewById(R.id.simpleDraweeView_grid_image6);
        // Cells 7 to 9 and singleImage use ids spelled with a lowercase 'v'; the case labels in
        // onClick use the same spellings, so both must change together.
        gridImage7 = (SimpleDraweeView) itemView
                .findViewById(R.id.simpleDraweeview_grid_image7);
        gridImage8 = (SimpleDraweeView) itemView
                .findViewById(R.id.simpleDraweeview_grid_image8);
        gridImage9 = (SimpleDraweeView) itemView
                .findViewById(R.id.simpleDraweeview_grid_image9);
        singleImage = (SimpleDraweeView) itemView
                .findViewById(R.id.simpleDraweeview_publish_singleimage);

        // article layout
        articleLayout = (LinearLayout) itemView
                .findViewById(R.id.linearLayout_publishList_articleLayout);
        articleCover = (SimpleDraweeView) itemView
                .findViewById(R.id.simpleDraweeView_publishList_article_coverImage);
        articleTitle = (TextView) itemView
                .findViewById(R.id.textView_publishList_article_title);
        articleDigest = (TextView) itemView
                .findViewById(R.id.textView_publishList_article_digest);

        // comment counter
        commentCountText = (TextView) itemView.findViewById(R.id.comment_count);

        // footer layout
        footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer_layout);
        likeLayout = (RelativeLayout) itemView.findViewById(R.id.ll_publish_item_like);
        likeButton = (ImageButton) itemView.findViewById(R.id.iv_publish_item_like);
        likeText = (TextView) itemView.findViewById(R.id.tv_publish_item_like);
        commentLayout = (RelativeLayout) itemView.findViewById(R.id.ll_publish_item_comment);
        commentButton = (ImageButton) itemView.findViewById(R.id.iv_publish_item_comment);
        commentButtonText = (TextView) itemView.findViewById(R.id.tv_publish_item_comment);
        shareLayout = (RelativeLayout) itemView.findViewById(R.id.ll_publish_item_share);
        shareButton = (ImageButton) itemView.findViewById(R.id.iv_publish_item_share_more);
        extraText = (TextView) itemView.findViewById(R.id.tv_publish_item_extra);

        // All ten image views route to this holder's onClick, which turns each id into a position;
        // the avatar and footer listeners are set in bind instead.
        singleImage.setOnClickListener(this);
        gridImage1.setOnClickListener(this);
        gridImage2.setOnClickListener(this);
        gridImage3.setOnClickListener(this);
        gridImage4.setOnClickListener(this);
        gridImage5.setOnClickListener(this);
        gridImage6.setOnClickListener(this);
        gridImage7.setOnClickListener(this);
        gridImage8.setOnClickListener(this);
        gridImage9.setOnClickListener(this);

    }

    /**
     * Changes only the icon and the text color, never publish, so toggleLike can show the new
     * state before the request returns and bind can show the stored one.
     */
    void updateLikeState(boolean isLiked) {
        if (isLiked) {
            likeButton.setImageResource(R.drawable.answer_supported);
            likeText.setTextColor(context.getResources().getColor(R.color.cq_btn_click));
        } else {
            likeButton.setImageResource(R.drawable.support_number);
            likeText.setTextColor(context.getResources().getColor(R.color.font_hint));
        }
    }

    /**
     * Flips the shown like state at once and sends the change to the server through
     * PublishService, with a LikeCallback built from this holder and the old state.
     */
    private void toggleLike() {

        // Stops repeat taps while the request is in flight; within this class only bind makes the
        // area clickable again, since setOnClickListener sets a view clickable.
        likeLayout.setClickable(false);

        PublishService lookGoodService = ProtocolManager.getInstance()
                .getService(PublishService.class);
        // The stored flag is read but not changed here, so publish still holds the old state when
        // the request is sent.
        boolean isLiked = publish.getIsLiked();
        updateLikeState(!isLiked);
        // 1 is sent when the publish was already liked and 0 when it was not; for example a liked
        // publish shows the unliked icon at once and sends 1.
        int operation = isLiked ? 1 : 0;
        lookGoodService.lookGoodPublish(publish.getPublishId(), operation,
                new LikeCallback(this, isLiked));

    }

    /**
     * Builds the text for a type-1 publish: the description, then each label name with a '#' in
     * front, sized and colored with spans, followed by the image grid and the footer counts.
     */
    private void bindNormalPublish() {

        // Rows are reused, so a view that last showed an article must hide that block here;
        // bindImages sets the grid visibility itself.
        articleLayout.setVisibility(View.GONE);

        // avatar
        avatarView.setImageURI(Uri.parse(publish.getPortraitUrl() + "@1o_200w_90Q_1x.jpg"));
        // nickname
        nicknameText.setText(publish.getNickName());
        // level
        int iconId = Utils.getImageResourceByLevel(publish.getUserRank());
        // A result of -1 clears the icon view, so it never keeps whatever it showed before.
        if (iconId != -1)
            levelIcon.setImageResource(iconId);
        else
            levelIcon.setImageDrawable(null);
        // time
        timeText.setText(Utils.generateStringByTime(publish.getShowTime()));
        // description
        if (publish.getDescription() == null || publish.getDescription().equals(""))
            descriptionText.setVisibility(View.GONE);
        else
            descriptionText.setVisibility(View.VISIBLE);
        // Turning null into an empty string keeps the label offsets below valid; the view is
        // already hidden in that case, though its text is still set.
        String description = publish.getDescription() == null ? "" : publish.getDescription();
        // Holds the full displayed text, not a user's name; labels are appended in list order, and
        // a null or empty list leaves it equal to the description.
        String nickName = description;
        if (publish.getCqLabelVOList() != null && !publish.getCqLabelVOList().isEmpty()) {
            for (int i = 0; i < publish.getCqLabelVOList().size(); i++) {
                nickName += "#" + publish.getCqLabelVOList().get(i).getLabelName();
            }
        }
        // The whole text gets 16dp. The label tail, from the description length to the end, then
        // gets 14dp and its own color; for "Vase#old#jade" that tail is indices 4 to 13. With no
        // labels the tail span is empty. A null description is treated as empty.
        SpannableString spannableString = new SpannableString(nickName);
        // The outer span covers every character; the next two start exactly where the description
        // ends, so they touch only the appended labels.
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), description.length(), nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The label color is looked up from resources on every bind; Resources.getColor(int) turns
        // the resource id into the packed color value the span needs.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_color1)), description.length(), nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionText.setText(spannableString);
        // pub image urls
        bindImages();

        // Counts and like state are written on each bind because these footer views keep whatever
        // the previous publish set.
        setLikeCount(publish.getLikeCount());
        updateLikeState(publish.getIsLiked());
        setCommentButtonCount(publish.getCommentCount());

    }

    /**
     * Same steps as the type-1 path, except the text starts with a fixed four-character badge
     * drawn in white on orange before the description and labels.
     */
    private void bindHelpPublish() {
        articleLayout.setVisibility(View.GONE);
        // avatar
        avatarView.setImageURI(Uri.parse(publish.getPortraitUrl() + "@1o_200w_90Q_1x.jpg"));
        // nickname
        nicknameText.setText(publish.getNickName());
        // level
        int iconId = Utils.getImageResourceByLevel(publish.getUserRank());
        if (iconId != -1)
            levelIcon.setImageResource(iconId);
        else
            levelIcon.setImageDrawable(null);
        // time
        timeText.setText(Utils.generateStringByTime(publish.getShowTime()));
        // description
        if (publish.getDescription() == null || publish.getDescription().equals(""))
            descriptionText.setVisibility(View.GONE);
        else
            descriptionText.setVisibility(View.VISIBLE);
        // The prefix is a space, two characters and a space, four characters in all, which is why
        // the badge spans below run from 0 to 4.
        String nickName = " 求助 " + publish.getDescription();
        if (publish.getCqLabelVOList() != null && !publish.getCqLabelVOList().isEmpty()) {
            for (int i = 0; i < publish.getCqLabelVOList().size(); i++) {
                nickName += "#" + publish.getCqLabelVOList().get(i).getLabelName();
            }
        }
        SpannableString spannableString = new SpannableString(nickName);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The badge spans cover indices 0 to 4, layered over the 16dp span; the label spans start
        // at the length of prefix plus description, e.g. description "Jar" gives 4 + 3 = 7, so
        // labels run from 7 to the end.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This expression rebuilds the text as it was before labels were added, only to get its
        // length; it must stay identical to the one that started nickName, or the label spans
        // shift.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), (" 求助 " + publish.getDescription()).length(), nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_color1)), (" 求助 " + publish.getDescription()).length(), nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_white)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.orange)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionText.setText(spannableString);
        // pub image urls
        bindImages();

        setLikeCount(publish.getLikeCount());
        updateLikeState(publish.getIsLiked());
        setCommentButtonCount(publish.getCommentCount());
    }

    /**
     * Opens the image viewer at a list index, passing the full URL list; with a null or empty list
     * it returns without starting anything.
     */
    private void openImagePager(int startIndex) {
        if (publish.getPubImageUrl() == null
                || publish.getPubImageUrl().isEmpty()) {
            return;
        }
        // the four-image layout leaves the third grid cell empty
        if (startIndex >= 3 && publish.getPubImageUrl().size() == 4) {
            // With four images the grid uses cells 1, 2, 4 and 5, so cells 4 and 5 (index 3 and
            // 4) hold the third and fourth images, at index 2 and 3.
            startIndex = startIndex - 1;
        }
        Intent imagePagerIntent = new Intent(context, ImagePagerActivity.class);
        imagePagerIntent.putExtra("image_index", startIndex);
        // The cast succeeds only if the list is an ArrayList at runtime, otherwise a
        // ClassCastException is thrown here; the viewer gets the URLs as stored, without the
        // suffix the grid cells append.
        imagePagerIntent.putStringArrayListExtra("image_urls",
                (ArrayList<String>) publish.getPubImageUrl());
        context.startActivity(imagePagerIntent);
    }

    /**
     * Shows a type-3 publish: header and description as in the other paths, but with no labels and
     * no image grid, and with the article block filled from getCqArticleVO().
     */
    private void bindArticlePublish() {

        articleLayout.setVisibility(View.VISIBLE);
        // The grid is hidden here rather than by bindImages, which this path does not call.
        imageGrid.setVisibility(View.GONE);
        // avatar
        avatarView.setImageURI(Uri.parse(publish.getPortraitUrl() + "@1o_200w_90Q_1x.jpg"));
        // nickname
        nicknameText.setText(publish.getNickName());
        // level
        int iconId = Utils.getImageResourceByLevel(publish.getUserRank());
        if (iconId != -1)
            levelIcon.setImageResource(iconId);
        else
            levelIcon.setImageDrawable(null);
        // time
        timeText.setText(Utils.generateStringByTime(publish.getShowTime()));
        // description
        if (publish.getDescription() == null || publish.getDescription().equals(""))
            descriptionText.setVisibility(View.GONE);
        else
            descriptionText.setVisibility(View.VISIBLE);
        // The description is set as plain text, with no label tags or spans; a null value leaves
        // the TextView empty.
        descriptionText.setText(publish.getDescription());
        // article
        articleCover.setImageURI(Uri.parse(publish.getCqArticleVO().getCoverImageUrl()));
        // getCqArticleVO() is dereferenced for the cover, title and digest, so a type-3 publish
        // needs a non-null article object.
        articleTitle.setText(publish.getCqArticleVO().getTitle());
        articleDigest.setText(publish.getCqArticleVO().getDigest());

        setLikeCount(publish.getLikeCount());
        updateLikeState(publish.getIsLiked());
        setCommentButtonCount(publish.getCommentCount());

        // A new listener replaces the previous one on each type-3 bind; it is given the holder
        // rather than the publish.
        articleLayout.setOnClickListener(new ArticleClickListener(this));
    }

    /**
     * Shows exactly the cells that bindImages fills for a given count and hides the rest, so cells
     * left over from an earlier, larger publish disappear.
     */
    private void setImageGridVisibility(int imageCount) {
        // A count above nine matches no case, so every cell keeps the visibility it had after the
        // previous bind.
        switch (imageCount) {
            // One image uses only singleImage, which bindImages loads without the grid suffix.
            case 1: {
                singleImage.setVisibility(View.VISIBLE);
                gridImage1.setVisibility(View.GONE);
                gridImage2.setVisibility(View.GONE);
                gridImage3.setVisibility(View.GONE);
                gridImage4.setVisibility(View.GONE);
                gridImage5.setVisibility(View.GONE);
                gridImage6.setVisibility(View.GONE);
                gridImage7.setVisibility(View.GONE);
                gridImage8.setVisibility(View.GONE);
                gridImage9.setVisibility(View.GONE);
            }
            break;
            case 0: {
                singleImage.setVisibility(View.GONE);
                gridImage1.setVisibility(View.GONE);
                gridImage2.setVisibility(View.GONE);
                gridImage3.setVisibility(View.GONE);
                gridImage4.setVisibility(View.GONE);
                gridImage5.setVisibility(View.GONE);
                gridImage6.setVisibility(View.GONE);
                gridImage7.setVisibility(View.GONE);
                gridImage8.setVisibility(View.GONE);
                gridImage9.setVisibility(View.GONE);
            }
            break;
            case 2: {
                singleImage.setVisibility(View.GONE);
                gridImage1.setVisibility(View.VISIBLE);
                gridImage2.setVisibility(View.VISIBLE);
                gridImage3.setVisibility(View.GONE);
                gridImage4.setVisibility(View.GONE);
                gridImage5.setVisibility(View.GONE);
                gridImage6.setVisibility(View.GONE);
                gridImage7.setVisibility(View.GONE);
                gridImage8.setVisibility(View.GONE);
                gridImage9.setVisibility(View.GONE);
            }
            break;
            case 3: {
                singleImage.setVisibility(View.GONE);
                gridImage1.setVisibility(View.VISIBLE);
                gridImage2.setVisibility(View.VISIBLE);
                gridImage3.setVisibility(View.VISIBLE);
                gridImage4.setVisibility(View.GONE);
                gridImage5.setVisibility(View.GONE);
                gridImage6.setVisibility(View.GONE);
                gridImage7.setVisibility(View.GONE);
                gridImage8.setVisibility(View.GONE);
                gridImage9.setVisibility(View.GONE);
            }
            break;
            // Cell 3 stays hidden, so four images fill cells 1, 2, 4 and 5; openImagePager shifts
            // taps on cells 4 and 5 back by one.
            case 4: {
                singleImage.setVisibility(View.GONE);
                gridImage1.setVisibility(View.VISIBLE);
                gridImage2.setVisibility(View.VISIBLE);
                gridImage3.setVisibility(View.GONE);
                gridImage4.setVisibility(View.VISIBLE);
                gridImage5.setVisibility(View.VISIBLE);
                gridImage6.setVisibility(View.GONE);
                gridImage7.setVisibility(View.GONE);
                gridImage8.setVisibility(View.GONE);
                gridImage9.setVisibility(View.GONE);
            }
            break;
            case 5: {
                singleImage.setVisibility(View.GONE);
                gridImage1.setVisibility(View.VISIBLE);
                gridImage2.setVisibility(View.VISIBLE);
                gridImage3.setVisibility(View.VISIBLE);
                gridImage4.setVisibility(View.VISIBLE);
                gridImage5.setVisibility(View.VISIBLE);
                gridImage6.setVisibility(View.GONE);
                gridImage7.setVisibility(View.GONE);
                gridImage8.setVisibility(View.GONE);
                gridImage9.setVisibility(View.GONE);
            }
            break;
            case 6: {
                singleImage.setVisibility(View.GONE);
                gridImage1.setVisibility(View.VISIBLE);
                gridImage2.setVisibility(View.VISIBLE);
                gridImage3.setVisibility(View.VISIBLE);
                gridImage4.setVisibility(View.VISIBLE);
                gridImage5.setVisibility(View.VISIBLE);
                gridImage6.setVisibility(View.VISIBLE);
                gridImage7.setVisibility(View.GONE);
                gridImage8.setVisibility(View.GONE);
                gridImage9.setVisibility(View.GONE);
            }
            break;
            case 7: {
                singleImage.setVisibility(View.GONE);
                gridImage1.setVisibility(View.VISIBLE);
                gridImage2.setVisibility(View.VISIBLE);
                gridImage3.setVisibility(View.VISIBLE);
                gridImage4.setVisibility(View.VISIBLE);
                gridImage5.setVisibility(View.VISIBLE);
                gridImage6.setVisibility(View.VISIBLE);
                gridImage7.setVisibility(View.VISIBLE);
                gridImage8.setVisibility(View.GONE);
                gridImage9.setVisibility(View.GONE);
            }
            break;
            case 8: {
                singleImage.setVisibility(View.GONE);
                gridImage1.setVisibility(View.VISIBLE);
                gridImage2.setVisibility(View.VISIBLE);
                gridImage3.setVisibility(View.VISIBLE);
                gridImage4.setVisibility(View.VISIBLE);
                gridImage5.setVisibility(View.VISIBLE);
                gridImage6.setVisibility(View.VISIBLE);
                gridImage7.setVisibility(View.VISIBLE);
                gridImage8.setVisibility(View.VISIBLE);
                gridImage9.setVisibility(View.GONE);
            }
            break;
            case 9: {
                singleImage.setVisibility(View.GONE);
                gridImage1.setVisibility(View.VISIBLE);
                gridImage2.setVisibility(View.VISIBLE);
                gridImage3.setVisibility(View.VISIBLE);
                gridImage4.setVisibility(View.VISIBLE);
                gridImage5.setVisibility(View.VISIBLE);
                gridImage6.setVisibility(View.VISIBLE);
                gridImage7.setVisibility(View.VISIBLE);
                gridImage8.setVisibility(View.VISIBLE);
                gridImage9.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * Loads image URLs into the cells made visible by setImageGridVisibility; a null or empty list
     * hides the whole grid container instead.
     */
    private void bindImages() {
        if (publish.getPubImageUrl() != null
                && !publish.getPubImageUrl().isEmpty()) {
            imageGrid.setVisibility(View.VISIBLE);
            // Visibility and loading both switch on the same size, so for counts up to nine the
            // shown cells and the loaded cells match one for one.
            setImageGridVisibility(publish.getPubImageUrl().size());
            // Each case reads exactly as many URLs as the count, so get never runs past the end;
            // above nine no case runs and the cells keep the images from before.
            switch (publish.getPubImageUrl().size()) {
                // Only the single image is loaded from the URL as stored; every grid cell appends
                // the same fixed suffix to its URL.
                case 1:
                    singleImage.setImageURI(Uri.parse(publish.getPubImageUrl()
                            .get(0)));
                    break;
                case 2: {
                    gridImage1
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(0) + "@1o_600w_90Q_1x.jpg"));
                    gridImage2
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(1) + "@1o_600w_90Q_1x.jpg"));
                }
                break;
                case 3: {
                    gridImage1
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(0) + "@1o_600w_90Q_1x.jpg"));
                    gridImage2
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(1) + "@1o_600w_90Q_1x.jpg"));
                    gridImage3
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(2) + "@1o_600w_90Q_1x.jpg"));
                }
                break;
                case 4: {
                    gridImage1
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(0) + "@1o_600w_90Q_1x.jpg"));
                    gridImage2
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(1) + "@1o_600w_90Q_1x.jpg"));
                    // The third and fourth URLs go to cells 4 and 5, matching the cells shown for
                    // a count of four.
                    gridImage4
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(2) + "@1o_600w_90Q_1x.jpg"));
                    gridImage5
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(3) + "@1o_600w_90Q_1x.jpg"));
                }
                break;
                case 5: {
                    gridImage1
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(0) + "@1o_600w_90Q_1x.jpg"));
                    gridImage2
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(1) + "@1o_600w_90Q_1x.jpg"));
                    gridImage3
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(2) + "@1o_600w_90Q_1x.jpg"));
                    gridImage4
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(3) + "@1o_600w_90Q_1x.jpg"));
                    gridImage5
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(4) + "@1o_600w_90Q_1x.jpg"));
                }
                break;
                case 6: {
                    gridImage1
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(0) + "@1o_600w_90Q_1x.jpg"));
                    gridImage2
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(1) + "@1o_600w_90Q_1x.jpg"));
                    gridImage3
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(2) + "@1o_600w_90Q_1x.jpg"));
                    gridImage4
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(3) + "@1o_600w_90Q_1x.jpg"));
                    gridImage5
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(4) + "@1o_600w_90Q_1x.jpg"));
                    gridImage6
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(5) + "@1o_600w_90Q_1x.jpg"));
                }
                break;
                case 7: {
                    gridImage1
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(0) + "@1o_600w_90Q_1x.jpg"));
                    gridImage2
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(1) + "@1o_600w_90Q_1x.jpg"));
                    gridImage3
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(2) + "@1o_600w_90Q_1x.jpg"));
                    gridImage4
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(3) + "@1o_600w_90Q_1x.jpg"));
                    gridImage5
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(4) + "@1o_600w_90Q_1x.jpg"));
                    gridImage6
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(5) + "@1o_600w_90Q_1x.jpg"));
                    gridImage7
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(6) + "@1o_600w_90Q_1x.jpg"));
                }
                break;
                case 8: {
                    gridImage1
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(0) + "@1o_600w_90Q_1x.jpg"));
                    gridImage2
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(1) + "@1o_600w_90Q_1x.jpg"));
                    gridImage3
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(2) + "@1o_600w_90Q_1x.jpg"));
                    gridImage4
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(3) + "@1o_600w_90Q_1x.jpg"));
                    gridImage5
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(4) + "@1o_600w_90Q_1x.jpg"));
                    gridImage6
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(5) + "@1o_600w_90Q_1x.jpg"));
                    gridImage7
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(6) + "@1o_600w_90Q_1x.jpg"));
                    gridImage8
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(7) + "@1o_600w_90Q_1x.jpg"));
                }
                break;
                case 9: {
                    gridImage1
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(0) + "@1o_600w_90Q_1x.jpg"));
                    gridImage2
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(1) + "@1o_600w_90Q_1x.jpg"));
                    gridImage3
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(2) + "@1o_600w_90Q_1x.jpg"));
                    gridImage4
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(3) + "@1o_600w_90Q_1x.jpg"));
                    gridImage5
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(4) + "@1o_600w_90Q_1x.jpg"));
                    gridImage6
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(5) + "@1o_600w_90Q_1x.jpg"));
                    gridImage7
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(6) + "@1o_600w_90Q_1x.jpg"));
                    gridImage8
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(7) + "@1o_600w_90Q_1x.jpg"));
                    gridImage9
                            .setImageURI(Uri
                                    .parse(publish.getPubImageUrl().get(8) + "@1o_600w_90Q_1x.jpg"));
                }
                break;
            }
        } else {
            // Hiding the container covers the no-image case, since the cells inside may still be
            // visible from an earlier bind.
            imageGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Not called within this class; it shows the separate counter as the number followed by a
     * fixed suffix, e.g. 3 gives "3" and the suffix, and nothing here hides it again.
     */
    public void setCommentCount(int commentS) {
        commentCountText.setVisibility(View.VISIBLE);
        commentCountText.setText(commentS + "条评论");
    }

    /**
     * Every click handler reads the publish stored here, so this must run before any tap. getType
     * values other than 1, 2 and 3 change no content, leaving the previous row's views in place.
     */
    public void bind(CqPublishVOV2 publish, String publishType, boolean isClickable) {
        this.publish = publish;
        this.publishType = publishType;
        switch (publish.getType()) {
            case 1:
                bindNormalPublish();
                break;
            case 2:
                bindHelpPublish();
                break;
            case 3:
                bindArticlePublish();
                break;
            default:
                break;
        }
        // When isClickable is false no row listener is set, and one left from an earlier bind of
        // this holder stays attached.
        if (isClickable){
            itemView.setOnClickListener(new PublishClickListener(this, publish));
        }
        // These four are set on every bind; setOnClickListener also makes each view clickable,
        // which undoes the like area lock set in toggleLike.
        avatarView.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    /**
     * Counts of zero or less show a fixed label instead of a number, e.g. 0 shows the label and 12
     * shows "12".
     */
    public void setLikeCount(int likeS) {
        if (likeS > 0) {
            likeText.setText("" + likeS);
        } else {
            likeText.setText("赞");
        }
    }

    /**
     * Same rule as setLikeCount, for the comment button: a positive count is shown as a number,
     * otherwise a fixed label.
     */
    public void setCommentButtonCount(int commentS) {
        if (commentS > 0) {
            commentButtonText.setText("" + commentS);
        } else {
            commentButtonText.setText("评论");
        }
    }

    /**
     * Dispatches by view id; the row itself is handled by PublishClickListener and the article
     * block by ArticleClickListener, not here.
     */
    @Override
    public void onClick(View v) {

        // Only the comment and share branches use this Intent; the avatar and image branches build
        // their own.
        Intent intent = new Intent();

        // Switching on R.id constants compiles only where those ids are final constants, as they
        // are in an application module.
        switch (v.getId()) {
            case R.id.simpleDraweeView_publishList_avatar: {
                Intent openUserInfoActivityIntent = new Intent(context, UserInfoActivity.class);
                // The user id is turned into a string with toString, so it must be non-null when
                // the avatar is tapped.
                openUserInfoActivityIntent.putExtra("intent_name_user_id", publish.getUserId().toString());
                context.startActivity(openUserInfoActivityIntent);
                break;
            }
            case R.id.simpleDraweeView_grid_image1: {
                openImagePager(0);
                break;
            }
            // singleImage and cell 1 both start the viewer at the first image.
            case R.id.simpleDraweeview_publish_singleimage: {
                openImagePager(0);
                break;
            }
            case R.id.simpleDraweeView_grid_image2: {
                openImagePager(1);
                break;
            }
            case R.id.simpleDraweeView_grid_image3: {
                openImagePager(2);
                break;
            }
            case R.id.simpleDraweeView_grid_image4: {
                // Cells pass their grid position, not an image index; openImagePager corrects the
                // position when four images are shown.
                openImagePager(3);
                break;
            }
            case R.id.simpleDraweeView_grid_image5: {
                openImagePager(4);
                break;
            }
            case R.id.simpleDraweeView_grid_image6: {
                openImagePager(5);
                break;
            }
            case R.id.simpleDraweeview_grid_image7: {
                openImagePager(6);
                break;
            }
            case R.id.simpleDraweeview_grid_image8: {
                openImagePager(7);
                break;
            }
            case R.id.simpleDraweeview_grid_image9: {
                openImagePager(8);
                break;
            }

            case R.id.ll_publish_item_like: {
                toggleLike();
                break;
            }

            case R.id.ll_publish_item_comment: {

                // An analytics event is logged before the comment screen opens with comment type 0
                // and this publish id.
                MobclickAgent.onEvent(context, "tapCommentButton");
                intent.setClass(context, CommentActivity.class);
                intent.putExtra("commentType", 0);
                intent.putExtra("publishId", publish.getPublishId());
                context.startActivity(intent);
                break;

            }

            case R.id.ll_publish_item_share: {

                // Logs a separate analytics event, then opens the share screen with a fixed share
                // type string.
                MobclickAgent.onEvent(context, "tapMoreButton");
                intent.setClass(context, UserShareActivity.class);
                intent.putExtra("shareType", "publishDetail");
                // The whole publish object goes into the extra; putExtra takes an object only as a
                // Serializable or Parcelable, so CqPublishVOV2 is one of those.
                intent.putExtra("publishDetail", publish);
                context.startActivity(intent);
                break;

            }


        }
    }

}
