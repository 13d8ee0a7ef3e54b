/*
 * Builds two mutual follows and checks the contacts screen. friendOf signs in a new phone in a
 * fresh process, sets its nickname and follows the first user. That user then signs back in and
 * follows both in return. The list must hold the two friends in letter order with a letter header,
 * a touch on the side bar must move the selection, and a tap on a row must start the chat with
 * that friend's id and nickname.
 */
package com.obrirel.cangqu.message;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.FollowService;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.utils.SideBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/**
 * The contacts: the user's friends on the app (followed both ways), sorted by letter, with the
 * letter bar, and a tap opening the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** Signs up phone, names it and follows userId; answers its user id. */
    private static String friendOf(String userId, String phone, String name) throws Exception {
        // A fresh process before each sign-in keeps the friend's session apart from the first
        // user's.
        TestServer.freshProcess();
        SignInTest.signIn(phone);
        Object[] named = new Object[1];
        ProtocolManager.getInstance().getService(UserService.class).modifyNickName(name, Wait.<CommonResp>into(named));
        Wait.until(named);
        follow(userId);
        return UserSession.getInstance().getUser().getUserId();
    }

    private static void follow(String userId) throws Exception {
        Object[] followed = new Object[1];
        ProtocolManager.getInstance().getService(FollowService.class).followUser(userId, Wait.<CommonResp>into(followed));
        // followUser must answer resultCode 0; a failed follow stops the test here.
        assertEquals(0, ((CommonResp) Wait.until(followed)).resultCode);
    }

    @Test
    public void friendsAreSortedByLetterAndATapOpensTheChat() throws Exception {
        SignInTest.signIn("13912000031");
        String me = UserSession.getInstance().getUser().getUserId();
        String zhang = friendOf(me, "13912000032", "张藏友12");
        String li = friendOf(me, "13912000033", "李藏友12");
        // Back as the first user, following each friend makes their follow mutual.
        MessageFragmentTest.signInAgain("13912000031");
        follow(zhang);
        follow(li);

        AddressListActivity contacts = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        ListView list = (ListView) contacts.findViewById(R.id.address_list);
        Wait.until(() -> list.getAdapter().getCount() == 2);
        // 李 (L) sorts before 张 (Z), so 李藏友12 is row 0 and row 1 starts the Z section, whose letter
        // view shows Z.
        assertEquals("李藏友12", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.title)).getText().toString());
        assertEquals("Z", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_letter_black)).getText().toString());

        SideBar bar = (SideBar) contacts.findViewById(R.id.address_sidebar);
        // The touch point is the centre of slot 25 of the bar's equal slots: for a bar 520 pixels
        // high split into 26 slots, 520 × 25.5 / 26 = 510.
        float zRow = bar.getHeight() * 25.5f / SideBar.LETTERS.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, zRow, 0));
        // Touching that slot must move the list to the first row under Z, which is position 1.
        assertEquals(1, list.getSelectedItemPosition());

        list.getAdapter().getView(1, null, list).findViewById(R.id.rl_item).performClick();
        Intent chat = Shadows.shadowOf(contacts).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent must carry the friend's user id and nickname as extras.
        assertEquals(zhang, chat.getStringExtra("userId"));
        assertEquals("张藏友12", chat.getStringExtra("userNickName"));
    }
}
