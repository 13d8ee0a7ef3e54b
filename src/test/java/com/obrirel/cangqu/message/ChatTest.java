/*
 * Covers one-to-one chat through the chat SDK, with shared helpers used by other message tests.
 * twoUsers signs in two accounts in separate fresh processes and returns the second one's main
 * screen. openChatFromUserPage reaches the chat the way a user would, and receive injects incoming
 * messages. The tests send a text with a smiley, receive in an open chat and in the message tab,
 * record and send a voice note, and check that blank input is refused.
 */
package com.obrirel.cangqu.message;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.user.UserInfoActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Chatting with a user: opened from the user's page, a text with a smiley and a voice note sent,
 * a message received in the open conversation and in the message tab with its unread count.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** Signs in on the sign-in screen and opens the main screen it leads to. */
    static MainActivity signIn(String phone) throws Exception {
        // SignInTest.signIn returns the intent the sign-in flow starts, and the main screen is
        // built from that intent.
        return Robolectric.buildActivity(MainActivity.class, SignInTest.signIn(phone)).setup().get();
    }

    /** Signs in other, then me; answers other's user id and name, and my main screen. */
    static Object[] twoUsers(String other, String me) throws Exception {
        signIn(other);
        String otherId = UserSession.getInstance().getUser().getUserId();
        String otherName = UserSession.getInstance().getUser().getNickName();
        // Resetting the process before the second sign-in replaces the first user's session, so
        // the returned main screen belongs to me while otherId and otherName keep the first user's
        // values.
        TestServer.freshProcess();
        return new Object[]{otherId, otherName, signIn(me)};
    }

    /** Opens the chat with userId from the user's page, as a user taps its message button. */
    static ChatActivity openChatFromUserPage(String userId) throws Exception {
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("intent_name_user_id", userId)).setup().get();
        Intent[] next = new Intent[1];
        // The user page may not be ready for the first tap, so each poll taps the message button
        // and checks for a started activity until one appears; the chat is then built from that
        // intent.
        Wait.until(() -> {
            page.findViewById(R.id.tv_chat_about_oyster).performClick();
            next[0] = Shadows.shadowOf(page).getNextStartedActivity();
            return next[0] != null;
        });
        return Robolectric.buildActivity(ChatActivity.class, next[0]).setup().get();
    }

    /**
     * Injects an incoming text from the given id into the chat SDK. The nickname attribute is set
     * to 藏友 plus the id, and the message tab test expects that as the conversation title.
     */
    static void receive(String from, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.setAttribute("fromUserNickname", "藏友" + from);
        message.addBody(new TextMessageBody(text));
        EMChatManager.getInstance().receiveMessage(message);
    }

    @Test
    public void aTextWithASmileyIsSentAndAReceivedMessageShows() throws Exception {
        Object[] other = twoUsers("13912000001", "13912000002");
        ChatActivity chat = openChatFromUserPage((String) other[0]);
        // The chat title must show the other user's nickname, which is index 1 of twoUsers's
        // answer.
        assertEquals(other[1], ((TextView) chat.findViewById(R.id.chat_title)).getText().toString());

        chat.findViewById(R.id.chat_expression_normal).performClick();
        ViewPager pager = (ViewPager) chat.findViewById(R.id.chat_expression_pager);
        // The smiley pager fills its pages after the panel opens, so the test waits for a first
        // page before taking its grid.
        Wait.until(() -> pager.getChildCount() > 0);
        GridView grid = (GridView) pager.getChildAt(0);
        ((EditText) chat.findViewById(R.id.chat_input)).setText("你好");
        // Clicking grid position 1 adds that smiley's code after the typed text, and the sent body
        // below must read 你好[:D].
        grid.performItemClick(null, 1, 1);
        chat.findViewById(R.id.chat_send).performClick();
        Wait.until(() -> chat.messageAdapter.getCount() == 1);

        EMMessage sent = chat.messageAdapter.getItem(0);
        assertEquals("你好[:D]", ((TextMessageBody) sent.getBody()).getMessage());
        // A sent message with status SUCCESS shows no progress spinner in its row, and sending
        // clears the input box.
        assertEquals(EMMessage.Status.SUCCESS, sent.status);
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.msg_progress).getVisibility());
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());

        receive((String) other[0], "在吗");
        Wait.until(() -> chat.messageAdapter.getCount() == 2);
        assertEquals("在吗", ((TextMessageBody) chat.messageAdapter.getItem(1).getBody()).getMessage());
        // A message received while its conversation is open counts as read at once, so the unread
        // count stays 0.
        assertEquals(0, chat.conversation.getUnreadMsgCount());
    }

    @Test
    public void aMessageReceivedOutsideTheChatShowsInTheMessageTabWithItsCount() throws Exception {
        Object[] other = twoUsers("13912000003", "13912000004");
        MainActivity main = (MainActivity) other[2];
        // Both messages come from the same sender, so the tab lists one conversation row with an
        // unread badge of 2.
        receive((String) other[0], "看看这件");
        receive((String) other[0], "怎么样");
        main.findViewById(R.id.main_tab_msg).performClick();
        ListView list = (ListView) main.findViewById(R.id.message_conversation_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("2", ((TextView) row.findViewById(R.id.cart_item_state_text)).getText().toString());
        assertEquals("藏友" + other[0], ((TextView) row.findViewById(R.id.cart_item_title_text)).getText().toString());

        // Tapping the row starts the chat for that conversation; it loads both messages, and the
        // SDK-wide unread count drops to 0.
        list.performItemClick(row, 0, 0);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertEquals(2, chat.messageAdapter.getCount());
        assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());
    }

    @Test
    public void aVoiceNoteHeldAndReleasedIsSent() throws Exception {
        signIn("13912000006");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", "99998")).setup().get();
        // Voice mode shows the hold-to-speak button; ACTION_DOWN on it starts recording and shows
        // the recording overlay.
        chat.findViewById(R.id.chat_mode_voice).performClick();
        View speak = chat.findViewById(R.id.chat_press_to_speak);
        assertEquals(View.VISIBLE, speak.getVisibility());
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_record_layout).getVisibility());
        // The microphone's bytes, which the platform's recorder writes on a device.
        Files.write(new File(chat.voiceRecorder.getVoiceFilePath()).toPath(), new byte[]{'#', '!', 'A', 'M', 'R'});
        // The press is held for over a second, and the row below must then read 1" as the note's
        // length.
        Thread.sleep(1100);
        // ACTION_UP ends the recording and sends it, so the adapter holds one VOICE message at
        // once, with no wait.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));

        assertEquals(1, chat.messageAdapter.getCount());
        EMMessage voice = chat.messageAdapter.getItem(0);
        assertEquals(EMMessage.Type.VOICE, voice.getType());
        assertEquals(EMMessage.Status.SUCCESS, voice.status);
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1\"", ((TextView) row.findViewById(R.id.msg_content)).getText().toString());
    }

    @Test
    public void blankTextIsNotSent() throws Exception {
        signIn("13912000005");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", "99999")).setup().get();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("   ");
        // Input of only spaces is refused: nothing reaches the adapter and the SDK holds no
        // conversation at all.
        chat.findViewById(R.id.chat_send).performClick();
        assertEquals(0, chat.messageAdapter.getCount());
        assertTrue(EMChatManager.getInstance().getAllConversations().isEmpty());
    }
}
