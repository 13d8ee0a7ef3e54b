/*
 * Drives the camera screen under Robolectric. setUp resets the test server's process state and
 * writes one small JPEG into a temporary folder. It makes that JPEG the only entry of
 * PhotoPickerTest's shared picture list, serves the list through that class's media-store provider
 * and reports external storage as mounted. The test checks the preview surface and the thumbnail,
 * taps focus then capture, and expects exactly one file in Pictures/MyPictures with a toast naming
 * its path. It then finishes the screen from its title.
 */
package com.obrirel.cangqu.publish;

import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.widget.ICSurfaceView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The camera screen on the camera that Robolectric's host gives: a preview, the newest picture
 * of the media store as a thumbnail, and a capture saved under Pictures/MyPictures.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
        File newest = folder.newFile("newest.jpg");
        PublishTest.writeJpeg(newest);
        // PICTURES is static and shared with PhotoPickerTest, so it is cleared first to leave
        // newest.jpg as the only row the provider returns.
        PhotoPickerTest.PICTURES.clear();
        PhotoPickerTest.PICTURES.add(newest.getPath());
        // "media" is the MediaStore authority, so the screen's media-store queries reach this
        // provider.
        Robolectric.setupContentProvider(PhotoPickerTest.MediaStoreProvider.class, "media");
        // A device with its storage card in.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void aCaptureIsSavedAndCloseLeaves() throws Exception {
        PhotoActivity camera = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        FrameLayout preview = (FrameLayout) camera.findViewById(R.id.photo_caramera_preview_fl);
        assertTrue(preview.getChildAt(0) instanceof ICSurfaceView);
        assertNotNull(((ImageView) camera.findViewById(R.id.photo_preview)).getDrawable());

        camera.findViewById(R.id.photo_focus).performClick();
        camera.findViewById(R.id.photo_capture).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyPictures");
        // list() returns null when the folder was never created, so a capture that saved nothing
        // fails here with an exception rather than a wrong count.
        assertEquals(1, saved.list().length);
        assertEquals("图片保存路径：" + saved.listFiles()[0].getPath(), ShadowToast.getTextOfLatestToast());

        camera.findViewById(R.id.title_text).performClick();
        assertTrue(camera.isFinishing());
    }
}
