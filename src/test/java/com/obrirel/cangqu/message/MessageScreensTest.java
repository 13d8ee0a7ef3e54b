/*
 * Drives the screens that a chat message opens. Pictures and files are written into the chat
 * storage directory from EMChatConfig and referred to by file URI, and that storage plays the
 * remote side. The picture is tested both from a received message and from a remote path alone.
 * The video and the file must be copied locally before the screen finishes and hands them on, and
 * a missing file must produce a toast. In the long-press test, ContextMenu's result is fed back by
 * hand into ChatActivity for copy and for delete.
 */
package com.obrirel.cangqu.message;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.easemob.chat.EMChatConfig;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.utils.photoview.PhotoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A chat message's own screens: a picture full size, a video, a file, and the long-press menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** A picture in the chat stand-in's storage, where a sender's upload puts it; answers its URL. */
    static String storedPicture(String name) throws Exception {
        // The storage URL's path is the directory; the 40 by 30 PNG is written there, and its file
        // URI is returned for use as a remote path.
        File file = new File(new File(Uri.parse(EMChatConfig.getInstance().getStorageUrl()).getPath()), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.toURI().toString();
    }

    /**
     * Writes the text as UTF-8 into the same storage directory and returns the file's URI, which
     * is used as a remote path.
     */
    static String storedFile(String name, String text) throws Exception {
        File file = new File(new File(Uri.parse(EMChatConfig.getInstance().getStorageUrl()).getPath()), name);
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file.toURI().toString();
    }

    @Test
    public void aReceivedPictureOpensFullSizeAndATapClosesIt() throws Exception {
        ChatTest.signIn("13912000011");
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
        message.setFrom("99990");
        message.addBody(new ImageMessageBody("received12.png", storedPicture("received12.png")));
        // Delivered as a received message rather than only saved.
        EMChatManager.getInstance().receiveMessage(message);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", "99990")).setup().get();
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        // The row is built once before waiting; after the status turns SUCCESS a fresh row is
        // built, and that row's image is the one clicked.
        list.getAdapter().getView(0, null, list);
        Wait.until(() -> message.status == EMMessage.Status.SUCCESS);
        ImageView image = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.msg_image);
        // The click listener may be missing at first, and a click before it exists would start
        // nothing.
        Wait.until(image::hasOnClickListeners);
        image.performClick();

        Intent next = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(ShowBigImage.class.getName(), next.getComponent().getClassName());
        ShowBigImage big = Robolectric.buildActivity(ShowBigImage.class, next).setup().get();
        PhotoView photo = (PhotoView) big.findViewById(R.id.image);
        Wait.until(() -> photo.getDrawable() != null);
        assertNotNull(photo.getDrawable());
        photo.performClick();
        // A tap on the full-size picture finishes the screen.
        assertTrue(big.isFinishing());
    }

    @Test
    public void aPictureNotOnThePhoneIsDownloadedForTheFullSizeScreen() throws Exception {
        // Only the remote path is given, so the screen has to download the picture before it can
        // show it.
        String remote = storedPicture("remote12.png");
        ShowBigImage big = Robolectric.buildActivity(ShowBigImage.class,
                new Intent().putExtra("remotepath", remote)).setup().get();
        // hasChanged is polled as the sign that the download is done; localPath must then name a
        // real file.
        Wait.until(() -> big.hasChanged);
        assertTrue(new File(big.localPath).isFile());
        assertNotNull(((PhotoView) big.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void aVideoIsDownloadedThenHandedToAPlayer() throws Exception {
        String remote = storedFile("clip12.mp4", "video");
        ShowVideoActivity video = Robolectric.buildActivity(ShowVideoActivity.class,
                new Intent().putExtra("remotepath", remote)).setup().get();
        // The screen finishes itself after the download and starts a viewer. The data of the
        // viewer's intent must point to a local copy with the same bytes.
        Wait.until(video::isFinishing);
        Intent play = Shadows.shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video", new String(Files.readAllBytes(new File(play.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void aFileIsDownloadedThenOpened() throws Exception {
        FileMessageBody body = new FileMessageBody("note12.txt", storedFile("note12.txt", "清单"));
        // The local URL is inside the app's cache directory; the download has to write the text
        // there.
        File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note12.txt");
        body.setLocalUrl(local.getAbsolutePath());
        ShowNormalFileActivity screen = Robolectric.buildActivity(ShowNormalFileActivity.class,
                new Intent().putExtra("msgbody", body)).setup().get();
        Wait.until(screen::isFinishing);
        Intent open = Shadows.shadowOf(screen).getNextStartedActivity();
        // The open intent's type is text/plain for this .txt file.
        assertEquals("text/plain", open.getType());
        assertEquals("清单", new String(Files.readAllBytes(local.toPath()), "UTF-8"));
    }

    @Test
    public void aFileThatIsNotThereSaysSo() throws Exception {
        // The remote URI points to no file, so the download fails; the screen still finishes, and
        // the latest toast carries the failure text.
        FileMessageBody body = new FileMessageBody("gone12.txt", "file:/nowhere/gone12.txt");
        body.setLocalUrl(new File(System.getProperty("java.io.tmpdir"), "gone12.txt").getAbsolutePath());
        ShowNormalFileActivity screen = Robolectric.buildActivity(ShowNormalFileActivity.class,
                new Intent().putExtra("msgbody", body)).setup().get();
        Wait.until(screen::isFinishing);
        assertEquals("下载文件失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLongPressMenuCopiesAndDeletesAText() throws Exception {
        ChatTest.signIn("13912000012");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", "99991")).setup().get();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("这件是明代的");
        chat.findViewById(R.id.chat_send).performClick();
        ListView list = (ListView) chat.findViewById(R.id.chat_list);

        ShadowActivity shadow = Shadows.shadowOf(chat);
        // A long press on the text starts ContextMenu as an activity; its intent is taken so the
        // menu can be built and its result routed back.
        list.getAdapter().getView(0, null, list).findViewById(R.id.msg_content).performLongClick();
        Intent menuIntent = shadow.getNextStartedActivity();
        ContextMenu menu = Robolectric.buildActivity(ContextMenu.class, menuIntent).setup().get();
        // Called directly with a null view, as a tap would call it, so the menu sets its result
        // code and intent.
        menu.copy(null);
        ShadowActivity menuShadow = Shadows.shadowOf(menu);
        // The result is handed back to the chat by hand, and the chat then puts the text on the
        // clipboard.
        shadow.receiveResult(menuIntent, menuShadow.getResultCode(), menuShadow.getResultIntent());
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("这件是明代的", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        list.getAdapter().getView(0, null, list).findViewById(R.id.msg_content).performLongClick();
        menuIntent = shadow.getNextStartedActivity();
        menu = Robolectric.buildActivity(ContextMenu.class, menuIntent).setup().get();
        menu.delete(null);
        menuShadow = Shadows.shadowOf(menu);
        shadow.receiveResult(menuIntent, menuShadow.getResultCode(), menuShadow.getResultIntent());
        // After the delete result reaches the chat, the adapter is empty.
        assertEquals(0, chat.messageAdapter.getCount());
    }
}
