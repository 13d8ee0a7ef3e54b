/*
 * Shows a grid of images to pick from: at start the newest 100 JPEG/PNG images in external media,
 * later the images of one folder chosen on the album screen. onCreate reads the caller name, the
 * already-selected count and the limit from the launching intent, then hands the list to
 * ImageGridAdapter, which keeps the selection. The title button and the back key open the album
 * screen, which brings this instance back through onNewIntent with code 100 and a folder path, or
 * code 200 for the recent images. switchFolder then rebuilds imagePaths in place, and the done
 * button collects the checked paths by grid position.
 */
package com.obrirel.imagepicker.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.imagepicker.adapter.ImageGridAdapter;
import com.obrirel.imagepicker.util.ImageFileFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoWallActivity extends CangquBaseActivity {
    /**
     * 返回图片数据
     */
    public static int REQUEST_CODE_PICKED = 100;
    /**
     * 返回空
     */
    public static int REQUEST_CODE_EMPTY = 101;
    private GridView gridView;
    private ImageGridAdapter imageAdapter;
    private TextView titleView;
    /**
     * 数据
     */
    private ArrayList<String> imagePaths;
    /**
     * 当前相册目录
     */
    private String currentFolder = null;
    /**
     * 当前相册目录未选中的标记
     */
    private boolean folderUnset = true;
    /**
     * 最多可选图片张数
     */
    private int maxImage;

    /**
     * 已经选择的图片数量
     */
    private int selectedCount;

    /**
     * True until the album screen is first opened, so only that first launch carries the size and
     * first path of the recent list.
     */
    private boolean showLatest = true;
    /**
     * Queries MediaStore for paths of jpg, jpeg or png images sorted by modification date
     * ascending. It then walks back from the last row so the newest comes first. Returns null when
     * the query fails or no row matches.
     */
    private ArrayList<String> loadLatestImages(int count) {
        Cursor cursor = null;
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = this.getContentResolver();
        cursor = mContentResolver.query(
                mImageUri,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpg", "image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);

        if (cursor != null) {
            int i = 0;
            ArrayList<String> imgs = null;
            if (cursor.moveToLast()) {
                imgs = new ArrayList<String>();
                do {
                    String path = cursor.getString(0);
                    imgs.add(path);
                    i++;
                    // With count 100 and 250 matches, rows 249 down to 150 are added and the loop
                    // stops.
                    if (i >= count)
                        break;
                } while (cursor.moveToPrevious());
            }
            cursor.close();
            return imgs;
        } else {
            return null;
        }
    }
    /**
     * Keeps the file names ImageFileFilter accepts, in reverse of the order File.list returns.
     * Returns null if the folder can't be listed or holds nothing, but an empty list when no name
     * passes the filter.
     */
    private ArrayList<String> loadFolderImages(final String path) {
        File mFolder = new File(path);
        String[] filenames = mFolder.list();
        if (filenames == null || filenames.length == 0) {
            return null;
        }
        ArrayList<String> filePaths = new ArrayList<String>();
        // 逆向遍历
        for (int i = filenames.length - 1; i >= 0; i--) {
            if (ImageFileFilter.isImageFile(filenames[i])) {
                filePaths.add(path + File.separator + filenames[i]);
            }
        }
        return filePaths;
    }

    /**
     * 切换相册目录
     *
     * @param code :100-选择目录显示;200-选择全部显示
     * @param path
     */
    private void switchFolder(int code, String path) {
        // Clearing the selection along with the list keeps selected positions from carrying over
        // to different images.
        imagePaths.clear();
        imageAdapter.clearSelection();
        imageAdapter.notifyDataSetChanged();
        if (code == 100) {
            // The title is the last path segment, e.g. /sdcard/DCIM/Camera gives Camera.
            String title = path.substring(path.lastIndexOf(File.separator) + 1);
            titleView.setText(title);
            List<String> paths = loadFolderImages(path);
            if (paths != null) {
                imagePaths.addAll(paths);
            }
        } else if (code == 200) {
            titleView.setText(R.string.album);
            ArrayList<String> paths;
            // Code 200 reloads the same 100 newest images shown at start.
            paths = loadLatestImages(100);
            if (paths != null) {
                imagePaths.addAll(paths);
            }
        }
        imageAdapter.notifyDataSetChanged();
        if (imagePaths.size() > 0) {
            gridView.smoothScrollToPosition(0);
        }
    }

    /**
     * 调用者名字的Key
     */
   public static String EXTRA_FROM = "FROM";
    /**
     * 最多可以选择的图片数量
     */
    public static String EXTRA_MAX_IMAGE = "MAXIMAGE";
    /**
     * Caller name from EXTRA_FROM; passed on to the album screen and compared by the done button
     * to choose where results go.
     */
    String fromActivity;
    /**
     * 打开相册目录
     */
    final void openAlbum() {
        Intent intent = new Intent(this, PhotoAlbumActivity.class);
        intent.putExtra(EXTRA_FROM, fromActivity);
        // REORDER_TO_FRONT reuses an existing album screen instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The first call always happens before any folder switch, so the count and first path sent
        // describe the recent list loaded in onCreate.
        if (showLatest) {
            if (imagePaths != null && imagePaths.size() > 0) {
                intent.putExtra("latest_count", imagePaths.size());
                intent.putExtra("latest_first_img", imagePaths.get(0));
            }
            showLatest = false;
        }
        startActivity(intent);
        overridePendingTransition(R.anim.activity_anim_horiz_left_in, R.anim.activity_anim_horiz_left_out);
    }
    /**
     * Checks every grid position against the adapter's selection map and keeps the true ones, so
     * results follow grid order. Returns null only when the map has no entries at all.
     */
    final ArrayList<String> getSelectedPaths() {
        SparseBooleanArray array = imageAdapter.getSelectionMap();
        int size = array.size();
        if (size == 0)
            return null;
        ArrayList<String> selectedImagePaths = new ArrayList<String>();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (array.get(i)) {
                selectedImagePaths.add(imagePaths.get(i));
            }
        }
        return selectedImagePaths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_choose_photo);

        //初始化用到的控件
        titleView = (TextView) findViewById(R.id.txt_title);

        titleView.setText(R.string.album);

        /**
         * 获取调用者的名字
         */
        fromActivity = getIntent().getStringExtra(EXTRA_FROM);

        Button leftButton = (Button) findViewById(R.id.btn_Title_left);
        Button rightButton = (Button) findViewById(R.id.btn_Title_right);
        leftButton.setText(R.string.select_album);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.done);
        rightButton.setVisibility(View.VISIBLE);

        gridView = (GridView) this.findViewById(R.id.photowall_grid);

        // The first list shown is the 100 newest images.
        imagePaths = loadLatestImages(100);

        // Must run before the adapter is built, since the adapter takes selectedCount and
        // maxImage.
        readIntentExtras();
        //设置适配器;
        imageAdapter = new ImageGridAdapter(this, imagePaths,selectedCount,maxImage);
        gridView.setAdapter(imageAdapter);
        //设置 绑定事件;
        rightButton.setOnClickListener(new PhotoWallDoneClickListener(this));
        leftButton.setOnClickListener(new PhotoWallAlbumClickListener(this));
    }

    /**
     * The launching intent must carry extras, because the Bundle is used without a null check;
     * absent keys read as 0.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        selectedCount = extras.getInt("selectedImageCount");
        maxImage = extras.getInt(EXTRA_MAX_IMAGE);
    }
    /**
     * Shows a timed dialog (duration 1500) saying at most maxImage photos can be chosen.
     */
    public void showMaxImageNotice() {
        RegionPickerDialogs.showTimedDialog(this,R.drawable.select_top_info,
                "最多可以选择" + maxImage + "张照片", 1500, true, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back opens the album screen instead of leaving, and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openAlbum();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        overridePendingTransition(R.anim.activity_anim_scale_in, R.anim.activity_anim_scale_out);

        // Reached when the album screen brings this reordered instance forward with a code of 100
        // or 200.
        int code = data.getIntExtra("code", -1);
        if (code == 100) {
            String path = data.getStringExtra("folderPath");
            // While folderUnset is true the recent list is showing, so any folder loads; otherwise
            // only a different non-null path reloads, so picking Camera twice loads it once.
            if (folderUnset || (path != null && !path.equals(currentFolder))) {
                currentFolder = path;
                switchFolder(100, currentFolder);
                folderUnset = false;
            }
        } else if (code == 200 && !folderUnset) {
            switchFolder(200, null);
            folderUnset = true;
        }
    }
}
