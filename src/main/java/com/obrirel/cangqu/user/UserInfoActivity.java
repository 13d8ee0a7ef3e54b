/*
 * Shows a user's profile: header, follow and fan counts, up to four recent images, certification,
 * location, signature and labels, with follow, chat, report and image-viewer actions. onCreate
 * binds the views, reads the user id from the intent_name_user_id extra, and then checkOwnProfile
 * decides whether this is the signed-in user's own page. The first onResume after creation, and
 * each pull-to-refresh, call UserService.getUserInfo. bindUserInfo turns a GetUserInfoResp into
 * the user field and fills the views. onClick and toggleFollow depend on the shared user and
 * isOwnProfile state.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.ChatActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.GetUserInfoResp;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.FollowService;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.adapter.ViewPagerAdapter;
import com.obrirel.cangqu.user.view.UserHeaderView;
import com.obrirel.cangqu.widget.ImagePagerActivity;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息界面
 */
public class UserInfoActivity extends CangquBaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, FragmentInteractionListener {

    // 资料栏
    private RelativeLayout locationLayout, signatureLayout;
    private RelativeLayout rlInfoExtra, levelLayout;
    private TextView certificationText, signatureText, locationText, labelsText;
    // 关注按钮
    TextView followButton;
    // 判断是否为当前用户自己的资料
    private boolean isOwnProfile;
    // 标签列表
    List<CqLabelVO> labelList;
    // 获取传过来的 id
    private String userIdKey;
    // 用户实体
    User user;
    // 刷新
    SwipeRefreshLayout refreshLayout;
    // 滑动控件
    private ViewPager viewPager;
    // 头部控件
    private UserHeaderView headerHelper;
    // back 按钮
    private ImageButton backButton, moreButton;
    // 操作按钮
    private RelativeLayout actionLayout;
    // 关注，粉丝数量
    private TextView followCountText, fansCountText;
    // 跳转关注，粉丝列表
    private RelativeLayout followingsLayout, fansLayout;
    // 跳转到聊天界面
    private TextView messageButton;
    // 图片集合，标签，无留言状态，大图展示，多张图片
    private RelativeLayout imagesLayout;
    /**
     * Four fixed image slots: showImages fills them in order, and onClick maps each one to index
     * 0–3 of imageUrls.
     */
    private SimpleDraweeView image1, image2, image3, image4;
    private TextView noImageText;
    /**
     * The response's image URLs, used as the source for the full-screen pager; null until
     * bindUserInfo has run.
     */
    private List<String> imageUrls;

    /**
     * Opens the viewer at the tapped slot with the whole URL list; does nothing before images are
     * loaded or when the list is empty.
     */
    private void openImagePager(int position) {
        if (imageUrls == null || imageUrls.isEmpty()) return;

        Intent intent = new Intent(UserInfoActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_index", position);
        // imageUrls must be an ArrayList at run time for this cast to succeed.
        intent.putStringArrayListExtra("image_urls", (ArrayList<String>) imageUrls);
        startActivity(intent);
    }

    // 绑定用户信息
    void bindUserInfo(GetUserInfoResp resp) {
        imageUrls = resp.getImageList();

        // For the signed-in user, the User held by the session is reused and filled from the
        // response; for anyone else, or when the session has no user, a fresh User is filled.
        if (UserSession.getInstance().isCurrentUser(userIdKey)) {
            user = UserSession.getInstance().getUser();
            if (user == null) {
                user = new User();
            }
        } else {
            user = new User();
        }
        user.cloneFromGetUserInfoResponse(resp);
        // The grid shows the user's latest-image list, while openImagePager pages through the
        // response's image list stored above.
        showImages(user.getLatestImageUrlList());
        headerHelper.bindUser(user);
        followCountText.setText(user.getFollowCount());
        fansCountText.setText(user.getFansCount());

        // A missing certification title is shown as 无 instead of blank.
        if (user.getCertificationTitle() == null) {
            certificationText.setText("无");
        } else {
            certificationText.setText(user.getCertificationTitle());
        }

        locationText.setText(user.getLocation());
        signatureText.setText(user.getSignature());
        updateFollowButton(user.isFollowed());
        // showLabels returns at once while labelList is empty, as it is after onCreate.
        showLabels();
    }

    // 把图片显示上去
    private void showImages(List<String> imageUrls) {
        if (imageUrls == null || imageUrls.isEmpty()) {
            imagesLayout.setVisibility(View.GONE);
            noImageText.setVisibility(View.VISIBLE);
            return;
        }

        imagesLayout.setVisibility(View.VISIBLE);
        noImageText.setVisibility(View.GONE);

        //GONE 表示隐藏 View，并且不在布局中占用空间
        //INVISIBLE 表示隐藏 View，空余的空间仍作保留不做改变
        int imgCount = imageUrls.size() > 4 ? 4 : imageUrls.size();
        switch (imgCount) {
            case 1:
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.GONE);
                image3.setVisibility(View.GONE);
                image4.setVisibility(View.GONE);

                image1.setImageURI(Uri.parse(imageUrls.get(0)));
                break;
            case 2:
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
                image3.setVisibility(View.GONE);
                image4.setVisibility(View.GONE);

                image1.setImageURI(Uri.parse(imageUrls.get(0)));
                image2.setImageURI(Uri.parse(imageUrls.get(1)));
                break;
            case 3:
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
                image3.setVisibility(View.VISIBLE);
                image4.setVisibility(View.GONE);

                image1.setImageURI(Uri.parse(imageUrls.get(0)));
                image2.setImageURI(Uri.parse(imageUrls.get(1)));
                image3.setImageURI(Uri.parse(imageUrls.get(2)));
                break;
            case 4:
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
                image3.setVisibility(View.VISIBLE);
                image4.setVisibility(View.VISIBLE);

                image1.setImageURI(Uri.parse(imageUrls.get(0)));
                image2.setImageURI(Uri.parse(imageUrls.get(1)));
                image3.setImageURI(Uri.parse(imageUrls.get(2)));
                image4.setImageURI(Uri.parse(imageUrls.get(3)));
                break;
        }
    }

    // 更新关注按钮
    void updateFollowButton(boolean followed) {
        // On one's own page the button stays an edit-profile button, whatever the followed value
        // is.
        if (isOwnProfile) {
            followButton.setText(R.string.user_info_button_edit_profile);
            return;
        }

        if (followed) {
            followButton.setText(R.string.chat_common_unfollow);
        } else {
            followButton.setText(R.string.user_info_button_follow);
        }
    }

    //关注或取消关注
    private void toggleFollow() {
        //禁止点击跟随按钮
        followButton.setClickable(false);

        FollowService followService = ProtocolManager.getInstance().getService(FollowService.class);
        // Chooses by the current followed flag. A followed user gets an unfollow request and the
        // button shows the follow text; otherwise a follow request is sent with the unfollow text.
        // The text is set before the server replies, and the click lock set above stays on.
        if (user.isFollowed()) {
            updateFollowButton(false);
            //回调
            followService.delFollowUser(user.getUserId(), new UnfollowCallback(this));
        } else {
            updateFollowButton(true);
            //回调
            followService.followUser(user.getUserId(), new FollowCallback(this));
        }
    }

    //加载用户信息
    private void loadUserInfo() {
        // Only starts the request; UserInfoCallback receives the reply.
        ProtocolManager.getInstance().getService(UserService.class).getUserInfo(userIdKey, new UserInfoCallback(this));
    }

    //检查个人信息
    private void checkOwnProfile() {
        // 判断是否为当前用户
        if (UserSession.getInstance().isCurrentUser(userIdKey)) {
            // On one's own page, the action row and the more button are hidden and the follow
            // button is relabelled for profile editing.
            actionLayout.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            isOwnProfile = true;
            followButton.setText("编辑资料");
        } else {
            isOwnProfile = false;
        }
    }

    //显示带有标签的 label
    private void showLabels() {
        if (labelList == null || labelList.isEmpty()) return;

        // Builds one string such as "#a  #b  ": each name is prefixed by # and followed by two
        // spaces, and the trailing spaces are kept.
        String labels = "";
        for (int i = 0; i < labelList.size(); i++) {
            labels += "#" + labelList.get(i).getLabelName() + "  ";
        }
        labelsText.setText(labels);
    }

    //从 intent 中读取用户 id
    private void readUserIdFromIntent() {
        Bundle extras = getIntent().getExtras();
        String uid = extras.getString("intent_name_user_id");
        // An empty id or "0" is ignored, which leaves userIdKey null for checkOwnProfile and
        // loadUserInfo.
        if (!TextUtils.isEmpty(uid) && !"0".equals(uid)) {
            userIdKey = uid;
        }
    }

    //打开报告
    final void openReport() {
        Intent intent = new Intent();
        // Passes the profile's user id and the fixed type code 1944 to UserProsecuteActivity.
        intent.putExtra("userId", userIdKey);
        intent.putExtra("reportType", 1944);
        intent.setClass(this, UserProsecuteActivity.class);
        startActivity(intent);
    }

    //当选择更多操作时
    public void showMoreOptions() {
        // The dialog has a single entry; UserInfoOptionListener handles the choice.
        String[] options = {getString(R.string.chat_common_prosecute)};
        RegionPickerDialogs.showListDialog(this, options, new UserInfoOptionListener(this));
    }

    @Override 
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_back:
                // The isFinishing check stops a repeated tap from finishing twice; the slide-out
                // animation replaces the default exit transition.
                if (!isFinishing()) {
                    finish();
                    overridePendingTransition(0, R.anim.slide_bottom_out);
                }
                break;
            case R.id.btn_more:
                showMoreOptions();
                break;
            case R.id.txt_follow_button:
                // On one's own page this opens profile editing. Otherwise toggling waits until
                // user has been bound, so a tap before the first load does nothing.
                if (isOwnProfile) {
                    intent = new Intent(this, UserProfileActivity.class);
                    startActivity(intent);
                } else if (user != null) toggleFollow();
                break;
            case R.id.rlayout_followings:
                intent = new Intent(this, FollowingsListActivity.class);
                intent.putExtra("intent_name_user_id", userIdKey);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, 0);
                break;
            case R.id.rlayout_fans:
                intent = new Intent(this, FansListActivity.class);
                intent.putExtra("intent_name_user_id", userIdKey);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, 0);
                break;
            case R.id.img_note1:
                openImagePager(0);
                break;
            case R.id.img_note2:
                openImagePager(1);
                break;
            case R.id.img_note3:
                openImagePager(2);
                break;
            case R.id.img_note4:
                openImagePager(3);
                break;
            case R.id.tv_chat_about_oyster: // 私信页面跳转
                // The analytics event is logged on every tap, even when user is still null and no
                // chat opens.
                MobclickAgent.onEvent(UserInfoActivity.this, "tapPrivateMessageButton");

                if (user != null) {
                    intent = new Intent();
                    intent.setClass(UserInfoActivity.this, ChatActivity.class);
                    // Chat opens with the id from the intent plus the nickname and portrait of the
                    // loaded user.
                    intent.putExtra("userId", userIdKey);
                    intent.putExtra("userNickName", user.getNickName());
                    intent.putExtra("userHeadUrl", user.getPortraitUrl());
                    startActivity(intent);
                }
                break;
        }
    }

    //当活动被创建
    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_userinfo);

        labelList = new ArrayList<>();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.userinfo_swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        // 用户等级
        levelLayout = (RelativeLayout) findViewById(R.id.rlayout_userinfo_level);
        // 关注数
        followCountText = (TextView) findViewById(R.id.txt_user_followings_count);
        // 粉丝数
        fansCountText = (TextView) findViewById(R.id.txt_user_fans_count);
        // 关注集合
        followingsLayout = (RelativeLayout) findViewById(R.id.rlayout_followings);
        // 粉丝集合
        fansLayout = (RelativeLayout) findViewById(R.id.rlayout_fans);

        // 图片集合
        imagesLayout = (RelativeLayout) findViewById(R.id.rlayout_images);
        // 地点
        locationLayout = (RelativeLayout) findViewById(R.id.rlayout_location);
        // 签名
        signatureLayout = (RelativeLayout) findViewById(R.id.rlayout_signature);
        // 信息拓展
        rlInfoExtra = (RelativeLayout) findViewById(R.id.rlayout_info_extra);
        // 操作
        actionLayout = (RelativeLayout) findViewById(R.id.rlayout_user_action);

        // 鉴定
        certificationText = (TextView) findViewById(R.id.txt_certification);
        // 签名
        signatureText = (TextView) findViewById(R.id.txt_signature);
        // 地点
        locationText = (TextView) findViewById(R.id.txt_location);
        // 标签
        labelsText = (TextView) findViewById(R.id.txt_labels);

        image1 = (SimpleDraweeView) findViewById(R.id.img_note1);
        image2 = (SimpleDraweeView) findViewById(R.id.img_note2);
        image3 = (SimpleDraweeView) findViewById(R.id.img_note3);
        image4 = (SimpleDraweeView) findViewById(R.id.img_note4);
        noImageText = (TextView) findViewById(R.id.txt_no_note);

        // 返回
        backButton = (ImageButton) findViewById(R.id.btn_back);
        // 更多
        moreButton = (ImageButton) findViewById(R.id.btn_more);
        // 私信
        messageButton = (TextView) findViewById(R.id.tv_chat_about_oyster);

        //点击事件
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        followingsLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        messageButton.setOnClickListener(this);

        //图片
        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
        image3.setOnClickListener(this);
        image4.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        List<View> viewArray = new ArrayList<>();
        // The follow button and header live in a separately inflated page shown inside the
        // ViewPager, so they are looked up in that layout and not in the activity's.
        View layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.user_fragment_info, null);
        viewArray.add(layout);
        //关注按键
        followButton = (TextView) layout.findViewById(R.id.txt_follow_button);
        // headerHelper keeps that page layout; bindUserInfo later passes it the user to display.
        headerHelper = new UserHeaderView(this, layout);

        ViewPagerAdapter vpAdapter = new ViewPagerAdapter(viewArray);
        viewPager.setAdapter(vpAdapter);
        viewPager.setCurrentItem(0);

        // followButton must be found before checkOwnProfile runs below and sets its text, and the
        // id must be read before the own-profile check uses it.
        followButton.setOnClickListener(this);

        //从 intent 中读取用户 id
        readUserIdFromIntent();
        //检查自己的个人信息
        checkOwnProfile();

    }

    @Override 
    public void onRefresh() {
        // A pull-to-refresh simply requests the profile again.
        loadUserInfo();
    }

    @Override 
    public void onResume() {
        super.onResume();
        // created is inherited from CangquBaseActivity and cleared here, so the automatic load
        // with a visible spinner happens on one resume only; later loads come from
        // pull-to-refresh.
        if (created) {
            created = false;
            refreshLayout.setRefreshing(true);
            loadUserInfo();
        }
    }
}
