/*
 * Exercises the home tab of the main screen against the test server and gives the other test
 * classes two helpers. publish posts through PublishService and returns the new post's id, and
 * home finds the home fragment inside the main screen. The one test publishes eleven posts, then
 * checks the tab titles, the first page of ten, loading the next page on scroll, refreshing,
 * liking, the cursor under each tab and opening a post's detail. Later steps reuse the first tab's
 * list and its first row, so the steps depend on their order.
 */
package com.obrirel.cangqu.home;

import android.content.Intent;
import android.graphics.Matrix;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.NewPublishResp;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.widget.TabPageSubIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home tab's feed: posts made through the app's publish path show in it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /** Publishes a post through the app's PublishService (as PublishManager does); answers its id. */
    static int publish(String description, String labelIds) throws Exception {
        // An empty picture string gives a post without pictures.
        return publish(description, labelIds, "");
    }

    /** The same with pictures ("url#url"). */
    static int publish(String description, String labelIds, String pictures) throws Exception {
        // The one-slot box takes the response from the Wait.into callback, and Wait.until(box)
        // returns it.
        Object[] box = new Object[1];
        // Apart from the description, labels and pictures, every post gets the same arguments:
        // type "1", an empty string, the city 杭州 and 0.
        ProtocolManager.getInstance().getService(PublishService.class).createNewPublish("1", description,
                labelIds, pictures, "", "杭州", 0, Wait.<NewPublishResp>into(box));
        NewPublishResp resp = Wait.until(box);
        // A resultCode other than 0 fails the calling test here, before the id is read.
        assertEquals(0, resp.resultCode);
        return resp.resultMap.getPublishId();
    }

    /** The home tab's fragment of the main screen. */
    static HomeFragment home(MainActivity activity) {
        // The main screen's fragment manager can hold several tab fragments, and the first
        // HomeFragment found is returned.
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        // Reached when no HomeFragment is attached to the main screen.
        throw new AssertionError("no home tab");
    }

    /** The x of the cursor under the selected tab. */
    static float cursorX(TabPageSubIndicator indicator) {
        // Matrix.getValues writes the 3x3 matrix as nine floats, and MTRANS_X is its horizontal
        // translation, which is where the cursor image is drawn.
        float[] values = new float[9];
        indicator.cursor.getImageMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void theFeedPagesRefreshesLikesAndOpensAPost() throws Exception {
        Intent main = SignInTest.signIn("13907000001");
        // Eleven posts are one more than a page of ten, so the second page must begin with 藏品1.
        for (int i = 1; i <= 11; i++) {
            publish("藏品" + i, "1");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        HomeFragment home = home(activity);
        assertEquals(Arrays.asList("藏品", "图片", "动态", "热门"), Arrays.asList(
                home.tabIndicator.tabText1.getText().toString(), home.tabIndicator.tabText2.getText().toString(),
                home.tabIndicator.tabText3.getText().toString(), home.tabIndicator.tabText4.getText().toString()));
        PublishListFragment feed = home.tabFragment1;
        // The stand-in is shared by the test classes: other posts may follow these 11, the newest.
        Wait.until(() -> feed.adapter.publishes.size() == 10);
        assertEquals("藏品11", feed.adapter.publishes.get(0).getDescription());
        // Scrolled to its end, the list asks for the next page.
        feed.recyclerView.measure(0, 0);
        feed.recyclerView.layout(0, 0, 480, 8000);
        feed.recyclerView.onScrolled(0, 100);
        feed.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Wait.until(() -> feed.adapter.publishes.size() > 10);
        assertEquals("藏品1", feed.adapter.publishes.get(10).getDescription());

        // Two more posts are added: one with a picture for the picture tab, and one without a
        // picture that becomes the newest post for the refresh.
        publish("带图藏品", "", TestServer.get().url() + "/oss/b/1.jpg");
        publish("新藏品", "");
        feed.onRefresh();
        Wait.until(() -> "新藏品".equals(feed.adapter.publishes.get(0).getDescription()));
        // A refresh replaces the list with the first page instead of appending to it, so the size
        // is back to 10.
        assertEquals(10, feed.adapter.publishes.size());

        // The list is laid out again so that findViewHolderForAdapterPosition finds a holder for
        // row 0 after the refresh.
        feed.recyclerView.measure(0, 0);
        feed.recyclerView.layout(0, 0, 480, 4000);
        View row = feed.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppStart.texts(row).contains("新藏品"));
        row.findViewById(R.id.ll_publish_item_like).performClick();
        // The like goes to the server, and the test waits until the first post's count reaches 1
        // before checking that it is marked liked.
        Wait.until(() -> feed.adapter.publishes.get(0).getLikeCount() == 1);
        assertTrue(feed.adapter.publishes.get(0).getIsLiked());

        // Tabs two to four are one to three quarters of the screen right of the first.
        float first = cursorX(home.tabIndicator), tab = activity.getResources().getDisplayMetrics().widthPixels / 4f;
        // Each tab is a quarter of the screen width from the previous one, and 0.5px allows for
        // float rounding; if widthPixels were 480, tab would be 120 and the second tab's cursor
        // would sit 120 right of the first.
        home.tabIndicator.tabText2.performClick();
        assertEquals(first + tab, cursorX(home.tabIndicator), 0.5f);
        Wait.until(() -> !home.tabFragment2.adapter.publishes.isEmpty()
                && "带图藏品".equals(home.tabFragment2.adapter.publishes.get(0).getDescription()));
        // Every post on the picture tab must carry a picture url, and the newest such post is
        // 带图藏品.
        for (CqPublishVOV2 post : home.tabFragment2.adapter.publishes) {
            assertFalse(post.getPubImageUrl().isEmpty());
        }

        home.tabIndicator.tabText3.performClick();
        assertEquals(first + tab * 2, cursorX(home.tabIndicator), 0.5f);
        Wait.until(() -> !home.tabFragment3.adapter.publishes.isEmpty()
                && "新藏品".equals(home.tabFragment3.adapter.publishes.get(0).getDescription()));
        // The third tab may only hold posts by the author of the newest feed post, who is the
        // signed-in user.
        for (CqPublishVOV2 post : home.tabFragment3.adapter.publishes) {
            assertEquals(feed.adapter.publishes.get(0).getUserId(), post.getUserId());
        }

        home.tabIndicator.tabText4.performClick();
        assertEquals(first + tab * 3, cursorX(home.tabIndicator), 0.5f);

        // row is the first row of the first tab, laid out earlier, and clicking it must start the
        // detail screen with that post's id.
        row.performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishEntityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals((int) feed.adapter.publishes.get(0).getPublishId(), detail.getIntExtra("publishId", 0));
    }
}
