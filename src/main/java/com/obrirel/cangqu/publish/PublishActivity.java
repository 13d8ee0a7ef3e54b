package com.obrirel.cangqu.publish;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.SubscribedCollectionLabelsResp;
import com.obrirel.cangqu.protocol.service.LabelsService;
import com.obrirel.cangqu.publish.adapter.LabelAdapter;
import com.obrirel.cangqu.publish.adapter.PublishImageAdapter;
import com.obrirel.cangqu.utils.CacheFileUtils;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.utils.uploader.AliOSSManager;
import com.obrirel.cangqu.utils.uploader.PublishManager;
import com.obrirel.cangqu.utils.uploader.PublishObject;
import com.obrirel.cangqu.widget.ModeSelectionListener;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.imagepicker.ui.PhotoWallActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The publish screen: a description, up to nine photos (picked on the photo wall or taken with
 * the camera) and one or more labels. The label the screen was opened from ("labelDetail") comes
 * first and selected, followed by the user's recently used labels. Publishing hands the post to
 * PublishManager, which uploads the photos and sends it in the background.
 */
public class PublishActivity extends CangquBaseActivity implements View.OnClickListener {

    /**
     * The feed card shows at most nine images.
     */
    private static final int MAX_IMAGES = 9;
    private static final int REQUEST_TAKE_PHOTO = 1945;
    private static final int RECENT_LABEL_COUNT = 10;

    // UI
    private TextView cancelText;
    private TextView submitText;
    private EditText descriptionEdit;
    private GridView photoGrid;
    private ListView labelList;

    // data
    private PublishImageAdapter imageAdapter;
    private LabelAdapter labelAdapter;
    private final List<CqLabelVO> labels = new ArrayList<CqLabelVO>();
    /**
     * File the camera writes the next photo to.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);

        CqLabelVO presetLabel = (CqLabelVO) getIntent().getSerializableExtra("labelDetail");
        if (presetLabel != null) {
            presetLabel.setIsSelected(true);
            labels.add(presetLabel);
        }
        initViews();
        loadRecentLabels();
        // Upload access for the photos: the storage service asks AliOSSManager for its token.
        AliOSSManager.getInstance().initSDK(getApplicationContext());
        AliOSSManager.getInstance().getOssObject(this);
    }

    private void initViews() {
        cancelText = (TextView) findViewById(R.id.publish_cancel);
        submitText = (TextView) findViewById(R.id.publish_submit);
        descriptionEdit = (EditText) findViewById(R.id.publish_description);
        photoGrid = (GridView) findViewById(R.id.publish_photo_grid);
        labelList = (ListView) findViewById(R.id.publish_label_list);

        imageAdapter = new PublishImageAdapter(this);
        photoGrid.setAdapter(imageAdapter);
        photoGrid.setOnItemClickListener(new PhotoItemClickListener());

        labelAdapter = new LabelAdapter(this, labels);
        labelList.setAdapter(labelAdapter);
        labelList.setOnItemClickListener(new LabelClickListener());

        cancelText.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    /**
     * Adds the user's recently used labels after those already listed, skipping duplicates.
     */
    private void loadRecentLabels() {
        ProtocolManager.getInstance().getService(LabelsService.class).getRecentLabel(RECENT_LABEL_COUNT, new RecentLabelCallback());
    }

    /**
     * Number of photos added so far; the adapter's last cell is the add-photo entry.
     */
    private int getImageCount() {
        return imageAdapter.getCount() - 1;
    }

    private void showPhotoSourceDialog() {
        String[] items = new String[]{getString(R.string.choose_photo), getString(R.string.take_photo)};
        RegionPickerDialogs.showListDialog(this, items, new PhotoSourceListener());
    }

    /**
     * Opens the photo wall. It comes back through onNewIntent with the picked paths.
     */
    private void pickPhotos() {
        Intent intent = new Intent(this, PhotoWallActivity.class);
        intent.putExtra(PhotoWallActivity.EXTRA_FROM, "PublishActivity");
        intent.putExtra("selectedImageCount", getImageCount());
        intent.putExtra(PhotoWallActivity.EXTRA_MAX_IMAGE, MAX_IMAGES);
        startActivity(intent);
    }

    private void takePhoto() {
        photoPath = CacheFileUtils.getUpLoadPhotosPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Queues the post with PublishManager and closes the screen. A post needs a description or a
     * photo, and at least one label.
     */
    private void publish() {
        String description = descriptionEdit.getText().toString().trim();
        int imageCount = getImageCount();
        if (TextUtils.isEmpty(description) && imageCount == 0) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_dialog_failed, "请填写描述或添加图片", 1500, true, null);
            return;
        }
        List<String> labelIds = new ArrayList<String>();
        List<String> labelNames = new ArrayList<String>();
        for (CqLabelVO label : labels) {
            if (label.isSelected()) {
                labelIds.add(String.valueOf(label.getLabelId()));
                labelNames.add(label.getLabelName());
            }
        }
        if (labelIds.isEmpty()) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_dialog_failed, "请选择标签", 1500, true, null);
            return;
        }

        PublishObject publishObject = new PublishObject();
        publishObject.type = "1";
        publishObject.description = description;
        // Several labels travel "#"-joined, like the image URLs.
        publishObject.labelId = Utils.connectStringArrayWithString(labelIds, "#");
        publishObject.labelName = Utils.connectStringArrayWithString(labelNames, "#");
        for (int i = 0; i < imageCount; i++) {
            publishObject.imageList.add(imageAdapter.getItem(i).toString());
        }
        MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapPublishButton");
        PublishManager.getInstance().addToWaitingList(publishObject);

        Utils.showToast(getApplicationContext(), "正在发布...");
        finish();
        overridePendingTransition(0, R.anim.slide_down_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.publish_cancel) {
            finish();
            overridePendingTransition(0, R.anim.slide_down_out);
        } else if (id == R.id.publish_submit) {
            publish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The photo wall comes back by relaunching this screen with "code" and "paths".
        if (intent.getIntExtra("code", -1) == PhotoWallActivity.REQUEST_CODE_PICKED) {
            ArrayList<String> paths = intent.getStringArrayListExtra("paths");
            if (paths != null) {
                for (String path : paths) {
                    imageAdapter.addImage(Uri.fromFile(new File(path)));
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK && photoPath != null) {
            Uri uri = Uri.fromFile(new File(photoPath));
            // The media scan makes the new photo visible in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            imageAdapter.addImage(uri);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The add-photo cell opens the photo source choice while fewer than MAX_IMAGES are added.
     */
    final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position != imageAdapter.getCount() - 1) {
                return;
            }
            if (getCurrentFocus() != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            if (getImageCount() < MAX_IMAGES) {
                showPhotoSourceDialog();
            } else {
                RegionPickerDialogs.showTimedDialog(PublishActivity.this, R.drawable.icon_dialog_failed,
                        "最多添加" + MAX_IMAGES + "张图片", 1500, true, null);
            }
        }
    }

    /**
     * Row 1 of the source dialog picks from the gallery, row 2 takes a photo.
     */
    final class PhotoSourceListener implements ModeSelectionListener {
        @Override
        public void onModeSelected(int mode) {
            if (mode == 1) {
                pickPhotos();
            } else if (mode == 2) {
                takePhoto();
            }
        }
    }

    /**
     * Toggles the tapped label's selection.
     */
    final class LabelClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position < 0 || position >= labels.size()) {
                return;
            }
            CqLabelVO label = labels.get(position);
            label.setIsSelected(!label.isSelected());
            labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends recent labels not listed yet. A failure keeps the list as it is.
     */
    final class RecentLabelCallback implements Callback<SubscribedCollectionLabelsResp> {
        @Override
        public void success(SubscribedCollectionLabelsResp resp, Response response) {
            if (resp == null || !resp.hasContent() || resp.getLabelList() == null) {
                return;
            }
            for (CqLabelVO recent : resp.getLabelList()) {
                boolean listed = false;
                for (CqLabelVO label : labels) {
                    if (label.getLabelId() != null && label.getLabelId().equals(recent.getLabelId())) {
                        listed = true;
                        break;
                    }
                }
                if (!listed) {
                    recent.setIsSelected(false);
                    labels.add(recent);
                }
            }
            labelAdapter.notifyDataSetChanged();
        }

        @Override
        public void failure(RetrofitError error) {
        }
    }
}
