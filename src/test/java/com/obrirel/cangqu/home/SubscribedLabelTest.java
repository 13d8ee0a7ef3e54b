/*
 * Checks the subscribed-labels grid. The user first subscribes to labels 3 and 1 through
 * LabelsService. The screen must then load two items and stop refreshing. Its first item must show
 * one label text, and a tap on that item must start the label detail page.
 */
package com.obrirel.cangqu.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.SimpleResp;
import com.obrirel.cangqu.protocol.service.LabelsService;
import com.obrirel.cangqu.user.SignInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/**
 * The labels one subscribes to, and a label opened from them.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribedLabelTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void theSubscribedLabelsShowAndOpenTheirPage() throws Exception {
        SignInTest.signIn("13907000301");
        // Each subscribe call waits for its reply before the next one starts, so both
        // subscriptions are done before the screen is built.
        for (int labelId : new int[]{3, 1}) {
            Object[] box = new Object[1];
            ProtocolManager.getInstance().getService(LabelsService.class).subscribeLabel(labelId, Wait.<SimpleResp>into(box));
            Wait.until(box);
        }
        SubscribedLabelActivity screen = Robolectric.buildActivity(SubscribedLabelActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.subscribed_label_recycler_view);
        // Loading is asynchronous: the test first waits for both items, then for the refresh
        // indicator to stop, before it touches any item view.
        Wait.until(() -> grid.getAdapter().getItemCount() == 2);
        Wait.until(() -> !screen.refreshLayout.isRefreshing());
        // A measure and layout pass makes the recycler view create its view holders; without it,
        // findViewHolderForAdapterPosition(0) gives null and the next line fails.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("[书画]", AppStart.texts(first).toString());
        first.performClick();
        Intent page = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeLabelDetailActivity.class.getName(), page.getComponent().getClassName());
    }
}
