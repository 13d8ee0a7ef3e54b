/*
 * Composes and submits a question with optional photos. submitText starts unclickable, and
 * selectTab records 0 or 1 as the value addQuestion later receives. Photos reach the
 * PublishImageAdapter by three paths: camera results under code 1945, results under code 1943, and
 * photo-wall picks delivered through onNewIntent. showPhotoSourceDialog offers choose-photo and
 * take-photo items through a CollectionAskDialogListener. submit checks the question and builds a
 * ratio string for each readable image. It then either uploads through ImageUploader, whose
 * AskUploadCallback carries the texts and ratio on, or calls submitQuestion directly when there
 * are no images.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.publish.adapter.PublishImageAdapter;
import com.obrirel.cangqu.utils.CacheFileUtils;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.utils.uploader.ImageUploader;
import com.obrirel.cangqu.widget.InputMethodLayout;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.imagepicker.ui.PhotoWallActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CollectionAskActivity extends CangquBaseActivity implements View.OnClickListener {

    // UI
    private InputMethodLayout inputLayout;
    EditText questionEdit;
    private EditText descriptionEdit;
    private TextView cancelText;
    TextView submitText;

    // local data
    private Uri photoUri = null;
    private String photoPath;
    /**
     * Holds 0 or 1 and is sent with each question through submitQuestion.
     */
    private int selectedTab;
    // Main UI
    private Button tabLeftButton;
    private Button tabRightButton;
    private GridView photoGrid;
    private TextWatcher textWatcher = new CollectionAskTextWatcher(this);
    Handler handler = new CollectionAskHandler(this);

    /**
     * Highlights the chosen button with the payall drawable and white text, and resets the other
     * to the background colour with weak gray text. Values other than 0 and 1 change nothing, not
     * even selectedTab.
     */
    private void selectTab(int tab) {
        switch (tab) {
            case 0:
                selectedTab = 0;
                tabLeftButton.setBackgroundResource(R.drawable.payall);
                tabLeftButton.setTextColor(getResources().getColor(R.color.white));
                tabRightButton.setBackgroundColor(getResources().getColor(R.color.bg_color));
                tabRightButton.setTextColor(getResources().getColor(R.color.weak_gray));
                break;
            case 1:
                selectedTab = 1;
                tabRightButton.setBackgroundResource(R.drawable.payall);
                tabRightButton.setTextColor(getResources().getColor(R.color.white));
                tabLeftButton.setBackgroundColor(getResources().getColor(R.color.bg_color));
                tabLeftButton.setTextColor(getResources().getColor(R.color.weak_gray));
                break;
        }
    }

    void submitQuestion(String title, String content, String images, String ratio) {
        ProtocolManager.getInstance().getService(QuestionService.class).addQuestion(title, content, images, ratio, selectedTab, new CollectionAskCallback(this));
    }

    Message message;

    /**
     * The entries are copied into a new list of strings before being handed to ImageUploader. The
     * dialog message is set first, so it reads as an image upload while the upload runs.
     */
    private void uploadImages(List<String> photoUriList, String ratio, String txt, String desc) {
        //上传图片
        List<String> pathList = new ArrayList<String>();
        for (int i = 0; i < photoUriList.size(); i++) {
            pathList.add(photoUriList.get(i).toString());
        }
        loadingDialog.setMessage("正在上传图片...");
        ImageUploader.getInstance().uploadImageList(pathList, new AskUploadCallback(this, txt, desc, ratio));
    }

    /**
     * runOnUiThread runs the runnable at once when already on the UI thread and posts it
     * otherwise, so callbacks on other threads can call this.
     */
    void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            runOnUiThread(new EnableTextRunnable(this));
        } else {
            runOnUiThread(new DisableTextRunnable(this));
        }
    }

    private void initViews() {
        inputLayout = (InputMethodLayout) findViewById(R.id.inputLayout);
        questionEdit = (EditText) findViewById(R.id.editTxt);
        descriptionEdit = (EditText) findViewById(R.id.editDesc);
        cancelText = (TextView) findViewById(R.id.cancelText);
        submitText = (TextView) findViewById(R.id.submitText);
        questionEdit.addTextChangedListener(textWatcher);

        tabLeftButton = (Button) findViewById(R.id.leftButton);
        tabRightButton = (Button) findViewById(R.id.rightButton);
        photoGrid = (GridView) findViewById(R.id.photoGrid);
        photoGrid.setAdapter(new PublishImageAdapter(this));
        photoGrid.setOnItemClickListener(new CollectionAskItemClickListener(this));

        tabLeftButton.setOnClickListener(this);
        tabRightButton.setOnClickListener(this);
        submitText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        // submitText starts unclickable, so onClick cannot reach submit until something enables
        // it.
        submitText.setClickable(false);
    }

    final void showPhotoSourceDialog() {
        String[] items = new String[]{getString(R.string.choose_photo), getString(R.string.take_photo)};
        RegionPickerDialogs.showListDialog(this, items, new CollectionAskDialogListener(this));
    }

    final void pickPhotos() {
        MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapChoosePicturesButton");
        Intent intent = new Intent(this, PhotoWallActivity.class);
        intent.putExtra(PhotoWallActivity.EXTRA_FROM, "CollectionAskActivity");
        // The photo wall is told how many images are already chosen (the adapter count minus one)
        // and the maximum of 6. A grid of 3 items reports 2.
        intent.putExtra("selectedImageCount", ((PublishImageAdapter) photoGrid.getAdapter()).getCount() - 1);
        intent.putExtra(PhotoWallActivity.EXTRA_MAX_IMAGE, 6);
        // The photo wall is started without a request code, so its picks come back through
        // onNewIntent rather than onActivityResult.
        startActivity(intent);
    }

    final void takePhoto() {
        MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapTakePictureButton");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The path is fetched again for each capture and kept in photoPath, which onActivityResult
        // reads for code 1945 to find the written file.
        photoPath = CacheFileUtils.getUpLoadPhotosPath();

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
        intent.putExtra("orientation", 0);
        startActivityForResult(intent, 1945);
    }

    private void submit() {
        // Submission is disabled first so repeated taps do not start a second request. Only the
        // empty-question branch turns it back on here.
        setSubmitEnabled(false);
        String meLabelTxt = questionEdit.getText().toString();
        meLabelTxt = meLabelTxt.trim();
        // The check runs after trim, so a question made only of spaces is rejected with a 1.5
        // second dialog.
        if (TextUtils.isEmpty(meLabelTxt)) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.cross, "请填写问题！", 1500, true, null);
            setSubmitEnabled(true);
        } else {

            MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapSubmitQuestionButton");


            String descTxt = descriptionEdit.getText().toString();
            descTxt = descTxt.trim();

            loadingDialog.setMessage("正在提交到服务器...");
            loadingDialog.setCancelable(false);

            PublishImageAdapter adapter = (PublishImageAdapter) photoGrid.getAdapter();
            // The last adapter item is left out, as in pickPhotos, so a grid of 4 items yields 3
            // images.
            int count = adapter.getCount() - 1;

            List<String> ossImageName = new ArrayList<String>();
            String ratio = "";
            for (int i = 0; i < count; i++) {

                Uri mSelectedUri = (Uri) adapter.getItem(i);
                ossImageName.add(mSelectedUri.toString());
                // An image whose bitmap cannot be read is taken out of the upload list again, so
                // each uploaded image keeps its ratio entry.
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mSelectedUri);
                    float width1 = (float) bitmap.getWidth();
                    float height1 = (float) bitmap.getHeight();
                    // When the ratio string is longer than four characters it is cut to its first
                    // four, and every entry ends in '#'. For 1080×1920 the quotient prints as
                    // 0.5625, giving 0.56#. For 1000×1000 it prints as 1.0 and stays whole as
                    // 1.0#. Together those two images give 0.56#1.0#.
                    if (("" + (width1 / height1)).length() > 4) {
                        ratio = ratio + (width1 / height1 + "").substring(0, 4) + "#";
                    } else {
                        ratio += (width1 / height1) + "#";
                    }
                } catch (Exception e1) {
                    ossImageName.remove(ossImageName.size() - 1);
                    e1.printStackTrace();
                }
            }

            // With at least one readable image, the texts go through the upload path. Otherwise
            // the trimmed texts are submitted with an empty image string, and the ratio is also
            // empty in that case because ratios are only added for readable images.
            if (ossImageName != null && ossImageName.size() > 0) {
                uploadImages(ossImageName, ratio, questionEdit.getText().toString(), descriptionEdit.getText().toString());
            } else {
                submitQuestion(meLabelTxt, descTxt, "", ratio);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1943 adds the returned content URI. Code 1945 adds the camera file at photoPath
        // after a media-scanner broadcast for that file. Results other than RESULT_OK add nothing.
        if (requestCode == 1943) {
            // 从本地相册中选择图片
            if (resultCode == RESULT_OK) {
                Uri mSelectedUri = data.getData();
                PublishImageAdapter adapter = (PublishImageAdapter) photoGrid.getAdapter();
                adapter.addImage(mSelectedUri);
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1945) {
            // 拍照上传
            if (resultCode == RESULT_OK) {
                Uri mSelectedUri = Uri.fromFile(new File(photoPath));
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", mSelectedUri));
                PublishImageAdapter adapter = (PublishImageAdapter) photoGrid.getAdapter();
                adapter.addImage(mSelectedUri);
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitText:
                submit();
                break;
            case R.id.cancelText:
                finish();
                break;
            case R.id.leftButton:
                selectTab(0);
                break;
            case R.id.rightButton:
                selectTab(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_ask);
        message = new Message();
        photoPath = CacheFileUtils.getUpLoadPhotosPath();

        initViews();
        selectedTab = 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 返回从photoWall选择图片
        int retCode = intent.getIntExtra("code", -1);
        if (retCode == PhotoWallActivity.REQUEST_CODE_PICKED) {
            PublishImageAdapter adapter = (PublishImageAdapter) photoGrid.getAdapter();
            ArrayList<String> pathList = intent.getStringArrayListExtra("paths");
            for (int i = 0; i < pathList.size(); i++) {
                String imagePath = pathList.get(i);
                adapter.addImage(Uri.fromFile(new File(imagePath)));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume checks Utils.OssIsValid, and when it reports false calls fetchOssAccess on
        // the application. Because resume comes before any tap, this check runs before the user
        // can submit images.
        if (!Utils.OssIsValid(CangquApplication.getAppContext())) {
            ((CangquApplication) getApplication()).fetchOssAccess();
        }
    }
}
