/*
 * Signs in, publishes one post, opens the mine tab on MainActivity and checks the user card
 * against the session user. It then taps each entry in turn and checks the screen each one starts.
 * The published post makes the images layout visible and hides the empty hint. UserPublishCenter
 * is reached from two places and is told apart only by its "type" extra.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.widget.TextView;

import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/**
 * The mine tab: the signed-in user's card from the server, and its ways into other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void theMineTabShowsTheUsersCardAndOpensItsScreens() throws Exception {
        // signIn returns the intent MainActivity is built with below.
        Intent next = SignInTest.signIn("13913000001");
        // One post exists before the tab loads, so the images layout can appear and the empty hint
        // is hidden.
        OwnThingsTest.publish("一只青花盘");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        String nickName = UserSession.getInstance().getUser().getNickName();
        TextView nickname = (TextView) main.findViewById(R.id.nickname);
        // Waits for the nickname and the fans count together, so the asserts below read loaded
        // values and not what the layout showed before.
        Wait.until(() -> nickName.equals(nickname.getText().toString())
                && "0".equals(((TextView) main.findViewById(R.id.fans_count)).getText().toString()));
        assertEquals(nickName, nickname.getText().toString());
        assertEquals("藏趣号：" + UserSession.getInstance().getUser().getCqId(),
                ((TextView) main.findViewById(R.id.cq_id)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.fans_count)).getText().toString());
        Wait.until(() -> main.findViewById(R.id.images_layout).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, main.findViewById(R.id.empty_hint).getVisibility());
        main.findViewById(R.id.publish_layout).performClick();
        // getNextStartedActivity takes the oldest intent not yet read, so each check below sees
        // only the screen started by the click just before it.
        Intent posts = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(UserPublishCenter.class.getName(), posts.getComponent().getClassName());
        // The posts entry passes type "7"; the works entry further down passes "6".
        assertEquals("7", posts.getStringExtra("type"));

        main.findViewById(R.id.user_card).performClick();
        Intent page = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
        // The user card opens the user page for the session's own user id.
        assertEquals(UserSession.getInstance().getUser().getUserId(), page.getStringExtra("intent_name_user_id"));
        UserInfoActivity own = Robolectric.buildActivity(UserInfoActivity.class, page).setup().get();
        // On one's own page the follow button reads 编辑资料 and opens the profile editor.
        assertEquals("编辑资料", own.followButton.getText().toString());
        own.followButton.performClick();
        assertEquals(UserProfileActivity.class.getName(),
                Shadows.shadowOf(own).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.fans_layout).performClick();
        assertEquals(FansListActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Tapping the fans count itself leads to the same list as tapping the fans layout around
        // it.
        main.findViewById(R.id.fans_count).performClick();
        assertEquals(FansListActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.following_count).performClick();
        assertEquals(FollowingsListActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.works_item).performClick();
        Intent works = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(UserPublishCenter.class.getName(), works.getComponent().getClassName());
        assertEquals("6", works.getStringExtra("type"));
    }
}
