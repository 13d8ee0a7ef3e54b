/*
 * Runs a custom camera screen and shows a thumbnail of the newest image. On creation, initViews
 * asks loadThumbnails to read the thumbnail table sorted by IMAGE_ID. loadImagePath then takes the
 * first row, and queryImagePath maps it to a file path that is shown at 80x80. onResume opens the
 * camera and attaches a fresh ICSurfaceView preview; onPause detaches the preview and releases the
 * camera, so the two calls must stay paired. A capture click calls takePicture with a
 * PictureTakenCallback bound to this activity, and savePicture writes pictureData to a timestamped
 * JPEG under Pictures/MyPictures.
 */
package com.obrirel.cangqu.publish;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.ICSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoActivity extends CangquBaseActivity implements View.OnClickListener {
    /**
     * The camera is owned between onResume and onPause and is released and nulled on every pause.
     * It stays null when opening fails, and a capture click then does nothing.
     */
    private Camera camera = null;
    /**
     * Rebuilt on every onResume and removed in onPause, so only one preview view is ever attached
     * to the frame.
     */
    private ICSurfaceView surfaceView;

    private TextView titleText;
    private ImageView previewView;//最近图片的缩略图
    private ImageView focusButton;//聚焦按钮
    private ImageView captureButton;//拍照按钮
    /**
     * While this is null, savePicture writes nothing.
     */
    byte[] pictureData = null;//照片的字节缓存

    /**
     * Assigned in loadThumbnails and used afterwards by queryImagePath.
     */
    ContentResolver resolver;
    /**
     * Null when the thumbnail query returns no cursor or no rows. It is empty when a thumbnail
     * exists but its image row is missing.
     */
    private String lastImagePath;
    /**
     * Passed to buildMediaPath, where 1 gives an IMG_ .jpg name and 2 gives a VIDEO_ .mp4 name.
     * Any other value gives null.
     */
    private final int photoType = 1;//图片类型

    private final int videoType = 2;//视频类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up every view by id.
        setContentView(R.layout.activity_photo);
        initViews();
    }

    /**
     * Returns the DATA path of the external image with the given id, or an empty string when the
     * query gives no cursor or no matching row.
     */
    private String queryImagePath(int imageId) {
        String path = "";
        String[] projection = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA};
        // The id is bound through the ? placeholder as a string selection argument.
        Cursor cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media._ID + "=?",
                new String[]{String.valueOf(imageId)}, null);
        if (cursor != null) {
            // A query that matches no rows leaves path empty.
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    //自定义保存图片文件
    private String buildMediaPath(File dir, int type) {
        // The name has one-second resolution, so a photo taken at 9:05:03 ends in _090503.jpg. Two
        // captures within the same second map to the same file, and FileOutputStream truncates the
        // earlier one.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String dirstr = dir.getPath() + File.separator;

        if (type == photoType) {
            return dirstr + "IMG_" + timeStamp + ".jpg";
        } else if (type == videoType) {
            return dirstr + "VIDEO_" + timeStamp + ".mp4";
        } else {
            return null;
        }

    }

    /**
     * 获取最新的图片地址
     *
     * @param cursor 缩略图查询结果
     */
    private void loadImagePath(Cursor cursor) {
        // Because loadThumbnails sorts by IMAGE_ID DESC, the first row belongs to the highest
        // image id, and this code treats that image as the latest one.
        if (cursor.moveToFirst()) {
            int id_ColumnIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
            int image_id_ColumnIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int data_ColumnIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            int id = cursor.getInt(id_ColumnIndex);//图片缩略图id
            int image_id = cursor.getInt(image_id_ColumnIndex);
            // Thumbnails store only IMAGE_ID, so a second query against the images table is needed
            // to get the full file path.
            lastImagePath = queryImagePath(image_id);
        }
    }

    /**
     * 根据类型在目录下创建新文件
     *
     * @param type 文件类型
     * @return 新文件
     */
    private File createMediaFile(int type) {
        // 1. Check that the SD card is mounted
        String path = Environment.getExternalStorageState();
        // Only MEDIA_REMOVED is rejected here. Other states, such as unmounted or read-only, go on
        // to the directory step, and a failure there also returns null.
        if (Environment.MEDIA_REMOVED.equals(path)) {
            Toast.makeText(getApplicationContext(), "oh,no, SD卡不存在", Toast.LENGTH_SHORT).show();
            return null;
        }
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "MyPictures");
        // 2.1 Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // 2.2 Create the storage directory
            if (!mediaStorageDir.mkdirs()) {
                Log.i("MyPictures", "创建图片存储路径目录失败");
                Log.i("MyPictures", "mediaStorageDir : "
                        + mediaStorageDir.getPath());
                // A null return makes savePicture show its own toast. In the SD-removed case
                // above, the user therefore sees two toasts.
                return null;
            }
        }
        // 3. Create a media file name
        String filepath = buildMediaPath(mediaStorageDir, type);
        // This only builds the File object. The file itself is created on disk later, when
        // savePicture opens a FileOutputStream on it.
        File mediaFile = new File(filepath);//文件路径
        return mediaFile;
    }

    private Camera openCamera() {//打开照相机
        Camera camera = null;
        try {
            // Camera.open() opens the first back-facing camera and returns null when the device
            // has none. It throws when the camera cannot be connected, for example when it is in
            // use, and that exception is caught here so null is returned.
            camera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    private void initViews() {//自定义界面渲染
        //设置标题
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setOnClickListener(new PhotoCloseListener(this));


        focusButton = (ImageView) findViewById(R.id.photo_focus);
        focusButton.setOnClickListener(this);

        previewView = (ImageView) findViewById(R.id.photo_preview);
        previewView.setOnClickListener(this);
        captureButton = (ImageView) findViewById(R.id.photo_capture);
        captureButton.setOnClickListener(this);

        //获取到最近的图片路径
        loadThumbnails();
        // no thumbnail found: nothing to show
        if (lastImagePath != null) {
            try {
                // decodeFile returns null when the path cannot be decoded, for example an empty
                // path; the view then falls back to loading the path as a URI.
                Bitmap bitmap = BitmapFactory.decodeFile(lastImagePath);
                if (bitmap == null) {
                    previewView.setImageURI(Uri.parse(lastImagePath));
                } else {
                    // The thumbnail is scaled to exactly 80x80 without keeping the aspect ratio,
                    // so a 4000x3000 photo is squeezed horizontally. The true flag turns on
                    // filtering.
                    Bitmap ThumbImage = Bitmap.createScaledBitmap(bitmap, 80, 80, true);
                    previewView.setImageBitmap(ThumbImage);
                }
            } catch (NumberFormatException ex) {
                previewView.setImageURI(Uri.parse(lastImagePath));
            }
        }


    }

    /**
     * 查询缩略图以获取图片地址
     */
    private void loadThumbnails() {
        // Must be set before queryImagePath runs, since queryImagePath queries through resolver.
        resolver = getContentResolver();
        String[] projection = {
                MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA
        };
        // Sorting by IMAGE_ID DESC is what lets loadImagePath read only the first row.
        Cursor cursor = resolver.query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Thumbnails.IMAGE_ID + " DESC"
        );
        // The cursor is closed here after loadImagePath has read it, and a null cursor leaves
        // lastImagePath null.
        if (cursor != null) {
            loadImagePath(cursor);
            cursor.close();
        }
    }

    /**
     * 保存图片
     */
    final void savePicture() {
        //图片保存
        File file = createMediaFile(photoType);
        // A null file means either the SD card was reported removed or the MyPictures directory
        // could not be created.
        if (file == null) {
            Toast.makeText(getApplicationContext(), "文件创建失败,请检查SD卡读写权限", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Log.i("MyPicture", "自定义相机图片路径:" + file.getPath());
            if (pictureData == null)
                Log.i("MyPicture", "自定义相机Buffer: null");
            else {
                try {
                    // Opening the stream creates the file, or truncates one that already has the
                    // same timestamped name.
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        fos.write(pictureData);
                    } finally {
                        // Closing in finally releases the stream even when write throws; an
                        // IOException from either step falls to the catch below.
                        fos.close();
                    }
                    // The success toast is reached only after both the write and the close have
                    // succeeded.
                    Toast.makeText(getApplicationContext(),
                            "图片保存路径：" + file.getPath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "文件创建失败,请检查SD卡读写权限", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // previewView also reports clicks here but matches no case, so tapping it does nothing.
        switch (v.getId()) {
            case R.id.photo_focus:
                surfaceView.autoFocus();//聚焦
                break;
            case R.id.photo_capture://拍照
                if (camera != null) {
                    // Shutter and raw callbacks are null, so only pictureCallback, as the JPEG
                    // callback, receives the picture data.
                    camera.takePicture(null, null, pictureCallback);
                }
                break;
        }
    }

    /**
     * The field initializer runs while the activity is being constructed, before onCreate, so the
     * callback is bound to this instance from the start.
     */
    private Camera.PictureCallback pictureCallback = new PictureTakenCallback(this);//自定义拍照监听回调


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_photo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause always nulls camera, so every resume opens it again.
        if (camera == null) {
            camera = openCamera();
        }
        // The preview is built with whatever openCamera returned, which may be null.
        surfaceView = new ICSurfaceView(getApplicationContext(), camera);//创建预览界面
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.photo_caramera_preview_fl);
        frameLayout.addView(surfaceView);//添加预览画面
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview is detached before the camera is released. Nulling it also lets the next
        // onResume build a new one.
        if (surfaceView != null) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.photo_caramera_preview_fl);
            frameLayout.removeView(surfaceView);
            surfaceView = null;
        }
        if (camera != null) {
            // Releasing the camera frees the device so that Camera.open can acquire it again on
            // the next resume, and other apps can use it meanwhile.
            camera.release();
            camera = null;
        }
    }


}
