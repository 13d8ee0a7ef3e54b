/*
 * Shows the signed-in user's profile rows and lets the user edit each one. A row click opens an
 * edit screen with a request code. onActivityResult then sends the returned value through
 * UserService with a callback for that field. The avatar runs through fixed steps:
 * showAvatarChoice offers camera or gallery, takePhoto (1945) or pickImageFromGallery (1943)
 * returns an image, cropImage writes a square file at avatarFilePath (1017), and uploadAvatar
 * hands that file to ImageUploader. refreshUserInfo fills the rows from UserSession on every
 * resume, and currentUser, thingIds and the two file paths carry state between these steps.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.Things.ThingsActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.CacheFileUtils;
import com.obrirel.cangqu.utils.uploader.ImageUploader;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.SettingCustomTextView;
import com.obrirel.cangqu.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserProfileActivity extends CangquBaseActivity implements View.OnClickListener {

    /**
     * Set by refreshUserInfo from the session user, and only when that user and its portrait URL
     * are non-null. The interest result at request 1016 and the ID check at 1018 read it.
     */
    User currentUser;
    Message message;
    /**
     * Fixed crop output file, taken from CacheFileUtils in onCreate. cropImage writes the 320x320
     * crop here, and the 1017 result uploads from it.
     */
    private String avatarFilePath;
    /**
     * Camera output file chosen in takePhoto. It is kept in the saved state so the 1945 result can
     * still find it if the activity is recreated while the camera is open.
     */
    private String photoPath;
    private TitleBar titleBar;
    private RelativeLayout avatarContainer;
    private SettingCustomTextView rankItem;

    SimpleDraweeView avatarImage;

    SettingCustomTextView nicknameItem;
    SettingCustomTextView cqIdItem;
    SettingCustomTextView signatureItem;
    SettingCustomTextView genderItem;
    SettingCustomTextView locationItem;
    private SettingCustomTextView interestedThingsItem;
    /**
     * Ids returned by the thing picker at request 1016; only the names are copied to currentUser.
     */
    private String thingIds;
    private SettingCustomTextView interestsContainer;

    Handler handler = new ProfileHandler(this);

    //cropping image
    private void cropImage(Uri uri) {
        // Asks a crop activity for a 1:1 crop scaled to 320 by 320 pixels and, through
        // EXTRA_OUTPUT, written to avatarFilePath. The 1017 result therefore reads that file
        // rather than the returned intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(avatarFilePath)));
        startActivityForResult(intent, 1017);
    }

    private void uploadAvatar(Uri uri) {
        // For a file Uri, toString gives a file-scheme string. It goes to the uploader as a
        // one-element list, and AvatarUploadCallback2 receives the user service and this activity.
        String filePath = uri.toString();
        List<String> filePathArray = new ArrayList<>();
        filePathArray.add(filePath);
        loadingDialog.setMessage("正在上传头像...");
        UserService userService = ProtocolManager.getInstance().getService(UserService.class);
        ImageUploader.getInstance().uploadImageList(filePathArray, new AvatarUploadCallback2(this, userService, this));
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.profileTitleBar);
        // Back on the title bar is handled by ProfileBackClickListener, not by onClick below.
        titleBar.setWidgetClick(new ProfileBackClickListener(this));

        //头像部分
        avatarImage = (SimpleDraweeView) findViewById(R.id.avatarImageView);
        rankItem = (SettingCustomTextView) findViewById(R.id.userProfileRankView);

        nicknameItem = (SettingCustomTextView) findViewById(R.id.nicknameItem);
        avatarContainer = (RelativeLayout) findViewById(R.id.avatarContainer);

        cqIdItem = (SettingCustomTextView) findViewById(R.id.cqIdItem);
        signatureItem = (SettingCustomTextView) findViewById(R.id.signatureItem);
        genderItem = (SettingCustomTextView) findViewById(R.id.genderItem);
        locationItem = (SettingCustomTextView) findViewById(R.id.locationItem);
        interestsContainer = (SettingCustomTextView) findViewById(R.id.interestsContainer);
        interestedThingsItem = (SettingCustomTextView) findViewById(R.id.interestedThingsItem);

        //set listener
        interestedThingsItem.setOnClickListener(this);
        nicknameItem.setOnClickListener(this);
        signatureItem.setOnClickListener(this);
        genderItem.setOnClickListener(this);
        locationItem.setOnClickListener(this);
        interestsContainer.setOnClickListener(this);
        avatarContainer.setOnClickListener(this);
        rankItem.setOnClickListener(this);
        cqIdItem.setOnClickListener(this);

    }

    private void refreshUserInfo() {
        User user = UserSession.getInstance().getUser();
        // Returns before touching any view when there is no session user or no portrait URL, so
        // currentUser and the rows keep their previous values.
        if (user == null || user.getPortraitUrl() == null) return;
        currentUser = user;
        avatarImage.setImageURI(Uri.parse(user.getPortraitUrl()));
        nicknameItem.setLeftTV2Text(user.getNickName());
        // Rank is shown with a prefix, so rank 3 reads Lv 3.
        rankItem.setLeftTV2Text("Lv " + user.getUserRank());
        cqIdItem.setLeftTV2Text(user.getCqId());

        signatureItem.setLeftTV2Text(user.getSignature());

        // getGenderStringId gives a string resource id, which is resolved here to display text.
        CharSequence genderChars = getResources().getText(user.getGenderStringId());
        genderItem.setLeftTV2Text(genderChars.toString());

        locationItem.setLeftTV2Text(user.getLocation());

        interestedThingsItem.setLeftTV2Text(user.getInterestedThingsString());

    }

    /**
     * Request 1943: the picked image's content Uri comes back in data and is passed on to
     * cropImage.
     */
    final void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        startActivityForResult(intent, 1943);
    }

    /**
     * Request 1945: the camera writes the photo to photoPath, so the result handler builds the Uri
     * from that path rather than from returned data.
     */
    final void takePhoto() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        photoPath = CacheFileUtils.getUpLoadPhotosPath();
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(photoPath)));
        getImageByCamera.putExtra("orientation", 0);
        startActivityForResult(getImageByCamera, 1945);
    }

    /**
     * show the camera / gallery choice popup for the avatar
     */
    public void showAvatarChoice() {
        String[] options = {
                getString(R.string.profile_userprofilephotochoice_camera),
                getString(R.string.profile_userprofilephotochoice_gallery)
        };
        // ProfileActionCallback receives the choice from a two-entry list, with camera first and
        // gallery second.
        RegionPickerDialogs.showListDialog(this, options, new ProfileActionCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each edit result reads the value the edit screen returned under the same extra key the
        // request sent, then passes it to a matching callback.
        UserService userService = ProtocolManager.getInstance().getService(UserService.class);
        //结果回调
        if (resultCode == RESULT_OK) {
            if (requestCode == 1012 && data != null) {
                String nickname = data.getExtras().getString("nameInfo");
                loadingDialog.setMessage("更新中...");
                userService.modifyNickName(nickname, new ProfileNicknameCallback(this, nickname));
            } else if (requestCode == 1013 && data != null) {
                String signature = data.getExtras().getString("signatureInfo");
                loadingDialog.setMessage("更新中...");
                userService.modifySignature(signature, new ProfileSignatureCallback(this, signature));
            } else if (requestCode == 1014 && data != null) {
                int gender = data.getExtras().getInt("genderInfo");
                loadingDialog.setMessage("更新中...");
                userService.modifyGender(gender, new ProfileGenderCallback(this, gender, this));
            } else if (requestCode == 1016 && data != null) {
                // Picking interests only stores ids and names locally; no service call is made
                // here.
                thingIds = data.getStringExtra("thingIds");
                String thingNames = data.getStringExtra("thingNames");
                currentUser.setInterestedThingsString(thingNames);
            } else if (requestCode == 1015 && data != null) {
                String location = data.getExtras().getString("locationInfo");
                loadingDialog.setMessage("更新中...");
                userService.modifyLocation(location, new ProfileLocationCallback(this, location));
            } else if (requestCode == 1943 && data != null) {
                Uri uri = data.getData();
                Log.e("uri", uri.toString());
                cropImage(uri);
            } else if (requestCode == 1945) {
                File image = new File(photoPath);
                Uri uri = Uri.fromFile(image);
                // Tells the media scanner about the new photo file before it is cropped.
                Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(media);
                cropImage(uri);
            } else if (requestCode == 1017) {
                uploadAvatar(Uri.fromFile(new File(avatarFilePath)));
            } else if (requestCode == 1018 && data != null) {
                String cqId = data.getExtras().getString("cangquId");
                //检测是否更改过ID，只能更改一次
                if (currentUser.getCqIdSetCount() > 1) {
                    RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_warning_white_48dp, "您只能修改一次示例id", 2000, true, null);
                } else {
                    loadingDialog.setMessage("更新中...");
                    userService.modifyCqId(cqId, new ProfileCqIdCallback(this, cqId));
                }
            }
        }
    }


    //edit activity method and listener
    @Override
    public void onClick(View v) {
        Intent intent;
        // The user is read fresh from the session on each click, so every edit screen opens with
        // the currently stored value.
        User user = UserSession.getInstance().getUser();
        switch (v.getId()) {
            case R.id.avatarContainer:
                showAvatarChoice();
                break;
            case R.id.interestsContainer:
                intent = new Intent(this, UserAddressActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, 0);
                break;
            case R.id.nicknameItem:
                intent = new Intent(this, UserEditNameActivity.class);
                intent.putExtra("nameInfo", user.getNickName());
                startActivityForResult(intent, 1012);
                break;
            case R.id.signatureItem:
                intent = new Intent(this, UserEditSignature.class);
                intent.putExtra("signatureInfo", user.getSignature());
                startActivityForResult(intent, 1013);
                break;
            case R.id.genderItem:
                intent = new Intent(this, UserEditGender.class);
                intent.putExtra("genderInfo", user.getGenderNumber());
                startActivityForResult(intent, 1014);
                break;
            case R.id.locationItem:
                intent = new Intent(this, UserEditLocationActivity.class);
                intent.putExtra("locationInfo", user.getLocation());
                startActivityForResult(intent, 1015);
                break;
            case R.id.interestedThingsItem:
                Bundle bundle = new Bundle();
                // Passes fromactivity 2 in a Bundle; the picked thing ids and names come back at
                // request 1016.
                bundle.putInt("fromactivity", 2);
                intent = new Intent(this, ThingsActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1016);
                overridePendingTransition(R.anim.slide_from_right, 0);
                break;
            case R.id.cqIdItem:
                intent = new Intent(this, UserEditCqIdActivity.class);
                intent.putExtra("cangquId", user.getCqId());
                startActivityForResult(intent, 1018);
                break;
            case R.id.userProfileRankView:
                intent = new Intent(this, UserLevelInfoActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, 0);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        message = new Message();
        // The avatar path is fixed here, before any crop can run.
        avatarFilePath = CacheFileUtils.getUpLoadAvatarFilePath();
        if (savedInstanceState != null) {
            // Restores the camera target so that a 1945 result after recreation still points at
            // the photo.
            photoPath = savedInstanceState.getString("photoPath");
        }
        initViews();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are refreshed on every resume, so values saved while an edit screen was open appear
        // on return.
        refreshUserInfo();
    }
}
