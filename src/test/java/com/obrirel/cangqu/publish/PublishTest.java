/*
 * Drives composing and sending a post from the main screen's publish tab against the test server.
 * Its static helpers serve PhotoPickerTest and PhotoActivityTest too: openFromPublishTab signs in
 * and returns the composer's controller, composeWithACameraPhoto fills label, text and a camera
 * photo through addPhoto, and writeJpeg writes the small pictures all these tests use. The system
 * property cangqu.oss.dir names the folder uploaded files are counted in. setUp points that
 * property at a fresh temporary folder, and tearDown clears it and empties PublishManager's failed
 * list, since that list outlives each test.
 */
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
import com.obrirel.cangqu.protocol.PublishResp;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.service.LabelsService;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.utils.uploader.PublishManager;
import com.obrirel.cangqu.utils.uploader.PublishObject;
import com.obrirel.cangqu.user.SignInTest;

import org.junit.After;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Composing and sending a post from the main screen's publish tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Signs phone in, subscribes label 1 and opens the publish screen from the publish tab. */
    static ActivityController<PublishActivity> openFromPublishTab(String phone) throws Exception {
        // signIn returns the intent that starts the main screen as that user.
        Intent main = SignInTest.signIn(phone);
        // The subscription result goes into a throwaway array and is not awaited.
        ProtocolManager.getInstance().getService(LabelsService.class).subscribeLabel(1, Wait.into(new Object[1]));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        activity.findViewById(R.id.main_tab_publish).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // The controller is returned rather than the activity so callers can deliver new intents
        // to this same composer.
        return Robolectric.buildActivity(PublishActivity.class, next).setup();
    }

    /** Taps the add-photo cell and the dialog's row (one: choose, two: take a photo). */
    static void addPhoto(PublishActivity publish, int row) {
        GridView grid = (GridView) publish.findViewById(R.id.publish_photo_grid);
        // The add-photo cell is the grid's last item, so its index is the count minus one; with no
        // photos the grid holds just that cell, at 0.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Any row other than 1 taps the second dialog row.
        dialog.findViewById(row == 1 ? R.id.cm_dialog_list_one : R.id.cm_dialog_list_two).performClick();
    }

    static void writeJpeg(File file) throws Exception {
        // 40 by 30 pixels, compressed as JPEG at quality 90, which gives a small decodable
        // picture.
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

    @After
    public void tearDown() {
        System.clearProperty("cangqu.oss.dir");
        // The failed list outlives the test in PublishManager; later tests start without drafts.
        for (PublishObject draft : new ArrayList<PublishObject>(PublishManager.getInstance().getFailedList())) {
            PublishManager.getInstance().deleteFailedPublishObject(draft);
        }
    }

    /**
     * Picks the first label, types text and adds a photo taken with the camera app, which the
     * host plays: it writes a picture where the screen asked and answers OK.
     */
    static void composeWithACameraPhoto(PublishActivity publish, String text) throws Exception {
        ListView labels = (ListView) publish.findViewById(R.id.publish_label_list);
        // Labels arrive from the server asynchronously, and clicking before any row exists would
        // fail.
        Wait.until(() -> labels.getAdapter().getCount() > 0);
        labels.performItemClick(labels.getAdapter().getView(0, null, labels), 0, 0);
        ((EditText) publish.findViewById(R.id.publish_description)).setText(text);
        addPhoto(publish, 2);
        Intent camera = Shadows.shadowOf(publish).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Plays the camera app: the picture is written at the path of the EXTRA_OUTPUT uri the
        // screen asked for, then an OK result is delivered for that very intent.
        writeJpeg(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        Shadows.shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, null);
        // The taken photo plus the add cell.
        assertEquals(2, ((GridView) publish.findViewById(R.id.publish_photo_grid)).getAdapter().getCount());
    }

    @Test
    public void aPhotoFromTheCameraTextAndLabelAreUploadedAndPosted() throws Exception {
        PublishActivity publish = openFromPublishTab("13908000001").get();
        composeWithACameraPhoto(publish, "一只青花碗");
        publish.findViewById(R.id.publish_submit).performClick();
        // The screen finishes at once on submit; the upload and the post come afterwards, so the
        // toast is awaited.
        assertTrue(publish.isFinishing());
        Wait.until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        String[] uploaded = new File(System.getProperty("cangqu.oss.dir")).list();
        // Exactly one upload, from the one camera photo.
        assertEquals(1, uploaded.length);

        // The feed's first tab (every post) now starts with it.
        Object[] feed = new Object[1];
        ProtocolManager.getInstance().getService(PublishService.class).getPublish("1", "", "", "", Wait.<PublishResp>into(feed));
        CqPublishVOV2 post = ((PublishResp) Wait.until(feed)).getPublishList().get(0);
        assertEquals("一只青花碗", post.getDescription());
        assertEquals("瓷器", post.getCqLabelVOList().get(0).getLabelName());
        // The post's first image URL is expected to end in the uploaded file's name.
        assertTrue(post.getPubImageUrl().get(0).endsWith("/" + uploaded[0]));
    }

    @Test
    public void aFailedUploadSaysSoAndKeepsTheDraft() throws Exception {
        PublishActivity publish = openFromPublishTab("13908000002").get();
        composeWithACameraPhoto(publish, "上传不了的图");
        // The storage cannot write: its folder is a file.
        System.setProperty("cangqu.oss.dir", folder.newFile("not-a-folder").getPath() + "/x");

        publish.findViewById(R.id.publish_submit).performClick();
        Wait.until(() -> "发布失败，已保存草稿".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布失败，已保存草稿", ShadowToast.getTextOfLatestToast());
        List<PublishObject> drafts = UserSession.getInstance().loadFailedPublishes();
        // The newest draft is the last entry of the loaded list.
        assertEquals("上传不了的图", drafts.get(drafts.size() - 1).description);
    }

    @Test
    public void sendingWithoutALabelIsRefused() throws Exception {
        PublishActivity publish = openFromPublishTab("13908000003").get();
        ((EditText) publish.findViewById(R.id.publish_description)).setText("没有标签");
        publish.findViewById(R.id.publish_submit).performClick();
        assertEquals("请选择标签", Wait.dialogText("请选择标签"));
        // Refused: a dialog asks for a label and the composer stays open.
        assertFalse(publish.isFinishing());
    }
}
