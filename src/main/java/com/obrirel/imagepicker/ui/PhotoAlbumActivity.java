package com.obrirel.imagepicker.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.discovery.CollectionAskActivity;
import com.obrirel.cangqu.discovery.RequestAppreciateActivity;
import com.obrirel.cangqu.publish.PublishActivity;
import com.obrirel.imagepicker.loader.ImageLoader2;
import com.obrirel.imagepicker.model.AlbumFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists the gallery's image folders for the photo wall. Row 0 is the all-photos entry built from
 * the wall's first "latest" extras; the other rows are folders, newest first. Picking a row brings
 * the wall back with that folder; going back leaves the picker for the caller named by EXTRA_FROM.
 */
public class PhotoAlbumActivity extends CangquBaseActivity {

    private ListView albumList;
    private ArrayList<AlbumFolder> folders = new ArrayList<AlbumFolder>();
    private String fromActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);

        fromActivity = getIntent().getStringExtra(PhotoWallActivity.EXTRA_FROM);

        TextView titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText(R.string.select_album);
        Button leftButton = (Button) findViewById(R.id.btn_Title_left);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new AlbumBackClickListener(this));

        // The wall sends these only with its first opening, when this activity is created.
        int latestCount = getIntent().getIntExtra("latest_count", 0);
        String latestFirstImage = getIntent().getStringExtra("latest_first_img");
        folders.add(new AlbumFolder(null, getString(R.string.album), latestFirstImage, latestCount));
        folders.addAll(loadFolders());

        albumList = (ListView) findViewById(R.id.album_list);
        albumList.setAdapter(new AlbumFolderAdapter(this, folders));
        albumList.setOnItemClickListener(new AlbumItemClickListener(this, folders));
    }

    /**
     * Groups the gallery's jpg, jpeg and png images by their directory. Folders are ordered by
     * their newest image, which is also the cover. Returns an empty list when the query fails.
     */
    private ArrayList<AlbumFolder> loadFolders() {
        ArrayList<AlbumFolder> result = new ArrayList<AlbumFolder>();
        ContentResolver resolver = getContentResolver();
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = resolver.query(
                imageUri,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpg", "image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return result;
        }
        // Insertion order keeps folders in the order of their newest image.
        Map<String, String> covers = new LinkedHashMap<String, String>();
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        while (cursor.moveToNext()) {
            String imagePath = cursor.getString(0);
            if (imagePath == null) {
                continue;
            }
            File parent = new File(imagePath).getParentFile();
            if (parent == null) {
                continue;
            }
            String folderPath = parent.getAbsolutePath();
            if (!covers.containsKey(folderPath)) {
                covers.put(folderPath, imagePath);
                counts.put(folderPath, 0);
            }
            counts.put(folderPath, counts.get(folderPath) + 1);
        }
        cursor.close();
        for (Map.Entry<String, String> entry : covers.entrySet()) {
            String folderPath = entry.getKey();
            String name = folderPath.substring(folderPath.lastIndexOf(File.separator) + 1);
            result.add(new AlbumFolder(folderPath, name, entry.getValue(), counts.get(folderPath)));
        }
        return result;
    }

    /**
     * Leaves the picker without a selection: the caller named by EXTRA_FROM is brought back with
     * REQUEST_CODE_EMPTY, and the picker activities above it are cleared.
     */
    final void goBack() {
        Intent intent = new Intent();
        if ("CollectionAskActivity".equals(fromActivity)) {
            intent.setClass(this, CollectionAskActivity.class);
        } else if ("RequestAppreciateActivity".equals(fromActivity)) {
            intent.setClass(this, RequestAppreciateActivity.class);
        } else {
            intent.setClass(this, PublishActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("code", PhotoWallActivity.REQUEST_CODE_EMPTY);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The wall's back key opens this list, so back here leaves the picker.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rows of the folder list: cover image, folder name and image count.
     */
    static class AlbumFolderAdapter extends BaseAdapter {
        private final Context context;
        private final ArrayList<AlbumFolder> folders;

        AlbumFolderAdapter(Context context, ArrayList<AlbumFolder> folders) {
            this.context = context;
            this.folders = folders;
        }

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Object getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FolderHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.photo_album_item, parent, false);
                holder = new FolderHolder();
                holder.coverView = (ImageView) convertView.findViewById(R.id.album_item_cover);
                holder.nameView = (TextView) convertView.findViewById(R.id.album_item_name);
                holder.countView = (TextView) convertView.findViewById(R.id.album_item_count);
                convertView.setTag(holder);
            } else {
                holder = (FolderHolder) convertView.getTag();
            }
            AlbumFolder folder = folders.get(position);
            holder.nameView.setText(folder.getName());
            holder.countView.setText(folder.getImageCount() + "张");
            String cover = folder.getFirstImagePath();
            holder.coverView.setTag(cover);
            if (cover != null) {
                ImageLoader2.getInstance().display(4, cover, holder.coverView);
            } else {
                holder.coverView.setImageDrawable(null);
            }
            return convertView;
        }
    }

    static class FolderHolder {
        ImageView coverView;
        TextView nameView;
        TextView countView;
    }
}
