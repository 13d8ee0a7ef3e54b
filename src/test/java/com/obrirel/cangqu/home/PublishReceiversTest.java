/*
 * Checks that screens already open react to changes made elsewhere. The feed's scroll listener
 * hides and shows the home title, and a post queued through PublishManager appears on an open
 * label page. Collecting and deleting from the share sheet update the feed, the label page and the
 * detail together. The main screen, the label page and the detail stay open across the steps, so
 * each later assertion reads lists filled earlier.
 */
package com.obrirel.cangqu.home;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.user.UserShareActivity;
import com.obrirel.cangqu.utils.uploader.PublishManager;
import com.obrirel.cangqu.utils.uploader.PublishObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The lists follow what happens elsewhere: scrolling the feed hides and shows the title bar, a new
 * post refreshes the label page, a collected post is updated and a deleted one removed in the feed,
 * the label page and the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishReceiversTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void theListsFollowNewChangedAndDeletedPosts() throws Exception {
        Intent mainIntent = SignInTest.signIn("13907000701");
        // Label 6 is this test's own: the stand-in is shared by the test classes.
        int id = HomeFeedTest.publish("汝窑洗", "6");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        PublishListFragment feed = HomeFeedTest.home(main).tabFragment1;
        // Later steps read feed index 0 as this post, so the wait needs it at the head of the
        // feed.
        Wait.until(() -> !feed.adapter.publishes.isEmpty() && feed.adapter.publishes.get(0).getPublishId() == id);
        // The scroll listener is called directly: scrolling up hides the title and scrolling down
        // shows it again.
        feed.scrollListener.onScrollUp();
        Wait.until(() -> HomeFeedTest.home(main).titleLayout.getVisibility() == View.GONE);
        feed.scrollListener.onScrollDown();
        Wait.until(() -> HomeFeedTest.home(main).titleLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, HomeFeedTest.home(main).titleLayout.getVisibility());
        HomeLabelDetailActivity label = Robolectric.buildActivity(HomeLabelDetailActivity.class,
                new Intent().putExtra("labelDetail", LabelPageTest.labelOf(id))).setup().get();
        // The label page opened for label 6 starts with this post only.
        Wait.until(() -> label.publishes.size() == 1);

        PublishObject another = new PublishObject();
        another.type = "1";
        another.description = "钧窑盘";
        another.labelId = "6";
        another.labelName = "木器";
        // Only type, description and label are filled in before the object is queued, and the open
        // label page must pick up the new post without the test refreshing it.
        PublishManager.getInstance().addToWaitingList(another);
        Wait.until(() -> label.publishes.size() == 2);
        assertEquals("钧窑盘", label.publishes.get(0).getDescription());

        PublishEntityDetailActivity detail = PublishDetailTest.open(id);
        detail.findViewById(R.id.share_layout).performClick();
        UserShareActivity sheet = Robolectric.buildActivity(UserShareActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        sheet.findViewById(4).performClick();
        Wait.until(() -> feed.adapter.publishes.get(0).getIsCollected());
        // After the collect, the original post sits second on the label page behind 钧窑盘, and all
        // three screens must show it as collected.
        assertTrue(label.publishes.get(1).getIsCollected());
        assertTrue(detail.publish.getIsCollected());

        sheet.findViewById(6).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
        // Other test classes may publish too, so the feed only has to stop starting with this
        // post, or be empty.
        Wait.until(() -> feed.adapter.publishes.isEmpty() || feed.adapter.publishes.get(0).getPublishId() != id);
        assertTrue(feed.adapter.publishes.isEmpty() || feed.adapter.publishes.get(0).getPublishId() != id);
        // The label page keeps only 钧窑盘, and the detail screen finishes.
        assertEquals(1, label.publishes.size());
        assertTrue(detail.isFinishing());
    }
}
