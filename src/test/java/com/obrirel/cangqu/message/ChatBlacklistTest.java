/*
 * Exercises the chat blacklist against the chat SDK's contact manager. blockFromMenu opens the
 * chat menu and picks its third entry. After that, the other user must be on the blacklist, and a
 * received message must not reach the open chat. Unblocking goes through the mine tab, the
 * settings and the blacklist screen, where a long press and the dialog's first entry remove the
 * user; a message received after that must appear. A second test checks that blocking one's own id
 * leaves the blacklist empty once the progress dialog closes.
 */
package com.obrirel.cangqu.message;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.easemob.chat.EMContactManager;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.UserBlackListActivity;
import com.obrirel.cangqu.user.UserSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Blocking a user from the chat's menu, and unblocking on the settings' blacklist.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatBlacklistTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /**
     * Taps the chat menu and then the third entry of the dialog it shows; callers read the dialog
     * or progress that follows.
     */
    private static void blockFromMenu(ChatActivity chat) {
        chat.findViewById(R.id.chat_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cm_dialog_list_three).performClick();
    }

    @Test
    public void aBlockedUsersMessagesStayOutUntilUnblocked() throws Exception {
        // twoUsers answers the other user's id at index 0 and the signed-in main screen at index
        // 2.
        Object[] other = ChatTest.twoUsers("13912000021", "13912000022");
        String otherId = (String) other[0];
        MainActivity main = (MainActivity) other[2];
        ChatActivity chat = ChatTest.openChatFromUserPage(otherId);
        blockFromMenu(chat);
        assertEquals("加入黑名单成功", Wait.dialogText("加入黑名单成功"));
        assertTrue(EMContactManager.getInstance().getBlackListUsernames().contains(otherId));
        ChatTest.receive(otherId, "还在吗");
        // The message arrives while its sender is blocked, so the open chat's adapter must stay
        // empty.
        assertEquals(0, chat.messageAdapter.getCount());

        main.findViewById(R.id.main_tab_mine).performClick();
        // Running the main looper lets the tab switch finish before the setting item of the mine
        // tab is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.setting_item).performClick();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.blackListItem).performClick();
        UserBlackListActivity blacklist = Robolectric.buildActivity(UserBlackListActivity.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        ListView list = (ListView) blacklist.findViewById(R.id.blacklist_list);
        // The blacklist loads asynchronously, so the test waits for two child rows before it
        // long-presses the first one.
        Wait.until(() -> list.getChildCount() == 2);
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cm_dialog_list_one).performClick();
        assertEquals("删除成功", Wait.dialogText("删除成功"));
        assertFalse(EMContactManager.getInstance().getBlackListUsernames().contains(otherId));

        ChatTest.receive(otherId, "还在吗");
        // Once the user is off the blacklist, the same message is accepted, and the chat that
        // stayed open shows it as its only item.
        Wait.until(() -> chat.messageAdapter.getCount() == 1);
        assertEquals(1, chat.messageAdapter.getCount());
    }

    @Test
    public void oneCannotBlockOneself() throws Exception {
        ChatTest.signIn("13912000023");
        String myId = UserSession.getInstance().getUser().getUserId();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", myId)).setup().get();
        blockFromMenu(chat);
        // The latest dialog after the menu tap is taken as the progress dialog; once it closes,
        // blocking one's own id must have added nobody.
        Dialog progress = ShadowDialog.getLatestDialog();
        Wait.until(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        assertTrue(EMContactManager.getInstance().getBlackListUsernames().isEmpty());
    }
}
