/*
 * Drives the settings screen and the screens it opens under Robolectric. Each test signs in its
 * own phone number with openSettings, which goes from the main screen's mine tab into
 * UserSettingActivity, and then uses open to click through to one sub-screen. The checks look at
 * the widgets and also ask the server directly through the app's protocol services, so a result is
 * proven on both sides. Asynchronous replies are awaited with Wait, either on a one-slot Object
 * array that a callback fills or on a condition that is polled. The main field keeps the
 * MainActivity from openSettings so that the sign-out test can see it finish.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.BlackListResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.BlacklistService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.widget.SettingCustomTextView;
import com.umeng.fb.FeedbackActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The settings screen, reached from the mine tab, and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards; only the feedback test
     * uses it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set only by openSettings; in a test that never calls it, this keeps whatever an earlier
     * assignment left.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts after TestServer.freshProcess; each test
        // also uses a different phone number.
        TestServer.get();
        TestServer.freshProcess();
    }

    /**
     * Signs phone in, builds MainActivity from the sign-in intent, switches to the mine tab, then
     * taps the settings item and builds the activity that the tap started.
     */
    private UserSettingActivity openSettings(String phone) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, SignInTest.signIn(phone)).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        // Lets work posted by the tab switch run before the settings item is looked up in the
        // activity.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.setting_item).performClick();
        return Robolectric.buildActivity(UserSettingActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Taps itemId on from and asserts that the started intent names type before building it, so a
     * wrong navigation fails on the class name instead of a later cast; if nothing was started,
     * next is null and the test fails there.
     */
    private static <T extends Activity> T open(Activity from, int itemId, Class<T> type) {
        from.findViewById(itemId).performClick();
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Blocks one user through the service, removes that user from the blacklist screen by
     * long-press, and confirms on the server that the list is then empty.
     */
    @Test
    public void theBlacklistListsBlockedUsersAndRemovesOne() throws Exception {
        // The user to be blocked signs in first so its id and nickname can be read; openSettings
        // then signs in the second phone, which becomes the session user that does the blocking.
        SignInTest.signIn("13914000001");
        String blockedId = UserSession.getInstance().getUser().getUserId();
        String blockedName = UserSession.getInstance().getUser().getNickName();
        UserSettingActivity settings = openSettings("13914000002");
        Object[] added = new Object[1];
        ProtocolManager.getInstance().getService(BlacklistService.class)
                .moveToBlackList(blockedId, Wait.<CommonResp>into(added));
        assertEquals(0, ((CommonResp) Wait.until(added)).resultCode);

        UserBlackListActivity blacklist = open(settings, R.id.blackListItem, UserBlackListActivity.class);
        ListAdapter adapter = blacklist.listView.getAdapter();
        // Waits until the adapter and the laid-out list both hold two rows, so getChildAt(0)
        // returns a real row view.
        Wait.until(() -> adapter.getCount() == 2 && blacklist.listView.getChildCount() == 2);
        android.view.View row = blacklist.listView.getChildAt(0);
        assertEquals(blockedName, ((TextView) row.findViewById(R.id.nickname_view)).getText().toString());
        row.performLongClick();
        // The first entry of the dialog opened by the long-press is the one that removes the user.
        ShadowDialog.getLatestDialog().findViewById(R.id.cm_dialog_list_one).performClick();
        assertEquals("删除成功", Wait.dialogText("删除成功"));
        assertEquals(1, adapter.getCount());

        // Asks the server for the blacklist again, passing an empty string, to check that the
        // removal reached it and not only the adapter.
        Object[] list = new Object[1];
        ProtocolManager.getInstance().getService(BlacklistService.class)
                .getBlackList("", Wait.<BlackListResp>into(list));
        assertTrue(((BlackListResp) Wait.until(list)).getUserList().isEmpty());
    }

    /**
     * Each attempt enters an old password and the same new and confirm values, then checks the
     * dialog text that follows.
     */
    @Test
    public void changingThePasswordChecksTheOldOne() throws Exception {
        UserSettingActivity settings = openSettings("13914000003");
        UserChangePasswordActivity change = open(settings, R.id.changePasswordItem, UserChangePasswordActivity.class);
        // The attempts must stay in this order: a wrong old password fails, "pass123" (the
        // password signIn registers) succeeds and changes it to "newpass1", and "pass123" then
        // fails because it is no longer the current password.
        for (String[] attempt : new String[][]{{"wrong12", "修改失败"}, {"pass123", "修改成功"}, {"pass123", "修改失败"}}) {
            ((EditText) change.findViewById(R.id.change_password_old)).setText(attempt[0]);
            ((EditText) change.findViewById(R.id.change_password_new)).setText("newpass1");
            ((EditText) change.findViewById(R.id.change_password_confirm)).setText("newpass1");
            change.findViewById(R.id.change_password_submit).performClick();
            assertEquals(attempt[1], Wait.dialogText(attempt[1]));
            // Closes this attempt's dialog so the next attempt starts with no dialog left open.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void aboutShowsTheVersionAndChecksForAnUpdate() throws Exception {
        AboutActivity about = open(openSettings("13914000004"), R.id.accountAboutItem, AboutActivity.class);
        SettingCustomTextView version = (SettingCustomTextView) about.findViewById(R.id.setting_cq_version_id);
        // The version is shown in the right-hand text of the custom setting row.
        assertEquals("1.4.0", version.getRightTV().getText().toString());
        about.findViewById(R.id.setting_cq_update_id).performClick();
        assertEquals("藏友，当前已是最新版本！", Wait.dialogText("藏友，当前已是最新版本！"));
        about.findViewById(R.id.title_left_back).performClick();
        assertTrue(about.isFinishing());
    }

    /**
     * The cache row shows the size of the app's cache directory, and tapping it deletes the files.
     */
    @Test
    public void clearingTheCacheEmptiesItsFoldersAndBackCloses() throws Exception {
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        // The file is written before the settings screen is built, so the row can show its size:
        // 2048 bytes / 1024 gives "2.0KB".
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        UserSettingActivity settings = openSettings("13914000005");
        SettingCustomTextView item = (SettingCustomTextView) settings.findViewById(R.id.clearMemoryItem);
        assertEquals("2.0KB", item.getRightTV().getText().toString());
        item.performClick();
        assertFalse(cached.exists());
        assertEquals("0.0KB", item.getRightTV().getText().toString());
        settings.findViewById(R.id.title_left_back).performClick();
        assertTrue(settings.isFinishing());
    }

    /**
     * The system property names the directory where the feedback screen keeps sent texts, which
     * lets the test count and read them.
     */
    @Test
    public void feedbackOpensItsScreenAndKeepsASentTextButNotABlankOne() throws Exception {
        File kept = folder.newFolder("feedback");
        System.setProperty("cangqu.feedback.dir", kept.getPath());
        try {
            FeedbackActivity feedback = open(openSettings("13914000007"), R.id.feedbackItem, FeedbackActivity.class);
            EditText input = (EditText) feedback.findViewById(android.R.id.edit);
            input.setText("  ");
            feedback.findViewById(android.R.id.button1).performClick();
            // Text made only of spaces is not kept, so the folder stays empty.
            assertEquals(0, kept.list().length);
            input.setText("希望能按年代筛选");
            feedback.findViewById(android.R.id.button1).performClick();
            assertEquals("已发送", ShadowToast.getTextOfLatestToast());
            File[] sent = kept.listFiles();
            assertEquals(1, sent.length);
            assertEquals("希望能按年代筛选", new String(Files.readAllBytes(sent[0].toPath()), "UTF-8"));
        } finally {
            // Cleared in finally so the directory setting cannot reach later tests even when an
            // assertion fails.
            System.clearProperty("cangqu.feedback.dir");
        }
    }

    @Test
    public void signingOutEndsTheSessionAndOpensSignIn() throws Exception {
        UserSettingActivity settings = openSettings("13914000006");
        View signOut = settings.findViewById(R.id.switchAccountBtn);
        int[] at = new int[2];
        signOut.getLocationInWindow(at);
        // Requires the sign-out button to have a height and its bottom edge to lie inside the
        // decor view, so it is on screen and not pushed below it.
        assertTrue(signOut.getHeight() > 0
                && at[1] + signOut.getHeight() <= settings.getWindow().getDecorView().getHeight());
        signOut.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？",
                ((TextView) confirm.findViewById(R.id.dialog_confirm_text)).getText().toString());
        confirm.findViewById(R.id.dialog_confirm_confirm).performClick();
        // Waits, with a limit of 5000, for the activity that settings starts after the
        // confirmation.
        Intent next = com.obrirel.cangqu.AppStart.nextStarted(settings, 5000);
        assertEquals(MainLoginActivity.class.getName(), next.getComponent().getClassName());
        // After sign-out, the session user, the chat manager's current user and the "cqkey"
        // protocol header must all be cleared.
        assertNull(UserSession.getInstance().getUser());
        assertNull(EMChatManager.getInstance().getCurrentUser());
        assertNull(ProtocolManager.getInstance().getHeader("cqkey"));
        // The main screen opened by openSettings must close too, not only the settings screen.
        Wait.until(() -> main.isFinishing());
        assertTrue(main.isFinishing());
    }
}
