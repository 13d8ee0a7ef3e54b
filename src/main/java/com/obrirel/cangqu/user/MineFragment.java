/*
 * Shows the signed-in user's profile page and launches the profile-related screens. Each resume
 * first binds the user cached in UserSession, then calls UserService.getUserInfo; pull-to-refresh
 * calls it again. The reply reaches UserInfoRefreshCallback, which posts to the RefreshHandler to
 * stop the spinner. For valid data it also calls applyUserInfo, which merges the reply into the
 * session user, rebinds every view and broadcasts the change. Views are looked up once in
 * initViews, and all clicks land in onClick, dispatched by view id. The host activity must
 * implement FragmentInteractionListener, or onAttach throws.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.GetUserInfoResp;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.widget.ImagePagerActivity;
import com.obrirel.cangqu.widget.MineCustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 界面
 */
public class MineFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    // 最新上传的图片
    private List<String> imageUrls;
    /**
     * 头像等级放在这里
     */
    private int[] levelIcons = {
            R.drawable.lv0,
            R.drawable.lv1,
            R.drawable.lv2,
            R.drawable.lv3,
            R.drawable.lv4,
            R.drawable.lv5,
            R.drawable.lv6,
            R.drawable.lv7,
            R.drawable.lv8,
            R.drawable.lv9,
            R.drawable.lv10,
            R.drawable.lv11,
            R.drawable.lv12,
    };
    private SimpleDraweeView avatarView;
    private com.obrirel.cangqu.widget.CircleImageView expertBadge;
    private TextView nicknameView;
    private TextView cqIdView;
    private ImageView levelIcon;
    private RelativeLayout fansLayout;
    private RelativeLayout followingLayout;
    private TextView followingCountView;
    private TextView fansCountView;
    private RelativeLayout imagesLayout;
    private RelativeLayout userCard;
    private SimpleDraweeView previewImage1;
    private SimpleDraweeView previewImage2;
    private SimpleDraweeView previewImage3;
    private SimpleDraweeView previewImage4;
    private TextView emptyHint;
    private LinearLayout publishLayout;
    private MineCustomTextView draftsItem;
    private MineCustomTextView worksItem;
    private MineCustomTextView levelInfoItem;
    private MineCustomTextView invitationItem;
    private MineCustomTextView addressItem;
    private MineCustomTextView settingItem;
    /**
     * Package-private so RefreshHandler can turn off its spinner.
     */
    SwipeRefreshLayout refreshLayout;

    /**
     * Created during construction, so it is bound to the looper of the thread that builds the
     * fragment. UserInfoRefreshCallback sends message 0 here after each getUserInfo result, and
     * RefreshHandler then stops the spinner.
     */
    Handler handler = new RefreshHandler(this);

    /**
     * Copied from the "param1" and "param2" arguments in onCreate.
     */
    private String paramOne;
    private String paramTwo;
    /**
     * Holds the host activity between onAttach and onDetach, which clears it.
     */
    private FragmentInteractionListener listener;

    private View rootView;

    /**
     * Passes the two strings through the arguments Bundle rather than fields, since the framework
     * keeps the arguments when it recreates the fragment through the empty constructor.
     */
    public static MineFragment newInstance(String one, String two) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString("param1", one);
        args.putString("param2", two);
        fragment.setArguments(args);
        return fragment;
    }

    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor rather than
        // newInstance, and the two params then stay null.
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so widgets and listeners are set up
        // only once. On reuse it must first leave its old parent, since a view that still has a
        // parent cannot be added again. removeView detaches only rootView from that parent.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
            initViews();
        } else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Needs rootView already inflated. It looks up every widget and registers this fragment as the
     * click listener, so onClick must handle each id registered here. The avatar also takes focus,
     * including in touch mode, when the view is built.
     */
    private void initViews() {
        avatarView = (SimpleDraweeView) rootView.findViewById(R.id.avatar_view);
        avatarView.setVisibility(View.VISIBLE);
        avatarView.setOnClickListener(this);
        avatarView.setFocusable(true);
        avatarView.setFocusableInTouchMode(true);
        avatarView.requestFocus();

        expertBadge = (com.obrirel.cangqu.widget.CircleImageView) rootView.findViewById(R.id.expert_badge);

        publishLayout = (LinearLayout) rootView.findViewById(R.id.publish_layout);
        imagesLayout = (RelativeLayout) rootView.findViewById(R.id.images_layout);
        previewImage1 = (SimpleDraweeView) rootView.findViewById(R.id.preview_image_1);
        previewImage2 = (SimpleDraweeView) rootView.findViewById(R.id.preview_image_2);
        previewImage3 = (SimpleDraweeView) rootView.findViewById(R.id.preview_image_3);
        previewImage4 = (SimpleDraweeView) rootView.findViewById(R.id.preview_image_4);
        emptyHint = (TextView) rootView.findViewById(R.id.empty_hint);

        nicknameView = (TextView) rootView.findViewById(R.id.nickname);
        cqIdView = (TextView) rootView.findViewById(R.id.cq_id);
        levelIcon = (ImageView) rootView.findViewById(R.id.level_icon);

        userCard = (RelativeLayout) rootView.findViewById(R.id.user_card);
        userCard.setOnClickListener(this);

        fansLayout = (RelativeLayout) rootView.findViewById(R.id.fans_layout);
        fansLayout.setOnClickListener(this);
        followingLayout = (RelativeLayout) rootView.findViewById(R.id.following_layout);
        followingLayout.setOnClickListener(this);
        followingCountView = (TextView) rootView.findViewById(R.id.following_count);
        followingCountView.setOnClickListener(this);
        fansCountView = (TextView) rootView.findViewById(R.id.fans_count);
        fansCountView.setOnClickListener(this);

        worksItem = (MineCustomTextView) rootView.findViewById(R.id.works_item);
        worksItem.setOnClickListener(this);
        draftsItem = (MineCustomTextView) rootView.findViewById(R.id.drafts_item);
        draftsItem.setOnClickListener(this);
        levelInfoItem = (MineCustomTextView) rootView.findViewById(R.id.level_info_item);
        levelInfoItem.setOnClickListener(this);
        addressItem = (MineCustomTextView) rootView.findViewById(R.id.address_item);
        addressItem.setOnClickListener(this);
        settingItem = (MineCustomTextView) rootView.findViewById(R.id.setting_item);
        settingItem.setOnClickListener(this);
        invitationItem = (MineCustomTextView) rootView.findViewById(R.id.invitation_item);
        invitationItem.setOnClickListener(this);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        publishLayout.setOnClickListener(this);
        previewImage1.setOnClickListener(this);
        previewImage2.setOnClickListener(this);
        previewImage3.setOnClickListener(this);
        previewImage4.setOnClickListener(this);
    }

    /**
     * The level is used directly as an index into levelIcons, which holds lv0 to lv12, 13 entries.
     * Level 5 shows lv5, while -1 or 13 fail the range check and hide the icon. INVISIBLE rather
     * than GONE keeps its layout space.
     */
    private void setLevelIcon(int level) {
        if (level < 0 || level > levelIcons.length - 1) {
            levelIcon.setVisibility(View.INVISIBLE);
            return;
        }
        levelIcon.setVisibility(View.VISIBLE);
        levelIcon.setImageResource(levelIcons[level]);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast doubles as the check that the host implements the interface, and the
            // rethrown exception adds the activity's name.
            listener = (FragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    void applyUserInfo(GetUserInfoResp getUserInfoResp) {
        imageUrls = new ArrayList<>();
        // imageUrls comes from the reply's image list and backs openImagePager and the
        // publish_layout check. The thumbnails are drawn from the session user's latest image list
        // in bindUser, so tapping thumbnail n opens position n of this separate list.
        imageUrls = getUserInfoResp.getImageList();
        // The session user object is reused when present, or a new User is made. It is then filled
        // from the reply and stored back, so later reads of UserSession see the update.
        User user = UserSession.getInstance().getUser();
        if (user == null) {
            user = new User();
        }
        user.cloneFromGetUserInfoResponse(getUserInfoResp);
        UserSession.getInstance().setUser(user);
        bindUser(user);
        // 广播用户数据已更新
        Intent intent = new Intent();
        // The intent carries only the action and no extras; the updated data itself lives in
        // UserSession.
        intent.setAction("receiver_user_data");
        // getActivity is null once the fragment is detached, which can happen before the network
        // callback arrives.
        if (getActivity() != null) {
            getActivity().sendBroadcast(intent);
        }
    }

    private void bindUser(User user) {
        // A fixed suffix is appended to the portrait URL before loading; the avatar pager opened
        // on click uses the URL without it.
        String tempUrl = user.getPortraitUrl() + "@1o_200w_90Q_1x.jpg";
        avatarView.setImageURI(Uri.parse(tempUrl));
        setExpertVisible(user.isExpert());
        int borderColor = genderColor(user.getGenderNumber());
        RoundingParams roundingParams = avatarView.getHierarchy().getRoundingParams();
        // The border is 4 wide in the gender color, and when the fragment is not added genderColor
        // gives 0, a fully transparent color. The params are read from the hierarchy, changed and
        // set back so the new border takes effect.
        roundingParams.setBorder(borderColor, 4);
        roundingParams.setRoundAsCircle(true);
        avatarView.getHierarchy().setRoundingParams(roundingParams);
        nicknameView.setText(user.getNickName());
        cqIdView.setText("藏趣号：" + user.getCqId());
        bindFollowCounts(user.getFollowCount(), user.getFansCount(), user.getPublishCount());
        setLevelIcon(user.getUserRank());
        bindPreviewImages(user.getLatestImageUrlList());
    }

    /**
     * Counts arrive as strings and are set as received, with no formatting.
     */
    private void bindFollowCounts(String followed, String followers, String publishCount) {
        followingCountView.setText(followed);
        fansCountView.setText(followers);
    }

    /**
     * 缩略图
     */
    private void bindPreviewImages(List<String> urls) {
        // A null or empty list hides the whole strip and shows the empty hint instead.
        if (urls == null || urls.isEmpty()) {
            imagesLayout.setVisibility(View.GONE);
            emptyHint.setVisibility(View.VISIBLE);
            return;
        }
        imagesLayout.setVisibility(View.VISIBLE);
        emptyHint.setVisibility(View.GONE);
        int limit = 4;
        // At most four thumbnails are shown: 7 URLs give count 4 and show the first four, while 2
        // URLs fill only slots one and two.
        int count = urls.size() <= limit ? urls.size() : limit;
        // Each case sets the visibility of all four slots, so slots filled by an earlier bind with
        // more images are hidden again.
        switch (count) {
            case 1:
                previewImage1.setVisibility(View.VISIBLE);
                previewImage2.setVisibility(View.GONE);
                previewImage3.setVisibility(View.GONE);
                previewImage4.setVisibility(View.GONE);
                previewImage1.setImageURI(Uri.parse(urls.get(0)));
                break;
            case 2:
                previewImage1.setVisibility(View.VISIBLE);
                previewImage2.setVisibility(View.VISIBLE);
                previewImage3.setVisibility(View.GONE);
                previewImage4.setVisibility(View.GONE);
                previewImage1.setImageURI(Uri.parse(urls.get(0)));
                previewImage2.setImageURI(Uri.parse(urls.get(1)));
                break;
            case 3:
                previewImage1.setVisibility(View.VISIBLE);
                previewImage2.setVisibility(View.VISIBLE);
                previewImage3.setVisibility(View.VISIBLE);
                previewImage4.setVisibility(View.GONE);
                previewImage1.setImageURI(Uri.parse(urls.get(0)));
                previewImage2.setImageURI(Uri.parse(urls.get(1)));
                previewImage3.setImageURI(Uri.parse(urls.get(2)));
                break;
            case 4:
                previewImage1.setVisibility(View.VISIBLE);
                previewImage2.setVisibility(View.VISIBLE);
                previewImage3.setVisibility(View.VISIBLE);
                previewImage4.setVisibility(View.VISIBLE);
                previewImage1.setImageURI(Uri.parse(urls.get(0)));
                previewImage2.setImageURI(Uri.parse(urls.get(1)));
                previewImage3.setImageURI(Uri.parse(urls.get(2)));
                previewImage4.setImageURI(Uri.parse(urls.get(3)));
                break;
        }
    }

    private void setExpertVisible(boolean visible) {
        // INVISIBLE keeps the badge's space, so the layout does not shift between experts and
        // other users.
        expertBadge.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private int genderColor(int gender) {
        // getResources needs the fragment attached, and bindUser can run from a network callback.
        // When the fragment is not added the result is 0, a transparent color.
        if (!isAdded()) {
            return 0;
        }
        if (gender == 0) {
            return getResources().getColor(R.color.user_gender_male);
        } else if (gender == 1) {
            return getResources().getColor(R.color.user_gender_female);
        } else {
            return getResources().getColor(R.color.user_gender_unknown);
        }
    }

    private void fetchUserInfo() {
        UserService userService = ProtocolManager.getInstance().getService(UserService.class);
        // Passes an empty string as the first argument; the result, success or failure, arrives in
        // UserInfoRefreshCallback.
        userService.getUserInfo("", new UserInfoRefreshCallback(this));

    }

    /**
     * 查看最新图片
     */
    private void openImagePager(int position) {
        // The position indexes imageUrls from the last reply, so nothing opens before the first
        // successful load or when that load had no images.
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
        intent.putExtra("image_index", position);
        // The cast needs imageUrls to be an ArrayList at runtime, as putStringArrayListExtra takes
        // only that type.
        intent.putStringArrayListExtra("image_urls", (ArrayList<String>) imageUrls);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        // Clicks arriving while the fragment is detached are ignored, since every branch needs the
        // activity.
        if (activity != null) {
            switch (v.getId()) {
                case R.id.user_card://个人主页
                    User user = UserSession.getInstance().getUser();
                    // Without a cached session user, a tap on the card does nothing.
                    if (user != null) {
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("intent_name_user_id", user.getUserId());
                        getActivity().startActivity(intent);
                    }
                    break;
                case R.id.avatar_view://查看头像大图
                    // The avatar pager gets a one-item list with the raw portrait URL, without the
                    // suffix bindUser adds, and opens at index 0.
                    List<String> headUrls = new ArrayList<>();
                    User headUser = UserSession.getInstance().getUser();
                    if (headUser != null) {
                        headUrls.add(headUser.getPortraitUrl());
                    }
                    if (headUrls != null && !headUrls.isEmpty()) {
                        Intent intent = new Intent(activity, ImagePagerActivity.class);
                        intent.putExtra("image_index", 0);
                        intent.putStringArrayListExtra("image_urls", (ArrayList<String>) headUrls);
                        activity.startActivity(intent);
                    }
                    break;
                case R.id.following_layout:
                case R.id.following_count:
                    startActivity(new Intent(activity, FollowingsListActivity.class));
                    // Called right after startActivity so page_open_in is used as the new screen's
                    // enter animation, with no exit animation for this one.
                    activity.overridePendingTransition(R.anim.page_open_in, 0);
                    break;
                case R.id.fans_layout:
                case R.id.fans_count:
                    startActivity(new Intent(activity, FansListActivity.class));
                    activity.overridePendingTransition(R.anim.page_open_in, 0);
                    break;
                case R.id.preview_image_1:
                    openImagePager(0);
                    break;
                case R.id.preview_image_2:
                    openImagePager(1);
                    break;
                case R.id.preview_image_3:
                    openImagePager(2);
                    break;
                case R.id.preview_image_4:
                    openImagePager(3);
                    break;
                case R.id.publish_layout:
                    // With no images from the last reply this entry does nothing; return here has
                    // the same effect as break.
                    if (imageUrls == null || imageUrls.isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent(activity, UserPublishCenter.class);
                    // UserPublishCenter gets a type string: 7 from this strip, 6 for works and 5
                    // for drafts.
                    intent.putExtra("type", "7");
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.page_open_in, 0);
                    break;
                case R.id.works_item:
                    Intent intent2 = new Intent(activity, UserPublishCenter.class);
                    intent2.putExtra("type", "6");
                    startActivity(intent2);
                    activity.overridePendingTransition(R.anim.page_open_in, 0);
                    break;
                case R.id.drafts_item:
                    Intent intent3 = new Intent(activity, UserPublishCenter.class);
                    intent3.putExtra("type", "5");
                    startActivity(intent3);
                    activity.overridePendingTransition(R.anim.page_open_in, 0);
                    break;
                case R.id.level_info_item://等级
                    Intent intent4 = new Intent(activity, UserLevelInfoActivity.class);
                    startActivity(intent4);
                    activity.overridePendingTransition(R.anim.page_open_in, 0);
                    break;
                case R.id.invitation_item://邀请码
                    Intent intent8 = new Intent(activity, InvitationCodeActivity.class);
                    startActivity(intent8);
                    activity.overridePendingTransition(R.anim.page_open_in, 0);
                    break;
                case R.id.address_item://地址
                    startActivity(new Intent(activity, UserAddressActivity.class));
                    activity.overridePendingTransition(R.anim.page_open_in, 0);
                    break;
                case R.id.setting_item://设置
                    // Settings opens with the default transition, unlike the other entries.
                    startActivity(new Intent(activity, UserSettingActivity.class));
                    break;
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference lets the activity be collected after the fragment leaves it.
        listener = null;
    }

    @Override
    public void onRefresh() {
        // Sets the spinner on explicitly; RefreshHandler turns it off when the user-info callback
        // posts its message.
        refreshLayout.setRefreshing(true);
        fetchUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cached session user is bound first so the page is filled before the network reply
        // arrives, then a fresh request goes out on each resume.
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            bindUser(user);
        }
        fetchUserInfo();
    }
}
