/*
 * Checks picking pictures from albums into the post composer. PICTURES holds paths newest first,
 * and MediaStoreProvider, registered under the media authority, turns it into query results; setUp
 * fills it with three JPEGs in two folders. The test composes a post with a camera photo, opens
 * the photo wall from the add-photo dialog, switches to one album through the album list and picks
 * a picture. It delivers the wall's result as a new intent to the same composer, which must keep
 * its text and gain the picture before one is deleted again.
 */
package com.obrirel.cangqu.publish;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.imagepicker.ui.PhotoAlbumActivity;
import com.obrirel.imagepicker.ui.PhotoWallActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Picking pictures from the device's albums for a post.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /** The pictures the device's media store holds, newest first. */
    static final List<String> PICTURES = new ArrayList<String>();

    /** The device's media store on this host: its images table, from PICTURES. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        /**
         * Answers every query from PICTURES, without applying uri, selection or args: the _data
         * column gets the path and every other requested column gets the row index. A sortOrder
         * not ending in DESC reverses the newest-first list; a null one or one ending in DESC
         * keeps it. For example, with PICTURES [b, c, a], projection {_id, _data} and "date_added
         * ASC", the rows are (0, a), (1, c), (2, b).
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Copied so that reversing for an ascending order never reorders the shared PICTURES
            // list.
            List<String> rows = new ArrayList<String>(PICTURES);
            if (sortOrder != null && !sortOrder.endsWith("DESC")) {
                Collections.reverse(rows);
            }
            for (int i = 0; i < rows.size(); i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    row[c] = projection[c].equals("_data") ? rows.get(i) : (Object) i;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes change nothing: insert answers null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
        PICTURES.clear();
        // Listed newest first, so b.jpg is the newest picture; two files share the Camera folder
        // and one sits alone in Shop.
        for (String name : new String[]{"Camera/b.jpg", "Shop/c.jpg", "Camera/a.jpg"}) {
            File file = new File(folder.getRoot(), name);
            // The parent folder names are what the album list is expected to show, as the Camera
            // check below asserts.
            file.getParentFile().mkdirs();
            PublishTest.writeJpeg(file);
            PICTURES.add(file.getPath());
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Test
    public void picturesPickedFromAnAlbumGoToTheComposer() throws Exception {
        ActivityController<PublishActivity> publish = PublishTest.openFromPublishTab("13908000011");
        PublishTest.composeWithACameraPhoto(publish.get(), "一对青花碗");
        // Row one of the add-photo dialog is choose, which starts the photo wall read from
        // getNextStartedActivity below.
        PublishTest.addPhoto(publish.get(), 1);
        ActivityController<PhotoWallActivity> wall = Robolectric.buildActivity(PhotoWallActivity.class,
                Shadows.shadowOf(publish.get()).getNextStartedActivity()).setup();
        GridView grid = (GridView) wall.get().findViewById(R.id.photowall_grid);
        // All three pictures of the provider show before an album is chosen.
        assertEquals(3, grid.getAdapter().getCount());

        // The albums: all pictures, then each folder, newest first.
        ((Button) wall.get().findViewById(R.id.btn_Title_left)).performClick();
        PhotoAlbumActivity albums = Robolectric.buildActivity(PhotoAlbumActivity.class,
                Shadows.shadowOf(wall.get()).getNextStartedActivity()).setup().get();
        ListView list = (ListView) albums.findViewById(R.id.album_list);
        // Three rows: all pictures, then Camera and Shop.
        assertEquals(3, list.getAdapter().getCount());
        TextView name = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.album_item_name);
        assertEquals("Camera", name.getText().toString());
        // Selecting row 1 picks the Camera album; the album screen's next started intent goes back
        // to the existing wall through newIntent, so the same grid object is checked again.
        list.performItemClick(null, 1, 1);
        wall.newIntent(Shadows.shadowOf(albums).getNextStartedActivity());
        // Camera holds b.jpg and a.jpg.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Camera", ((TextView) wall.get().findViewById(R.id.txt_title)).getText().toString());

        String picked = (String) grid.getAdapter().getItem(0);
        grid.getAdapter().getView(0, null, grid).performClick();
        wall.get().findViewById(R.id.btn_Title_right).performClick();
        Intent done = Shadows.shadowOf(wall.get()).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), done.getComponent().getClassName());
        // Started with CLEAR_TOP, only a singleTop composer stays the one with the text and pictures.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, wall.get().getPackageManager().getActivityInfo(done.getComponent(), 0).launchMode);
        // Delivered as a new intent to the same composer, as a singleTop activity receives it,
        // instead of building a fresh one.
        publish.newIntent(done);
        GridView photos = (GridView) publish.get().findViewById(R.id.publish_photo_grid);
        // The camera photo, the picked picture and the trailing add cell; the picked one follows
        // the camera photo at position 1.
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(picked, ((Uri) photos.getAdapter().getItem(1)).getPath());
        assertEquals("一对青花碗", ((TextView) publish.get().findViewById(R.id.publish_description)).getText().toString());

        // Its delete mark asks first, then takes it out again.
        photos.getAdapter().getView(1, null, photos).findViewById(R.id.id_publish_item_delete_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
        // Back to the camera photo and the add cell.
        assertEquals(2, photos.getAdapter().getCount());
    }
}
