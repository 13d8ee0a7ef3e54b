/*
 * Opens the photo wall for a tapped album row, bringing an existing instance forward, and tells it
 * what to show through a code extra.
 */
package com.obrirel.imagepicker.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrirel.imagepicker.model.AlbumFolder;

import java.util.ArrayList;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoAlbumActivity activity;
    final ArrayList folders;
    AlbumItemClickListener(PhotoAlbumActivity activity, ArrayList arraylist) {
        this.activity = activity;
        folders = arraylist;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent(activity, PhotoWallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Row 0 stands for all recent images, so it sends code 200 and no folder path;
        // PhotoWallActivity.onNewIntent reads these codes.
        if (i == 0) {
            intent.putExtra("code", 200);
        } else {
            intent.putExtra("code", 100);
            // The list is raw, so each element is cast to AlbumFolder; index i must follow the
            // adapter's row order.
            intent.putExtra("folderPath", (((AlbumFolder) folders.get(i))).getPath());
        }
        activity.startActivity(intent);
    }
}
