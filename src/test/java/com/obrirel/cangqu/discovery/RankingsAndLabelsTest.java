/*
 * Drives the discovery screens under Robolectric against the test server, and each test first
 * signs in with its own phone number. The first test waits for both ranking tabs, the trending and
 * recommended labels and the awards to fill. It then builds a label by hand-feeding the things
 * screen's result back into the create screen. The second test checks that submitting a label that
 * has a name but no things brings up a dialog with the prompt.
 */
package com.obrirel.cangqu.discovery;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Things.ThingsActivity;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.user.SignInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rankings with their two tabs, recommended and trending labels, awards, and making a label of a
 * thing picked on the things screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingsAndLabelsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void rankingsLabelsAwardsAndANewLabel() throws Exception {
        SignInTest.signIn("13909000041");
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        // assertTrue fails the test if Wait.until reports that the treasure list never filled; the
        // prestige list is checked only after its tab button has been clicked.
        assertTrue(Wait.until(() -> !ranking.treasureItems.isEmpty()));
        ranking.findViewById(R.id.ranking_prestige_tab_button).performClick();
        assertTrue(Wait.until(() -> !ranking.prestigeItems.isEmpty()));

        RecommendLabelsActivity labels = Robolectric.buildActivity(RecommendLabelsActivity.class).setup().get();
        // The null checks let the condition be evaluated before the two label lists are assigned.
        assertTrue(Wait.until(() -> labels.tendencyLabels != null && !labels.tendencyLabels.isEmpty()
                && labels.recommendLabels != null && !labels.recommendLabels.isEmpty()));

        AwardActivity awards = Robolectric.buildActivity(AwardActivity.class).setup().get();
        assertTrue(Wait.until(() -> !awards.awards.isEmpty()));

        CreateLabelActivity create = Robolectric.buildActivity(CreateLabelActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.create_label_name)).setText("雍正粉彩");
        create.findViewById(R.id.create_label_things).performClick();
        // Robolectric does not launch the things screen on its own, so the intent that the create
        // screen started is taken from its shadow and used to build that screen. The same intent
        // object is later passed to receiveResult so the result is matched to that request.
        Intent thingsIntent = Shadows.shadowOf(create).getNextStartedActivity();
        ThingsActivity things = Robolectric.buildActivity(ThingsActivity.class, thingsIntent).setup().get();
        GridView grid = (GridView) things.findViewById(R.id.things_gridview);
        assertTrue(Wait.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0));
        // The first thing is picked by clicking a view fetched straight from the adapter, because
        // the grid itself is never laid out.
        grid.getAdapter().getView(0, null, grid).performClick();
        things.findViewById(R.id.things_btn_complete).performClick();
        // The things screen's result intent reaches the create screen with RESULT_OK as if the
        // platform had returned it, so the picked thing is set before submit.
        Shadows.shadowOf(create).receiveResult(thingsIntent, Activity.RESULT_OK,
                Shadows.shadowOf(things).getResultIntent());
        create.findViewById(R.id.create_label_submit).performClick();
        // A finishing create screen is taken as a successful submission.
        assertTrue(Wait.until(() -> create.isFinishing()));
    }

    @Test
    public void aLabelNeedsItsThings() throws Exception {
        SignInTest.signIn("13909000042");
        CreateLabelActivity create = Robolectric.buildActivity(CreateLabelActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.create_label_name)).setText("明式家具");
        create.findViewById(R.id.create_label_submit).performClick();
        // The text that Wait.dialogText returns must equal the prompt asking for the label's
        // things.
        assertEquals("请选择所属爱藏", Wait.dialogText("请选择所属爱藏"));
    }
}
