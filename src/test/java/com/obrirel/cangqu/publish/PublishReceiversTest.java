/*
 * Checks that the own-posts list follows the publishChanged and deletePublishAction broadcasts. A
 * signed-in user creates one post through the publish service, whose response supplies the post
 * object, and the test waits until UserPublishCenter, opened with type 7, shows that post. It then
 * broadcasts the post marked as collected and waits for the adapter's copy to turn collected. Next
 * it broadcasts the post's deletion and waits for the list to empty. Last, it destroys the
 * activity and checks that neither action still has a registered receiver.
 */
package com.obrirel.cangqu.publish;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.NewPublishResp;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.user.UserPublishCenter;
import com.obrirel.cangqu.home.adapter.PublishRecyclerAdapter;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The publish broadcasts tell one's publish list of a post changed and of a post deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishReceiversTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void theOwnPostsListFollowsChangesAndDeletes() throws Exception {
        SignInTest.signIn("13908000021");
        Object[] sent = new Object[1];
        // The response lands in sent[0], and Wait.until(sent) returns it once it is there.
        ProtocolManager.getInstance().getService(PublishService.class).createNewPublish("1", "旧描述", "1", "", "瓷器", "", 0, Wait.<NewPublishResp>into(sent));
        NewPublishResp post = (NewPublishResp) Wait.until(sent);
        ActivityController<UserPublishCenter> controller = Robolectric.buildActivity(UserPublishCenter.class,
                new Intent().putExtra("type", "7")).setup();
        UserPublishCenter center = controller.get();
        RecyclerView list = (RecyclerView) center.findViewById(R.id.user_publish_center_recycle_view);
        // The list loads asynchronously, so its count is awaited before it is asserted.
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // The broadcasts that the post's more sheet (UserShareActivity) sends when it was
        // collected, then deleted.
        CqPublishVOV2 changed = post.resultMap;
        changed.setIsCollected(true);
        center.sendBroadcast(new Intent("publishChanged").putExtra("publishDetail", changed));
        List<CqPublishVOV2> shown = ((PublishRecyclerAdapter) list.getAdapter()).publishes;
        // The receiver runs later, so the collected flag is polled on the adapter's own publishes
        // list.
        Wait.until(() -> shown.get(0).getIsCollected());
        assertTrue(shown.get(0).getIsCollected());
        center.sendBroadcast(new Intent("deletePublishAction").putExtra("publishDetail", changed));
        Wait.until(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());

        // Closing the list lets go of both receivers.
        controller.pause().stop().destroy();
        assertFalse(Shadows.shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("publishChanged")));
        assertFalse(Shadows.shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("deletePublishAction")));
    }
}
