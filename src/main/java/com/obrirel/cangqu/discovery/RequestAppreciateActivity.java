/*
 * Collects photos and a text description for an appraisal request, then passes them to
 * RequestAppreciateDetailActivity. Photos come from the camera (request 1945, written to
 * photoPath), from a result carrying a content URI (request 1943), or from PhotoWallActivity,
 * which returns its paths through onNewIntent. Every photo goes into the grid's
 * PublishImageAdapter, and the code treats the adapter's count minus one as the number of chosen
 * images. submit checks the description, decodes each image to compute a width-to-height ratio
 * string, and sends the description, image URIs and ratios on. The static instance field points at
 * the live activity, and user info is requested on every resume.
 */
package com.obrirel.cangqu.discovery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.publish.adapter.PublishImageAdapter;
import com.obrirel.cangqu.utils.CacheFileUtils;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.imagepicker.ui.PhotoWallActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RequestAppreciateActivity extends CangquBaseActivity implements OnClickListener {

    /**
     * onCreate sets this to the most recent instance, and onDestroy clears it again.
     */
    public static Activity instance;
    /**
     * 返回按钮
     */
    private TextView backButton;
    /**
     * 提交按钮
     */
    private TextView submitButton;
    /**
     * 图片添加按钮
     */
    private GridView imageGrid;
    /**
     * 鉴别描述
     */
    private EditText descriptionEdit;
    /**
     * 照片保存地址
     */
    private String photoPath;

    private void initViews() {
        imageGrid = (GridView) findViewById(R.id.request_appreciate_image_list);
        // The adapter is kept only inside the grid, so every later use fetches it with getAdapter
        // and casts it back.
        imageGrid.setAdapter(new PublishImageAdapter(this));
        backButton = (TextView) findViewById(R.id.request_back);
        submitButton = (TextView) findViewById(R.id.request_submit);
        descriptionEdit = (EditText) findViewById(R.id.request_content);
        imageGrid.setOnItemClickListener(new ImageAddItemClickListener(this));
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    final void showPickDialog() {
        String[] items = new String[]{getString(R.string.menu_take_photo),
                getString(R.string.menu_choose_photos)};
        // The dialog offers two options, camera and gallery, and AppreciateOptionListener acts on
        // the chosen item.
        RegionPickerDialogs.showListDialog(this, items, new AppreciateOptionListener(this));
    }

    /**
     * 执行拍照
     */
    final void takePhoto() {
        MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapTakePictureButton");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A fresh target path is stored in the field before capture, because onActivityResult
        // needs the same path to find the saved photo.
        photoPath = CacheFileUtils.getUpLoadPhotosPath();
        Uri uri = Uri.fromFile(new File(photoPath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("orientation", 0);
        // 1945 must match the camera branch in onActivityResult.
        startActivityForResult(intent, 1945);
    }

    /**
     * 执行选图
     */
    final void pickPhotos() {
        MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapChoosePicturesButton");
        Intent intent = new Intent(this, PhotoWallActivity.class);
        intent.putExtra(PhotoWallActivity.EXTRA_FROM, "RequestAppreciateActivity");
        // The picker is told how many images are already chosen and the limit of 6, so it can
        // restrict how many more may be selected.
        intent.putExtra("selectedImageCount", ((PublishImageAdapter) imageGrid.getAdapter()).getCount() - 1);
        intent.putExtra(PhotoWallActivity.EXTRA_MAX_IMAGE, 6);
        // Started without a result; the picked paths return through onNewIntent with code
        // REQUEST_CODE_PICKED.
        startActivity(intent);
    }

    /**
     * 提交发布
     */
    private void submit() {
        PublishImageAdapter adapter = (PublishImageAdapter) imageGrid.getAdapter();
        int imageSize = adapter.getCount() - 1;
        List<String> imagePath = new ArrayList<String>();
        String size = "";
        // trim means a description of only spaces counts as empty and is rejected.
        String content = descriptionEdit.getText().toString().trim();
        if (content == null || content.equals("")) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_prompt, "请添加描述", 1500, true, null);
            return;
        }
        // Each image adds its URI, and if it decodes, one ratio entry. An IOException removes that
        // path again, so both lists keep the same length.
        for (int index = 0; index < imageSize; index++) {
            Uri uri = (Uri) adapter.getItem(index);
            imagePath.add(uri.toString());
            Bitmap bitmap = null;
            try {
                // Each image is fully decoded only to read its dimensions.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                float width = bitmap.getWidth();
                float height = bitmap.getHeight();
                // For example, 1920x1080 gives 1.7777778, so "1.777777800" is cut to "1.77"; 3x4
                // gives 0.75, so "0.7500" becomes "0.75". The "00" pad keeps short values such as
                // "1.0" at least four characters before substring(0,4), which truncates rather
                // than rounds.
                float ratio = width / height;
                String radio = ratio + "00";
                radio = radio.substring(0,4);
                // Ratios build a '#'-terminated string in image order, for example "1.77#0.75#".
                size += radio + "#";
            } catch (IOException e) {
                imagePath.remove(imagePath.size() - 1);
                e.printStackTrace();
            }

        }
        // This catches both no chosen images and all chosen images failing to decode.
        if (imagePath.size() <= 0) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_prompt, "请添加图片", 1500, true, null);
            return;
        }
        // 打开鉴定详情页
        Intent intent = new Intent(this, RequestAppreciateDetailActivity.class);
        intent.putExtra("DESC",content);
        // The cast works because imagePath was created as an ArrayList.
        intent.putStringArrayListExtra("IMAGELIST", (ArrayList<String>) imagePath);
        intent.putExtra("IMAGESIZE",size);
        startActivity(intent);

    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo(){
        ProtocolManager.getInstance().getService(UserService.class).getUserInfo("",new UserInfoCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1943) {
            if (resultCode == RESULT_OK) {
                // For this request code, data must be non-null and carry the image URI.
                Uri uri = data.getData();
                PublishImageAdapter adapter = (PublishImageAdapter) imageGrid.getAdapter();
                adapter.addImage(uri);
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1945) {
            if (resultCode == RESULT_OK) {
                // The camera wrote to photoPath, so the URI is rebuilt from that field rather than
                // read from data.
                Uri uri = Uri.fromFile(new File(photoPath));
                // The media scanner broadcast makes the new photo appear in the device gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                PublishImageAdapter adapter = (PublishImageAdapter) imageGrid.getAdapter();
                adapter.addImage(uri);
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.request_back:
                finish();
                break;
            case R.id.request_submit:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_request_appreciate);
        photoPath = CacheFileUtils.getUpLoadPhotosPath();
        // Set after super.onCreate so the field points at this activity for as long as it lives.
        instance = this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        // It is only cleared when it still points at this activity, so destroying an older
        // instance does not wipe a newer one's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 is the default, so intents without a code are ignored.
        int code = intent.getIntExtra("code", -1);
        if (code == PhotoWallActivity.REQUEST_CODE_PICKED) {// 从相册多选图片
            PublishImageAdapter adapter = (PublishImageAdapter) imageGrid.getAdapter();
            // When the code matches, the "paths" extra must be present, since the loop reads its
            // size.
            ArrayList<String> list = intent.getStringArrayListExtra("paths");
            for (int index = 0; index < list.size(); index++) {
                String path = list.get(index);
                adapter.addImage(Uri.fromFile(new File(path)));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is requested again on every resume, not just the first.
        loadUserInfo();
    }
}
