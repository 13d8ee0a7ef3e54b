/*
 * Shows a user's profile page, either the signed-in user's own or another user's chosen through
 * setUserId. isViewingOtherUser compares mUserId with the session user, and that result picks the
 * request id, the button actions and the follow state. onResume binds any cached session user and
 * then calls loadUserInfo, whose callback gets a reference to the fragment. applyUserResponse
 * fills mUser for another user and saveUserResponse updates the session user; both render through
 * bindUserInfo. The root view is inflated once and reused, so views found in initViews live as
 * long as the fragment.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.SubjectActivity;
import com.obrirel.cangqu.message.ChatActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.GetUserInfoResp;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.FollowService;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.adapter.UserPhotoAdapter;
import com.obrirel.cangqu.widget.ActionSheetHelper;
import com.obrirel.cangqu.widget.CircleImageView;
import com.obrirel.cangqu.widget.ImagePagerActivity;
import com.obrirel.cangqu.widget.MineCustomTextView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserInfoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Profile of the other user being viewed; it stays null until applyUserResponse copies a
     * response into it, and toggleFollow and the chat button do nothing while it is null.
     */
    private User mUser;
    /**
     * Id of the profile to show; a null, empty or session-matching id makes the page behave as the
     * user's own profile.
     */
    private String mUserId;

    private CircleImageView mAvatarView;
    private Button mMessageButton;
    private Button mFollowButton;
    private ImageButton mSettingsButton;
    private ImageButton mBackButton;
    private TextView mNickNameText;
    private TextView mSignatureText;
    private TextView mLocationText;
    private ImageView mRankImage;
    private RelativeLayout mLevelLayout;
    private TextView mExperienceText;
    private TextView mFollowingText;
    private TextView mFansText;
    private MineCustomTextView mPublishCountView;
    private MineCustomTextView mGoodCountView;
    private MineCustomTextView mViewCountView;
    private GridView mPhotoGrid;
    private View mExpertBadge;
    private TextView mCertificationText;

    // SwipeRefreshLayout
    SwipeRefreshLayout mRefreshLayout;

    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;

    private View mRootView;

    /**
     * Created with a reference to this fragment when the instance is constructed.
     */
    Handler mHandler = new UserInfoHandler(this);

    // rank icon drawables, indexed by user rank
    private int[] mRankIcons = new int[] {
            2130837802,
            2130837803,
            2130837807,
            2130837808,
            2130837809,
            2130837810,
            2130837811,
            2130837812,
            2130837813,
            2130837814,
            2130837804,
            2130837805,
            2130837806
    };

    /**
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2; onCreate reads them back into mParam1
     * and mParam2.
     */
    public static UserInfoFragment newInstance(String param1, String param2) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void setRankIcon(int index) {
        // Upper bound is length minus one, so rank 12 shows the last icon while 13 or -1 makes the
        // image INVISIBLE, keeping its space in the layout.
        if (index >= 0 && index <= mRankIcons.length - 1) {
            mRankImage.setVisibility(View.VISIBLE);
            mRankImage.setImageResource(mRankIcons[index]);
        }
        else {
            mRankImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * mUser is created on the first response and reused afterwards, so later responses overwrite
     * the same object that toggleFollow and the click handlers read.
     */
    private void applyUserResponse(GetUserInfoResp response) {
        if (mUser == null) {
            mUser = new User();
        }
        mUser.cloneFromGetUserInfoResponse(response);
        bindUserInfo(mUser);
    }

    /**
     * Requires initViews to have run, since every field used here is a view it looked up and the
     * grid adapter is cast to UserPhotoAdapter as set there.
     */
    private void bindUserInfo(User user) {
        // The follow button is restyled only on another user's profile; on the own profile it
        // keeps the text set elsewhere.
        if (isViewingOtherUser()) {
            updateFollowButton(user.isFollowed());
        }

        // The suffix is appended straight onto the portrait URL, so the request always carries
        // these size and quality parameters.
        String headUrl = user.getPortraitUrl() + "@100w_90Q_1x.jpg";
        Picasso.with(getActivity()).load(headUrl).into(mAvatarView);
        // getGenderColor returns 0 while the fragment is detached, and the avatar border then gets
        // that value.
        int color = getGenderColor(user.getGenderNumber());
        mAvatarView.setBorderColor(color);
        mNickNameText.setText(user.getNickName());

        // certification
        if (user.isExpert() && user.hasCertificationTitle()) {
            // Only ever made visible here, so once shown the badge stays visible through later
            // binds.
            mExpertBadge.setVisibility(View.VISIBLE);
            mCertificationText.setText(user.getCertificationTitle());
        }

        mSignatureText.setText(user.getSignature());
        mLocationText.setText(user.getLocation());

        setFollowCounts(user.getFollowCount(), user.getFansCount());
        mPublishCountView.setRightInfoTV(user.getPublishCount());
        mGoodCountView.setRightInfoTV(user.getViewGoodCount());
        setExperience(user.getExperience());
        setRankIcon(user.getUserRank());
        mViewCountView.setRightInfoTV(user.getViewCount());
        // Recomputed from the bound user on every bind, overriding the initial hide done in
        // initViews from the session user's expert flag.
        mViewCountView.setVisibility(user.isExpert() ? View.VISIBLE : View.GONE);

        // The adapter receives the latest image list and notifyDataSetChanged redraws the grid.
        UserPhotoAdapter photoAdapter = (UserPhotoAdapter) mPhotoGrid.getAdapter();
        photoAdapter.setImageUrls(user.getLatestImageUrlList());
        photoAdapter.notifyDataSetChanged();
    }

    private void setExperience(Integer experience) {
        // experience must not be null, because toString is called on it directly.
        mExperienceText.setText(experience.toString());
    }

    /**
     * true gives the followed styling and false the not-followed one; text and background always
     * change.
     */
    private void updateFollowButton(boolean follow) {
        if (follow) {
            // The text color is read through getActivity, so it is skipped when the fragment is
            // not added, and the button keeps its previous color.
            if (isAdded()) {
                mFollowButton.setTextColor(getActivity().getResources().getColor(2131427411));
            }
            mFollowButton.setText(2131034302);
            mFollowButton.setBackgroundResource(2130837711);
        } else {
            if (isAdded()) {
                mFollowButton.setTextColor(getActivity().getResources().getColor(2131427414));
            }
            mFollowButton.setText(2131034350);
            mFollowButton.setBackgroundResource(2130838064);
        }
    }

    /**
     * Maps gender 0 and 1 to their own colors and any other value to a third one; returns 0 before
     * resources are read when the fragment is not added.
     */
    private int getGenderColor( int gender ) {
        if (!isAdded()) {
            return 0;
        }

        if( gender == 0 ) {
            return getResources().getColor( 2131427467 );
        }

        if( gender == 1 ) {
            return getResources().getColor( 2131427466 );
        }

        return getResources().getColor( 2131427468 );
    }

    /**
     * The flag and the button change before the request is sent, so the UI reflects the new state
     * at once. Nothing happens until a response has filled mUser.
     */
    private void toggleFollow() {
        if (mUser == null) {
            return;
        }
        // The branch follows the current flag, so each tap flips it: followed sends the unfollow
        // request, not followed sends the follow request.
        if (mUser.isFollowed()) {
            mUser.setFollowed(false);
            updateFollowButton(false);

            // unfollow
            ProtocolManager.getInstance()
                    .getService(FollowService.class)
                    .delFollowUser(mUser.getUserId(), new UnfollowCallback(this));
        } else {
            mUser.setFollowed(true);
            updateFollowButton(true);

            // follow
            ProtocolManager.getInstance()
                    .getService(FollowService.class)
                    .followUser(mUser.getUserId(), new FollowCallback(this));
        }
    }

    /**
     * Unlike applyUserResponse, this writes into the session user, creating one when the session
     * has none, and stores it back so other screens read the updated data.
     */
    private void saveUserResponse(GetUserInfoResp response) {
        User currentUser = UserSession.getInstance().getUser();
        if (currentUser == null) {
            currentUser = new User();
        }

        currentUser.cloneFromGetUserInfoResponse(response);

        UserSession.getInstance().setUser(currentUser);

        bindUserInfo(currentUser);

        // The broadcast carries only the action and is sent only while an activity is attached.
        Intent intent = new Intent();
        intent.setAction("receiver_user_data");
        if (getActivity() != null)
            getActivity().sendBroadcast(intent);
    }

    /**
     * Each count string is appended to a fixed label with two spaces, for example "12" is shown as
     * the label followed by "  12".
     */
    private void setFollowCounts(String followCount, String fansCount) {
        String str;
        str = "关注  " + followCount;
        mFollowingText.setText(str);

        str = "粉丝  " + fansCount;
        mFansText.setText(str);
    }

    /**
     * Must run after mRootView is inflated; onCreateView calls it once per inflation, so listeners
     * are not registered again when the cached view is reused.
     */
    private void initViews() {
        mAvatarView = (CircleImageView) mRootView.findViewById(R.id.iv_avatar);
        mAvatarView.setVisibility(View.VISIBLE);
        mAvatarView.setOnClickListener(this);
        mAvatarView.setFocusable(true);
        mAvatarView.setFocusableInTouchMode(true);
        mAvatarView.requestFocus();

        mMessageButton = (Button)mRootView.findViewById(R.id.ib_title_chat);
        mMessageButton.setOnClickListener(this);

        mFollowButton = (Button)mRootView.findViewById(R.id.ib_title_favorites);
        mFollowButton.setOnClickListener(this);

        mSettingsButton = (ImageButton)mRootView.findViewById(R.id.ib_title_setting);
        mSettingsButton.setOnClickListener(this);

        mBackButton = (ImageButton)mRootView.findViewById(R.id.ib_title_back);
        mBackButton.setOnClickListener(this);

        mNickNameText = (TextView)mRootView.findViewById(R.id.tv_nick);
        mSignatureText = (TextView)mRootView.findViewById(R.id.tv_signature);
        mLocationText = (TextView)mRootView.findViewById(R.id.tv_location);

        mRankImage = (ImageView)mRootView.findViewById(R.id.iv_rand_icon);
        mLevelLayout = (RelativeLayout)mRootView.findViewById(R.id.level_bar);
        mExperienceText = (TextView)mRootView.findViewById(R.id.user_experience);

        mFollowingText = (TextView)mRootView.findViewById(R.id.tv_following);
        mFollowingText.setOnClickListener(this);

        mFansText = (TextView)mRootView.findViewById(R.id.tv_fans);
        mFansText.setOnClickListener(this);

        mPublishCountView = (MineCustomTextView)mRootView.findViewById(R.id.ct_products);
        mPublishCountView.setOnClickListener(this);

        mGoodCountView = (MineCustomTextView)mRootView.findViewById(R.id.ct_sayYes);
        mGoodCountView.setOnClickListener(this);

        mViewCountView = (MineCustomTextView)mRootView.findViewById(R.id.ct_views);
        mViewCountView.setOnClickListener(this);
        // Hides the view count early when the session user is known and not an expert;
        // bindUserInfo sets the final visibility from the user it binds.
        if( UserSession.getInstance().getUser() != null && !UserSession.getInstance().getUser().isExpert() ) {
            mViewCountView.setVisibility(View.GONE);
        }

        mRefreshLayout = (SwipeRefreshLayout)mRootView.findViewById(R.id.user_info_container);
        mRefreshLayout.setOnRefreshListener(this);

        mPhotoGrid = (GridView)mRootView.findViewById(R.id.grid);
        // bindUserInfo later casts this adapter to UserPhotoAdapter, so replacing it with another
        // type breaks binding.
        mPhotoGrid.setAdapter(new UserPhotoAdapter(getActivity()));
        mPhotoGrid.setOnItemClickListener(new PhotoItemClickListener(this));

        // certification
        mExpertBadge = mRootView.findViewById(R.id.vg_expert_mark);
        mCertificationText = (TextView)mRootView.findViewById(R.id.tv_expert_mark_content);

        mLevelLayout.setOnClickListener(this);
    }

    /**
     * Called from onResume when isViewingOtherUser is true; sets the settings icon, shows the back
     * button and assigns texts to the follow and message buttons, and bindUserInfo may then
     * restyle the follow button from the loaded follow flag.
     */
    private void updateSelfViews() {

        mSettingsButton.setImageResource(2130837828);
        mBackButton.setVisibility(View.VISIBLE);
        mFollowButton.setText(2131034350);
        mMessageButton.setText(2131034399);
        mMessageButton.setBackgroundResource(2130837848);
    }

    /**
     * False when there is no session user, when mUserId is null or empty, or when it equals the
     * session user's id; for example mUserId "" gives false and the page acts as the own profile.
     */
    final boolean isViewingOtherUser() {
        final User currentUser = UserSession.getInstance().getUser();
        return currentUser != null && mUserId != null && mUserId.length() > 0 && !mUserId.equals(currentUser.getUserId());
    }

    /**
     * 加载用户资料
     */
    private void loadUserInfo() {


        // Only another user's id is sent; on the own profile the request carries the empty string.
        String remoteId = "";
        if (isViewingOtherUser()) {
            remoteId = mUserId;
        }

        ProtocolManager.getInstance()
                .getService(UserService.class)
                .getUserInfo(remoteId, new UserInfoCallback(this));
    }

    /**
     * Sends the viewed user's id together with a fixed report type to the report screen.
     */
    final void openReport() {
        Intent intent = new Intent();
        int reportType = 1944;
        intent.putExtra("userId", mUserId);
        intent.putExtra("reportType", reportType);
        intent.setClass(getActivity(), UserProsecuteActivity.class);
        startActivity(intent);
    }

    /**
     * Offers a single item; what a selection does is left to MoreMenuListener.
     */
    public void showMoreMenu() {
        String[] items = new String[1];
        items[0] = getString(2131034413);
        ActionSheetHelper.show(getActivity(), items, new MoreMenuListener(this));
    }

    public void setUserId(String id){
        this.mUserId = id;
    }

    /**
     * The host activity must implement OnFragmentInteractionListener, or attaching fails with a
     * ClassCastException naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        // getActivity is null once the fragment is detached, so clicks then do nothing.
        FragmentActivity context = getActivity();
        if (context == null) {
            return;
        }

        switch (v.getId()) {

            case R.id.iv_avatar:
            {
                // The pager gets a one-item list holding the portrait of the shown profile, and it
                // opens only if a URL was found.
                List<String> list = new ArrayList<String>();
                if (isViewingOtherUser()) {
                    // mUser stays null until a response has been applied, and the list then stays
                    // empty.
                    if (mUser != null) {
                        list.add(mUser.getPortraitUrl());
                    }
                }else {
                    final User currentUser = UserSession.getInstance().getUser();
                    if (currentUser != null) {
                        list.add(currentUser.getPortraitUrl());
                    }
                }
                if (!list.isEmpty()) {
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    intent.putExtra("image_index", 0);
                    // The cast holds because the list was created as an ArrayList just above.
                    intent.putStringArrayListExtra("image_urls", (ArrayList<String>) list);
                    context.startActivity(intent);
                }
            }
            break;

            case R.id.tv_following:
            {
                Intent intent = new Intent(context, FollowingsListActivity.class);
                // mUserId is passed as is, even on the own profile where it may be null or empty.
                intent.putExtra("intent_name_user_id", mUserId);
                startActivity(intent);
                context.overridePendingTransition(2130968620, 0);
            }
            break;

            case R.id.tv_fans:
            {
                Intent intent = new Intent(context, FansListActivity.class);
                intent.putExtra("intent_name_user_id", mUserId);
                startActivity(intent);
                context.overridePendingTransition(2130968620, 0);
            }
            break;

            case R.id.ct_products:
            {
                Intent intent = new Intent(context, UserStatusActivity.class);
                // The clicked view's id tells UserStatusActivity which list to show; the views
                // case below uses the same activity with its own id.
                intent.putExtra("userInfoStatusIdentify", R.id.ct_products);
                // The user id extra is added only for another user, so the own profile opens
                // without it.
                if (isViewingOtherUser()) {
                    intent.putExtra("intent_name_user_id", mUserId);
                }

                startActivity(intent);
                context.overridePendingTransition(2130968620, 0);
            }
            break;

            case R.id.ct_views:
            {
                Intent intent = new Intent(context, UserStatusActivity.class);
                intent.putExtra("userInfoStatusIdentify", R.id.ct_views);
                if (isViewingOtherUser()) {
                    intent.putExtra("intent_name_user_id", mUserId);
                }

                startActivity(intent);
                context.overridePendingTransition(2130968620, 0);
            }
            break;

            case R.id.ct_sayYes:
            {
                Intent intent = new Intent(context, UserLookGoodActivity.class);
                // For another user the nickname is added only after mUser has been loaded, while
                // the own profile takes both id and nickname from the session user.
                if (isViewingOtherUser()) {
                    intent.putExtra("intent_name_user_id", mUserId);
                    if (mUser != null) {
                        intent.putExtra("nameInfo", mUser.getNickName());
                    }
                } else {
                    final User currentUser = UserSession.getInstance().getUser();
                    if (currentUser != null) {
                        intent.putExtra("intent_name_user_id", currentUser.getUserId());
                        intent.putExtra("nameInfo", currentUser.getNickName());
                    }
                }

                startActivity(intent);
                context.overridePendingTransition(2130968620, 0);
            }
            break;

            case R.id.ib_title_back :
            {
                if (!context.isFinishing()) {
                    context.finish();
                }
            }
            break;

            case R.id.ib_title_favorites :
            {
                // The same button follows or unfollows on another user's profile and opens the
                // collection screen on the own profile.
                if (isViewingOtherUser()) {
                    MobclickAgent.onEvent(context, "tapFollowButtonFromUserDetail");
                    toggleFollow();
                } else {
                    startActivity(new Intent(context, UserCollectionActivity.class));
                }
            }
            break;

            case R.id.ib_title_setting :
            {
                if (isViewingOtherUser()) {
                    showMoreMenu();
                } else {
                    startActivity(new Intent(context, UserSettingActivity.class));
                }
            }
            break;

            case R.id.ib_title_chat:
            {
                if (isViewingOtherUser()) {
                    // Leaves the switch without opening chat until a response has filled mUser,
                    // since the nickname and portrait come from it.
                    if (mUser == null) {
                        break;
                    }
                    MobclickAgent.onEvent(context, "tapPrivateMessageButton");
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ChatActivity.class);

                    intent.putExtra("userId", mUserId);
                    intent.putExtra("userNickName", mUser.getNickName());
                    intent.putExtra("userHeadUrl", mUser.getPortraitUrl());

                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, UserProfileActivity.class));
                }
            }
            break;

            // Opens SubjectActivity with a fixed page URL under the adUrl extra.
            case R.id.level_bar:
            {
                Intent intent = new Intent(getActivity(), SubjectActivity.class);
                intent.putExtra("adUrl", "http://www.app.example/views/mobile/level_description.htm");
                getActivity().startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated and wired only the first time; later calls reuse the same view
        // and fields.
        if( mRootView == null ) {
            // Inflate the layout for this fragment
            mRootView = inflater.inflate(2130903139, container, false);
            initViews();
        } else {
            // The cached root view may still be attached to the container from the previous
            // onCreateView, and returning a view that already has a parent makes the fragment
            // manager throw IllegalStateException, so the view is detached from it first.
            ViewGroup root = (ViewGroup) mRootView.getParent();
            if( root != null ) {
                root.removeView(mRootView);
            }
        }

        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here so the detached activity is no longer referenced.
        mListener = null;
    }

    @Override
    public void onRefresh() {
        // Shows the spinner and starts a fresh request for the same profile.
        mRefreshLayout.setRefreshing(true);
        loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // check self
        if (!isViewingOtherUser()) {
            // The own profile is drawn at once from the cached session user, before the new
            // request returns.
            User currentUser = UserSession.getInstance().getUser();
            if (currentUser != null) {
                bindUserInfo(currentUser);
            }
        }

        if (isViewingOtherUser()) {
            updateSelfViews();
        }

        // load user info
        loadUserInfo();
    }

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
}
