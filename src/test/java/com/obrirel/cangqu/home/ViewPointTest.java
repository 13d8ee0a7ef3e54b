/*
 * Builds a liked post across two accounts and checks the likers adapter. One user publishes; a
 * second user, in a fresh process, likes the post through lookGoodPublish, and the post detail is
 * then fetched so it carries the liker list. A LikeUserAdapter fed that list must report two rows.
 * Tapping the text in row 1 starts an intent that, opened as SpeculationListActivity, must list
 * the liker's nickname.
 */
package com.obrirel.cangqu.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.home.adapter.LikeUserAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.PublishDetailResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.user.SpeculationListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Viewpoints on a post: the count of its likers opens the users of that viewpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewPointTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void theLikersCountOpensTheirViewpointList() throws Exception {
        SignInTest.signIn("13907000601");
        int id = HomeFeedTest.publish("鸡血石", "");
        // The process is reset between the two sign-ins, so the liker acts as a user separate from
        // the publisher.
        TestServer.freshProcess();
        SignInTest.signIn("13907000602");
        String name = UserSession.getInstance().getUser().getNickName();
        PublishService service = ProtocolManager.getInstance().getService(PublishService.class);
        Object[] liked = new Object[1];
        service.lookGoodPublish(id, 0, Wait.<CommonResp>into(liked));
        // resultCode 0 marks a successful like. The detail is fetched only after this reply, so it
        // already includes the liker.
        assertEquals(0, ((CommonResp) Wait.until(liked)).resultCode);
        Object[] detail = new Object[1];
        service.getPublishDetail("", id, Wait.<PublishDetailResp>into(detail));
        CqPublishVOV2 publish = ((PublishDetailResp) Wait.until(detail)).getPublishDetail();

        // A bare Activity hosts the adapter, so the intent started by the tap can be read from its
        // shadow without opening the post page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LikeUserAdapter likers = new LikeUserAdapter(host);
        likers.setLikeData(publish.getGoodViewUserList(), publish);
        // With a single liker the adapter reports two rows, and the tap below targets the text
        // view of row 1.
        assertEquals(2, likers.getCount());
        View count = likers.getView(1, null, new FrameLayout(host));
        count.findViewById(R.id.home_like_item_text).performClick();
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        SpeculationListActivity list = Robolectric.buildActivity(SpeculationListActivity.class, intent).setup().get();
        ListView users = (ListView) list.findViewById(R.id.speculation_list);
        // The list fills after setup, so the test polls until its first row contains the liker's
        // nickname; the assertion then repeats that check.
        Wait.until(() -> users.getAdapter() != null && users.getAdapter().getCount() > 0
                && AppStart.texts(users.getAdapter().getView(0, null, users)).contains(name));
        assertTrue(AppStart.texts(users.getAdapter().getView(0, null, users)).contains(name));
    }
}
