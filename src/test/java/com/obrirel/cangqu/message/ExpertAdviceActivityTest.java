/*
 * Checks that when a publisher asks another user for expert advice on a post, that user's
 * viewpoint and comment become the two rows of ExpertAdviceActivity. The test switches accounts
 * three times: it signs in the expert to learn his id, then the publisher to publish and ask, then
 * the expert again to vote and comment, and finally the publisher. The publisher opens the screen
 * with only the post's id and waits for its adapter to fill. Each server call goes through a
 * callback from Wait.into that fills a one-slot array, and Wait.until on that array returns what
 * the callback put there.
 */
package com.obrirel.cangqu.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqPublishVO;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.SignInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Expert advice on a post: the publisher asks a user for advice; that user's viewpoint and comment
 * on the post show on the post's expert advice screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertAdviceActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void theAdviceOfTheExpertsAskedShowsOnThePost() throws Exception {
        SignInTest.signIn("13911000041");
        // The id has to be read here, right after this sign-in, because the next sign-in replaces
        // the user that UserSession holds.
        String expertId = UserSession.getInstance().getUser().getUserId();
        SignInTest.signIn("13911000042");
        int publishId = NotificationActivityTest.publish("铜镜");
        PublishService publishes = ProtocolManager.getInstance().getService(PublishService.class);
        Object[] asked = new Object[1];
        // The experts go as one string; here it is the single id followed by "#". The resultCode
        // of 0 is what the test takes as a successful request.
        publishes.request4ExpertAdvice(publishId, expertId + "#", Wait.<CommonResp>into(asked));
        assertEquals(0, ((CommonResp) Wait.until(asked)).resultCode);

        MessageFragmentTest.signInAgain("13911000041");
        Object[] view = new Object[1];
        // The expert's viewpoint on the post; the vote row asserted at index 0 below is the text
        // this call leads to.
        ProtocolManager.getInstance().getService(PublishService.class).makeView(publishId, 1, Wait.<CommonResp>into(view));
        Wait.until(view);
        NotificationActivityTest.comment(publishId, "器型规整，包浆自然", "");
        MessageFragmentTest.signInAgain("13911000042");

        CqPublishVO post = new CqPublishVO();
        post.setPublishId(publishId);
        // Only publishId is set on the post, so the rows shown must come from loading by that id.
        ExpertAdviceActivity activity = Robolectric.buildActivity(ExpertAdviceActivity.class,
                new Intent().putExtra("expertAdviceDetail", post)).setup().get();
        // The rows load after setup returns, so the count is polled first. Index 0 is the vote and
        // index 1 the comment.
        Wait.until(() -> activity.adapter.getCount() == 2);
        assertEquals(2, activity.adapter.getCount());
        View vote = activity.adapter.getView(0, null, activity.listView);
        assertEquals("选择“看好”该宝贝", ((TextView) vote.findViewById(R.id.comment_content_use_text)).getText().toString());
        View comment = activity.adapter.getView(1, null, activity.listView);
        assertEquals("器型规整，包浆自然", ((TextView) comment.findViewById(R.id.comment_content_use_text)).getText().toString());
    }
}
