/*
 * Tests a label's page and a label list row against the test server. labelOf reads a post's detail
 * through PublishService and returns its first label, which is passed as the labelDetail extra to
 * open a label page. The test publishes four posts split between labels 4 and 5 and opens label
 * 5's page. There it checks the posts, the count text, the sort switch, subscribing both ways and
 * the publish button. It then checks a list row's subscribe button and the grid height of a second
 * label screen.
 */
package com.obrirel.cangqu.home;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.home.adapter.LabelListAdapter;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.PublishDetailResp;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.publish.PublishActivity;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A label's page: its posts, subscribing and unsubscribing, and the way into publishing in it.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelPageTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** The first label of a post, as the post's detail carries it. */
    static CqLabelVO labelOf(int publishId) throws Exception {
        // The empty first argument is sent as it is, and get(0) throws if the post carries no
        // labels.
        Object[] box = new Object[1];
        ProtocolManager.getInstance().getService(PublishService.class).getPublishDetail("", publishId,
                Wait.<PublishDetailResp>into(box));
        return ((PublishDetailResp) Wait.until(box)).getLabelList().get(0);
    }

    @Test
    public void theLabelPageListsItsPostsSubscribesAndOpensPublishing() throws Exception {
        SignInTest.signIn("13907000201");
        // Labels 4 and 5 are this test's own: the stand-in is shared by the test classes.
        HomeFeedTest.publish("青花瓶", "4");
        HomeFeedTest.publish("粉彩碗", "4");
        // The page is opened for label 5, which holds two posts with 斗彩杯, the newer one, first.
        CqLabelVO label = labelOf(HomeFeedTest.publish("玉佩", "5"));
        HomeFeedTest.publish("斗彩杯", "5");

        HomeLabelDetailActivity page = Robolectric.buildActivity(HomeLabelDetailActivity.class,
                new Intent().putExtra("labelDetail", label)).setup().get();
        Wait.until(() -> page.publishes.size() == 2);
        assertEquals("斗彩杯", page.publishes.get(0).getDescription());
        assertEquals("2条发布", ((TextView) page.findViewById(R.id.label_publish_count)).getText().toString());
        GridView grid = (GridView) page.findViewById(R.id.label_publish_grid);
        // The cell is built straight from the grid's adapter, so it can be clicked without a
        // layout pass.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertTrue(AppStart.texts(cell).contains("斗彩杯"));
        cell.performClick();
        assertEquals(PublishEntityDetailActivity.class.getName(),
                Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The wait needs both sortByTime cleared and both posts present again.
        page.findViewById(R.id.label_hot_sort).performClick();
        Wait.until(() -> !page.sortByTime && page.publishes.size() == 2);

        // Subscribing and unsubscribing share one button; each click flips the label's flag once
        // the server answers, and the button's text follows the flag.
        page.findViewById(R.id.subscribe_button).performClick();
        Wait.until(() -> page.label.getIsSubscribed());
        assertEquals("已订阅", ((TextView) page.findViewById(R.id.subscribe_text)).getText().toString());
        page.findViewById(R.id.subscribe_button).performClick();
        Wait.until(() -> !page.label.getIsSubscribed());
        assertEquals("订阅", ((TextView) page.findViewById(R.id.subscribe_text)).getText().toString());

        page.findViewById(R.id.publish_button).performClick();
        Intent publish = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        // The publish screen gets the page's label as a Serializable extra, and its id must be 5.
        assertEquals(5, (int) ((CqLabelVO) publish.getSerializableExtra("labelDetail")).getLabelId());

        // The adapter wraps the page's own label object, so the flag set through the row is read
        // back on page.label; the row's button text changes at once, while the flag is waited for.
        LabelListAdapter list = new LabelListAdapter(page, new java.util.ArrayList<>(java.util.Arrays.asList(page.label)));
        View row = list.getView(0, null, new FrameLayout(page));
        Button subscribe = (Button) row.findViewById(R.id.labelItem_button);
        subscribe.performClick();
        assertEquals("已订阅", subscribe.getText().toString());
        Wait.until(() -> page.label.getIsSubscribed());
        assertTrue(page.label.getIsSubscribed());
        // Clicking the row itself opens a label page.
        row.performClick();
        assertEquals(HomeLabelDetailActivity.class.getName(),
                Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // A further post under label 4 gives it three posts: 青花瓶, 粉彩碗 and 官窑.
        LabelDetailPublishActivity other = Robolectric.buildActivity(LabelDetailPublishActivity.class,
                new Intent().putExtra("labelDetail", labelOf(HomeFeedTest.publish("官窑", "4")))).setup().get();
        Wait.until(() -> other.publishList.size() == 3);
        // Three posts in two columns take two rows of 270dp.
        assertEquals(2 * (int) Utils.convertDpToPixel(270), other.gridView.getLayoutParams().height);
        // On this screen the subscribe control is subscribe_layout, and the flag lives in
        // labelDetail.
        other.findViewById(R.id.subscribe_layout).performClick();
        Wait.until(() -> other.labelDetail.getIsSubscribed());
        assertTrue(other.labelDetail.getIsSubscribed());
    }
}
