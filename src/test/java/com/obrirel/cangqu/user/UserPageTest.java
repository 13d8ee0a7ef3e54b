/*
 * Tests another user's page as seen by a second signed-in user. One account signs in and publishes
 * a post, then TestServer.freshProcess is called, and a second account signs in and opens
 * UserInfoActivity with the first user's id. Follow and unfollow are checked through the button
 * text and through the server via followed. The test also checks the picture viewer, the chat
 * intent and the report screen. otherUser and followed are package-level helpers built on
 * SignInTest and UserService.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.message.ChatActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.GetUserInfoResp;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Another user's page: their card and pictures, follow and unfollow, report, chat.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** Signs a user in and answers its id and nickname, then signs out (a fresh process). */
    static String[] otherUser(String phone) throws Exception {
        // The user's id and nickname are read from the session before freshProcess, because after
        // that call they are no longer read from the session.
        SignInTest.signIn(phone);
        String[] user = {UserSession.getInstance().getUser().getUserId(),
                UserSession.getInstance().getUser().getNickName()};
        TestServer.freshProcess();
        return user;
    }

    /**
     * Asks the server for the user's info and copies it into a User, whose isFollowed value is
     * returned.
     */
    static boolean followed(String userId) throws Exception {
        Object[] box = new Object[1];
        ProtocolManager.getInstance().getService(UserService.class).getUserInfo(userId, Wait.<GetUserInfoResp>into(box));
        com.obrirel.cangqu.protocol.mode.User user = new com.obrirel.cangqu.protocol.mode.User();
        user.cloneFromGetUserInfoResponse((GetUserInfoResp) Wait.until(box));
        return user.isFollowed();
    }

    @Test
    public void followUnfollowReportAndChatOnAnotherUsersPage() throws Exception {
        SignInTest.signIn("13913000010");
        OwnThingsTest.publish("一对青花碗");
        // Done inline instead of through otherUser, because the post must be published while this
        // user is still signed in, before freshProcess.
        String[] other = {UserSession.getInstance().getUser().getUserId(), UserSession.getInstance().getUser().getNickName()};
        TestServer.freshProcess();
        SignInTest.signIn("13913000011");
        // The page finds the user to show through this extra key.
        Intent intent = new Intent().putExtra("intent_name_user_id", other[0]);
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        TextView nickname = (TextView) page.findViewById(R.id.header_nickname);
        // The header fills in after the user info arrives, so the test waits for the expected
        // nickname before asserting it.
        Wait.until(() -> other[1].equals(nickname.getText().toString()));
        assertEquals(other[1], nickname.getText().toString());
        page.findViewById(R.id.img_note1).performClick();
        Intent pictures = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(com.obrirel.cangqu.widget.ImagePagerActivity.class.getName(), pictures.getComponent().getClassName());
        // The picture viewer gets the first image address of the published post.
        assertEquals("http://127.0.0.1/oss/pic.jpg", pictures.getStringArrayListExtra("image_urls").get(0));
        TextView follow = page.followButton;
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        // Waits until the button is clickable again before asking the server, so the server is not
        // checked while the follow tap is still being handled.
        Wait.until(() -> follow.isClickable());
        assertTrue(followed(other[0]));
        assertEquals("取消关注", follow.getText().toString());
        follow.performClick();
        Wait.until(() -> follow.isClickable());
        assertFalse(followed(other[0]));

        page.findViewById(R.id.tv_chat_about_oyster).performClick();
        Intent chat = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen is opened for the other user's id.
        assertEquals(other[0], chat.getStringExtra("userId"));

        page.findViewById(R.id.btn_more).performClick();
        // The first entry of the "more" dialog opens the report screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.cm_dialog_list_one).performClick();
        Intent reportIntent = Shadows.shadowOf(page).getNextStartedActivity();
        UserProsecuteActivity report = Robolectric.buildActivity(UserProsecuteActivity.class, reportIntent).setup().get();
        report.findViewById(R.id.prosecuteSubmitBtn).performClick();
        // Submitting with no reason chosen shows a toast and sends nothing.
        assertEquals("请选择举报理由！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        android.widget.ListView reasons = (android.widget.ListView) report.findViewById(R.id.reportReasonListView);
        Wait.until(() -> reasons.getAdapter().getCount() > 0);
        // Builds the row at position 1 from the adapter and taps its container to choose that
        // reason, then submits again and expects the success dialog.
        reasons.getAdapter().getView(1, null, reasons).findViewById(R.id.item_container).performClick();
        report.findViewById(R.id.prosecuteSubmitBtn).performClick();
        assertEquals("举报发送成功", Wait.dialogText("举报发送成功"));
    }
}
