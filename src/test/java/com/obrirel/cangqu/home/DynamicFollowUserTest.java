/*
 * Checks the screen of followed users: a first user publishes two posts, and a second user follows
 * the first through FollowService. The screen opened for the second user must then list exactly
 * one row, naming the first user. The row's picture slots are checked for which ones are shown.
 * Sign-in, publishing and following all go to the test server, and freshProcess is called between
 * the two users.
 */
package com.obrirel.cangqu.home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.FollowService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.SignInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the users one follows did: each followed user with the pictures of their latest posts.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicFollowUserTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void theFollowedUsersShowWithTheirPictures() throws Exception {
        SignInTest.signIn("13907000401");
        String followed = UserSession.getInstance().getUser().getUserId();
        String name = UserSession.getInstance().getUser().getNickName();
        // Picture urls point at the test server's /oss/b/ path, and several pictures are joined
        // with '#', so the second post carries two.
        String url = TestServer.get().url() + "/oss/b/";
        HomeFeedTest.publish("宣德炉", "", url + "a.jpg");
        HomeFeedTest.publish("砚台", "", url + "b.jpg#" + url + "c.jpg");

        TestServer.freshProcess();
        SignInTest.signIn("13907000402");
        // The one-slot box receives the follow response from the Wait.into callback, and
        // Wait.until(box) returns it; a resultCode of 0 is required.
        Object[] box = new Object[1];
        ProtocolManager.getInstance().getService(FollowService.class).followUser(followed, Wait.<CommonResp>into(box));
        assertEquals(0, ((CommonResp) Wait.until(box)).resultCode);

        // The screen is opened for the signed-in follower, whose id goes in as an int extra, with
        // 我 as the nickname extra.
        Intent intent = new Intent().putExtra("userId", Integer.parseInt(UserSession.getInstance().getUser().getUserId()))
                .putExtra("userNickName", "我");
        DynamicFollowUserActivity screen = Robolectric.buildActivity(DynamicFollowUserActivity.class, intent).setup().get();
        Wait.until(() -> screen.adapter.getCount() == 1);
        assertTrue(AppStart.texts(screen.getWindow().getDecorView()).contains("我关注的人"));
        ListView list = (ListView) screen.findViewById(R.id.contact_list);
        // The row is built straight from the adapter with the list as parent, so its texts and
        // picture slots can be read without laying out the list.
        View row = screen.adapter.getView(0, null, list);
        assertTrue(AppStart.texts(row).contains(name));
        // The first picture slot must be VISIBLE and the second INVISIBLE, which keeps its space,
        // rather than GONE.
        assertEquals(View.VISIBLE, row.findViewById(R.id.photo_1).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.photo_2).getVisibility());
    }
}
