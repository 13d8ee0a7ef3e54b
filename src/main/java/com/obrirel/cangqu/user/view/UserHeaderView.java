package com.obrirel.cangqu.user.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.widget.ImagePagerActivity;

import java.util.ArrayList;

/**
 * Header of the user info page: avatar, nickname, cangqu id, level icon and expert mark, found in
 * an already inflated layout. Tapping the avatar opens it full screen.
 */
public class UserHeaderView implements View.OnClickListener {

    // 等级图标集合, indexed by user rank
    private static final int[] LEVEL_ICONS = new int[] {
            R.drawable.rank_level1,
            R.drawable.rank_level2,
            R.drawable.rank_level3,
            R.drawable.rank_level4,
            R.drawable.rank_level5,
            R.drawable.rank_level6,
            R.drawable.rank_level7,
            R.drawable.rank_level8,
            R.drawable.rank_level9,
            R.drawable.rank_level10,
            R.drawable.rank_level11,
            R.drawable.rank_level12,
            R.drawable.rank_level13
    };

    private final Activity activity;
    private SimpleDraweeView avatarView;
    private TextView nicknameText;
    private TextView cqIdText;
    private ImageView levelIcon;
    private View expertMark;
    // 头像原图地址, opened by a tap on the avatar
    private String portraitUrl;

    public UserHeaderView(Activity activity, View root) {
        this.activity = activity;
        avatarView = (SimpleDraweeView) root.findViewById(R.id.header_avatar);
        nicknameText = (TextView) root.findViewById(R.id.header_nickname);
        cqIdText = (TextView) root.findViewById(R.id.header_cq_id);
        levelIcon = (ImageView) root.findViewById(R.id.header_level_icon);
        expertMark = root.findViewById(R.id.header_expert_mark);
        avatarView.setOnClickListener(this);
    }

    /**
     * Shows the given user. The avatar border colour follows the user's gender.
     */
    public void bindUser(User user) {
        portraitUrl = user.getPortraitUrl();
        // Only the header loads the suffixed, smaller image; the viewer gets the plain URL.
        avatarView.setImageURI(Uri.parse(portraitUrl + "@1o_200w_90Q_1x.jpg"));
        RoundingParams roundingParams = avatarView.getHierarchy().getRoundingParams();
        if (roundingParams == null) {
            roundingParams = RoundingParams.asCircle();
        }
        roundingParams.setBorder(genderColor(user.getGenderNumber()), 4);
        roundingParams.setRoundAsCircle(true);
        avatarView.getHierarchy().setRoundingParams(roundingParams);

        nicknameText.setText(user.getNickName());
        cqIdText.setText("藏趣号：" + user.getCqId());
        setLevelIcon(user.getUserRank());
        expertMark.setVisibility(user.isExpert() ? View.VISIBLE : View.GONE);
    }

    /**
     * Ranks 0 to 12 have an icon; any other rank hides it but keeps its space.
     */
    private void setLevelIcon(int rank) {
        if (rank < 0 || rank > LEVEL_ICONS.length - 1) {
            levelIcon.setVisibility(View.INVISIBLE);
            return;
        }
        levelIcon.setVisibility(View.VISIBLE);
        levelIcon.setImageResource(LEVEL_ICONS[rank]);
    }

    private int genderColor(int gender) {
        if (gender == User.userMale) {
            return activity.getResources().getColor(R.color.blue);
        } else if (gender == User.userFemale) {
            return activity.getResources().getColor(R.color.red);
        }
        return activity.getResources().getColor(R.color.grey);
    }

    @Override
    public void onClick(View v) {
        // Nothing opens before a user has been bound.
        if (v.getId() == R.id.header_avatar && !TextUtils.isEmpty(portraitUrl)) {
            ArrayList<String> urls = new ArrayList<String>();
            urls.add(portraitUrl);
            Intent intent = new Intent(activity, ImagePagerActivity.class);
            intent.putExtra("image_index", 0);
            intent.putStringArrayListExtra("image_urls", urls);
            activity.startActivity(intent);
        }
    }
}
