package com.obrirel.cangqu.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.LabelsService;
import com.obrirel.cangqu.user.SignInTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Composing and sending a post from the main screen's publish tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Signs phone in, subscribes label 1 and opens the publish screen from the publish tab. */
    static PublishActivity openFromPublishTab(String phone) throws Exception {
        Intent main = SignInTest.signIn(phone);
        ProtocolManager.getInstance().getService(LabelsService.class).subscribeLabel(1, Wait.into(new Object[1]));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        activity.findViewById(R.id.main_tab_publish).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(PublishActivity.class, next).setup().get();
    }

    /** Taps the add-photo cell and the dialog's row (one: choose, two: take a photo). */
    static void addPhoto(PublishActivity publish, int row) {
        GridView grid = (GridView) publish.findViewById(R.id.publish_photo_grid);
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row == 1 ? R.id.cm_dialog_list_one : R.id.cm_dialog_list_two).performClick();
    }

    static void writeJpeg(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
        System.setProperty("cangqu.oss.dir", folder.newFolder("oss").getPath());
    }

    @Test
    public void aPhotoFromTheCameraTextAndLabelAreUploadedAndPosted() throws Exception {
        PublishActivity publish = openFromPublishTab("13908000001");
        ListView labels = (ListView) publish.findViewById(R.id.publish_label_list);
        Wait.until(() -> labels.getAdapter().getCount() > 0);
        labels.performItemClick(labels.getAdapter().getView(0, null, labels), 0, 0);
        ((EditText) publish.findViewById(R.id.publish_description)).setText("一只青花碗");

        addPhoto(publish, 2);
        Intent camera = Shadows.shadowOf(publish).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new File(output.getPath()));
        Shadows.shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(2, ((GridView) publish.findViewById(R.id.publish_photo_grid)).getAdapter().getCount());

        publish.findViewById(R.id.publish_submit).performClick();
        assertTrue(publish.isFinishing());
        File oss = new File(System.getProperty("cangqu.oss.dir"));
        Wait.until(() -> oss.list().length == 1);
        assertEquals(1, oss.list().length);
    }
}
