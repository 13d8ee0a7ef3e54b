/*
 * Covers the message tab of MainActivity. A follow by a second account gives the first account one
 * unread notification, and a locally saved chat message gives it one conversation. The test checks
 * the counts on the rows, the tab badge, the conversation row's title and unread count, and the
 * search filter, including a conversation added after a search. It also checks that the
 * notification row opens NotificationActivity. The helpers signInAgain and follow are shared with
 * other test classes in this package.
 */
package com.obrirel.cangqu.message;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.FollowService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.MainLoginActivity;
import com.obrirel.cangqu.user.NewLoginActivity;
import com.obrirel.cangqu.user.SignInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/**
 * The message tab: the server's unread counts on its rows and the tab's badge, the chat
 * conversations with their unread counts and the search over them, and a row opening its list.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** Signs an account already registered (password "pass123") in again on the sign-in screen. */
    public static Intent signInAgain(String phone) throws Exception {
        // The process is reset first, so the sign-in starts with no session left from the account
        // before.
        TestServer.freshProcess();
        MainLoginActivity main = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        // The phone button starts NewLoginActivity, and that started intent is used to build the
        // login screen.
        main.findViewById(R.id.main_login_phone_button).performClick();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.new_login_account_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.new_login_password_edit)).setText("pass123");
        login.findViewById(R.id.new_login_login_button).performClick();
        // Returns the intent that the login starts next; the test below builds MainActivity from
        // it.
        return AppStart.nextStarted(login, 5000);
    }

    /** The signed-in user follows the user userId through the app's FollowService. */
    public static void follow(String userId) throws Exception {
        Object[] box = new Object[1];
        ProtocolManager.getInstance().getService(FollowService.class).followUser(userId, Wait.<CommonResp>into(box));
        // A resultCode of 0 is taken as success.
        assertEquals(0, ((CommonResp) Wait.until(box)).resultCode);
    }

    @Test
    public void theTabShowsUnreadCountsAndConversationsAndOpensTheLists() throws Exception {
        SignInTest.signIn("13911000001");
        String userId = UserSession.getInstance().getUser().getUserId();
        // The second account follows the first, which is what gives the first account its one
        // unread notification.
        SignInTest.signIn("13911000002");
        follow(userId);
        Intent mainIntent = signInAgain("13911000001");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        MainActivity main = controller.get();
        // A received text saved straight into the chat manager. The nickname attribute is what the
        // row shows as its title.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("13911000002");
        message.addBody(new TextMessageBody("你好"));
        message.setAttribute("fromUserNickname", "藏友乙");
        EMChatManager.getInstance().saveMessage(message);

        main.findViewById(R.id.main_tab_msg).performClick();
        // The root view reaches the other widgets of the tab that the conversation list sits in.
        View tab = main.findViewById(R.id.message_conversation_list).getRootView();
        TextView count = (TextView) tab.findViewById(R.id.message_notification_count);
        Wait.until(() -> "1".equals(count.getText().toString()));
        assertEquals("1", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        // There are no comments, so the comment count stays hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.message_comment_count).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_msg_badge).getVisibility());

        ListView conversations = (ListView) tab.findViewById(R.id.message_conversation_list);
        assertEquals(1, conversations.getAdapter().getCount());
        View row = conversations.getAdapter().getView(0, null, conversations);
        assertEquals("藏友乙", ((TextView) row.findViewById(R.id.cart_item_title_text)).getText().toString());
        // The state text of the row carries the conversation's unread count of 1.
        assertEquals("1", ((TextView) row.findViewById(R.id.cart_item_state_text)).getText().toString());

        EditText search = (EditText) tab.findViewById(R.id.message_search);
        // No conversation matches this text, so the filter empties the list.
        search.setText("13800");
        Wait.until(() -> conversations.getAdapter().getCount() == 0);
        assertEquals(0, conversations.getAdapter().getCount());
        search.setText("");
        Wait.until(() -> conversations.getAdapter().getCount() == 1);
        assertEquals(1, conversations.getAdapter().getCount());
        // A conversation that arrives after a search is found by the next one.
        EMMessage later = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        later.setFrom("13911000003");
        later.addBody(new TextMessageBody("在吗"));
        EMChatManager.getInstance().saveMessage(later);
        // Pausing and resuming refreshes the tab, so the conversation saved after the earlier
        // search is in the data the next search filters.
        controller.pause().resume();
        search.setText("13911000003");
        Wait.until(() -> conversations.getAdapter().getCount() == 1);
        // The adapter's items are EMConversation objects, and the user name is the sender set
        // above.
        assertEquals("13911000003", ((EMConversation) conversations.getAdapter().getItem(0)).getUserName());

        tab.findViewById(R.id.message_notification_row).performClick();
        assertEquals(NotificationActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
