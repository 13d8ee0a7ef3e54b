/*
 * Post-registration step where the user sets a nickname and an avatar. The avatar comes from the
 * camera (request 1945) or the gallery (request 1943). Either result is sent to the system crop
 * activity (request 1017), which writes a 320x320 square to `avatarFilePath`. `onActivityResult`
 * then uploads that file through `ImageUploader` with a callback holding this activity and
 * `UserService`. The nickname path either saves an edited nickname through `UserService` or moves
 * on to `RecommendActivity`. `cameraFilePath` survives recreation through the saved instance
 * state, and the back key is consumed.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.CacheFileUtils;
import com.obrirel.cangqu.utils.uploader.ImageUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 完善昵称和头像
 */
public class RegisterSupplementActivity extends CangquBaseActivity implements
		View.OnClickListener {

	SimpleDraweeView avatarView;
	EditText nicknameInput;
	private TextView nextText;
	private TextView randomNickText;
	private TextView confirmText;
	private Button cameraButton;
	private Button albumButton;
	/**
	 * Package-private and read by both the "next" and "save" taps. When true, those taps save the
	 * nickname instead of leaving.
	 */
	boolean nicknameEdited = false;

	/**
	 * Set just before the camera starts and restored in `onCreate`. If the process is recreated
	 * while the camera is open, the 1945 result can still find the photo.
	 */
	private String cameraFilePath;// 拍照缓存路径
	private String avatarFilePath; // 头像上传路径

	User user;

	Message message;

	/**
	 * 裁切图片
	 */
	private void cropImage(Uri uri) {
		// The crop request asks for a 1:1 aspect ratio and a 320x320 output, written to the fixed
		// `avatarFilePath`. The 1017 branch reads the result back from that path rather than from
		// the returned intent.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("output", Uri.fromFile(new File(avatarFilePath)));
		startActivityForResult(intent, 1017);
	}

	/**
	 * 昵称更新
	 */
	private void updateNickName(String nickname) {
		ProtocolManager protocolManager = ProtocolManager.getInstance();
		UserService userModule = protocolManager.getService(UserService.class);

		loadingDialog.setMessage("更新中...");
		// The callback is given the new nickname along with the activity.
		userModule.modifyNickName(nickname,new NicknameSaveCallback(this,nickname));
	}

	/**
	 * 更新头像
	 */
	private void uploadAvatar(Uri imageUri) {
		final ProtocolManager protocolManager = ProtocolManager.getInstance();
		String uri = imageUri.toString();

		final UserService userModule = protocolManager.getService(UserService.class);
		// `uploadImageList` takes a list, so the single avatar URI is wrapped in a one-element
		// list.
		List<String> uriList = new ArrayList<String>();
		uriList.add(uri);
		loadingDialog.setMessage("正在上传头像...");
		ImageUploader.getInstance().uploadImageList(uriList,new AvatarUploadCallback(this,userModule,this));

	}

	private void initViews() {
		avatarView = (SimpleDraweeView) findViewById(R.id.user_avatar);
		nicknameInput = (EditText) findViewById(R.id.nickname_edit);
		nextText = (TextView) findViewById(R.id.next);
		randomNickText = (TextView) findViewById(R.id.random_nickname);
		confirmText = (TextView) findViewById(R.id.saveNickName);

		// This fallback image is shown when there is no user or no portrait URL. The nickname is
		// filled in only when a portrait URL exists.
		String imageUrl = "http://c.hiphotos.baidu.com/image/pic/item/b21c8701a18b87d645c62f02050828381f30fd23.jpg";
		if (user != null && user.getPortraitUrl() != null) {
			imageUrl = user.getPortraitUrl();
			nicknameInput.setText(user.getNickName());
		}
		Uri uri = Uri.parse(imageUrl);

		// Tap-to-retry lets the user reload the avatar image if it fails to load.
		AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
				.setUri(uri).setTapToRetryEnabled(true).build();
		avatarView.setController(mDraweeController);

		cameraButton = (Button) findViewById(R.id.camera_button);
		albumButton = (Button) findViewById(R.id.album_button);

		nextText.setOnClickListener(this);
		randomNickText.setOnClickListener(this);
		confirmText.setOnClickListener(this);

		cameraButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
	}

	/**
	 * 加载新昵称
	 */
	private void loadNewNickName() {
		ProtocolManager protocolManager = ProtocolManager.getInstance();
		UserService userModule = protocolManager.getService(UserService.class);

		// Fetching a new nickname happens through the callback, which holds this activity.
		userModule.getNewNickName(new NickNameCheckCallback(this));
	}

	/**
	 * 拍照上传
	 */
	private void captureFromCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraFilePath = CacheFileUtils.getUpLoadPhotosPath();
		intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(cameraFilePath)));
		// The camera writes its photo to `cameraFilePath`, which is why the path has to be kept
		// across recreation.
		intent.putExtra("orientation", 0);
		startActivityForResult(intent, 1945);
	}

	/**
	 * 从相册获取照片
	 */
	private void pickFromAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		startActivityForResult(intent, 1943);
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored. The request codes match the starts: 1943 for
		// the gallery, 1945 for the camera and 1017 for the crop.
		if (resultCode == RESULT_OK) {
			// A gallery result needs `data` for the picked URI, while a camera result does not,
			// because the file location is already known.
			if (requestCode == 1943 && data != null) { 
				Uri selectUri = data.getData();
				Log.e("uri", selectUri.toString());
				cropImage(selectUri);
			} else if (requestCode == 1945) {
				Uri capmeraUri = Uri.fromFile(new File(cameraFilePath));
				// The media-scanner broadcast registers the new photo file before it is cropped.
				Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, capmeraUri);
				sendBroadcast(scanIntent);
				cropImage(capmeraUri);
			} else if (requestCode == 1017) {
				Uri cropUri = Uri.fromFile(new File(avatarFilePath));
				uploadAvatar(cropUri);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.random_nickname:
			loadNewNickName();
			break;
		case R.id.camera_button:
			captureFromCamera();
			break;
		case R.id.album_button:
			pickFromAlbum();
			break;
		case R.id.next:
			// The "next" and "save" taps behave the same: with an edit they call `updateNickName`,
			// and otherwise they open `RecommendActivity` with a zoom-in transition and finish.
			if (nicknameEdited) {
				updateNickName(nicknameInput.getText().toString().trim());
			} else {
				startActivity(new Intent(this, RecommendActivity.class));
				overridePendingTransition(R.anim.zoomin, 0);
				finish();
			}
			break;
		case R.id.saveNickName:
			if (nicknameEdited) {
				updateNickName(nicknameInput.getText().toString().trim());
			} else {
				startActivity(new Intent(this, RecommendActivity.class));
				overridePendingTransition(R.anim.zoomin, 0);
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_sup);

		message = new Message();
		// `avatarFilePath` is set on every creation, and `cameraFilePath` only when restoring.
		// `user` must be read before `initViews`, which uses it to fill in the avatar and
		// nickname.
		avatarFilePath = CacheFileUtils.getUpLoadAvatarFilePath();
		if (savedInstanceState != null) {
			cameraFilePath = savedInstanceState.getString("cameraFilePath");
		}
		user = UserSession.getInstance().getUser();
		initViews();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("cameraFilePath", cameraFilePath);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the back key, so back does nothing on this screen.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * The handler is built at field initialisation with this activity passed in.
	 */
	Handler handler = new SupplementHandler(this);
}
