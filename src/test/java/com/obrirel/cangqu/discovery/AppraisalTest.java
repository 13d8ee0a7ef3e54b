/*
 * Walks one appraisal through two accounts and back. User 031 asks with one picked picture and the
 * default shell reward. User 032 finds the appraisal, votes, evaluates with a price range and
 * supports the evaluation. User 031 then adopts it, and a freshly opened detail shows it as the
 * hottest evaluation. Each screen is built by hand from the intent the previous screen started.
 * Server answers arrive asynchronously, so every check polls through Wait.until. The detail intent
 * captured from 032's list is reused, so the asker reopens exactly the same appraisal.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.message.MessageFragmentTest;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.SignInResp;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.imagepicker.ui.PhotoWallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Appraisal: asking for one with a picture and a shell reward, the list and detail, a vote, an
 * evaluation, and the asker adopting it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppraisalTest {

    /**
     * Runs before the test, fetching the TestServer and calling freshProcess on it before any
     * sign-in or screen is created.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void askVoteEvaluateAndAdopt() throws Exception {
        SignInTest.signIn("13909000031");
        // A one-slot array is the hand-off used throughout: Wait.into makes the callback that
        // fills the slot, and Wait.until on the array waits for that.
        Object[] signed = new Object[1];
        ProtocolManager.getInstance().getService(UserService.class).signIn(Wait.<SignInResp>into(signed));
        Wait.until(signed);

        // The controller is kept, not just its activity, because the picked picture is delivered
        // later through ask.newIntent.
        ActivityController<RequestAppreciateActivity> ask = Robolectric.buildActivity(RequestAppreciateActivity.class).setup();
        ((EditText) ask.get().findViewById(R.id.request_content)).setText("一只青花盘");
        // The add-picture cell, tapped with no view focused, offers 从相册选择 second: the photo wall.
        GridView grid = (GridView) ask.get().findViewById(R.id.request_appreciate_image_list);
        // The last adapter position, getCount() - 1, is clicked with a null view; one cell plus
        // the add cell would give position 1.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cm_dialog_list_two).performClick();
        Intent wall = Shadows.shadowOf(ask.get()).getNextStartedActivity();
        assertEquals(PhotoWallActivity.class.getName(), wall.getComponent().getClassName());
        // The screen must be singleTop for the photo wall's answer to reach it as a new intent,
        // which is how the next lines hand it back.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, ask.get().getPackageManager().getActivityInfo(ask.get().getComponentName(), 0).launchMode);
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(QuestionsTest.picture());
        // The intent carries the picked request code under "code" and a one-path list under
        // "paths", the file coming from QuestionsTest.picture.
        ask.newIntent(new Intent().putExtra("code", PhotoWallActivity.REQUEST_CODE_PICKED).putStringArrayListExtra("paths", paths));
        ask.get().findViewById(R.id.request_submit).performClick();
        // Submitting starts the reward screen; it is built from that started intent so it sees the
        // same extras.
        RequestAppreciateDetailActivity reward = Robolectric.buildActivity(RequestAppreciateDetailActivity.class,
                Shadows.shadowOf(ask.get()).getNextStartedActivity()).setup().get();
        // With nothing changed the reward reads 10 shells.
        assertEquals("10", reward.shellCountView.getText().toString());
        reward.findViewById(R.id.activity_request_appreciate_detail_publish_button).performClick();
        // Publishing finishes the reward screen only after the request completes, so its finishing
        // marks the appraisal as saved.
        assertTrue(Wait.until(() -> reward.isFinishing()));

        SignInTest.signIn("13909000032");
        IdentifyAppreciateActivity list = Robolectric.buildActivity(IdentifyAppreciateActivity.class).setup().get();
        assertTrue(Wait.until(() -> list.identifyList.size() >= 1));
        ListView rows = (ListView) list.findViewById(R.id.identify_appreciate_list);
        // getView inflates a fresh row for position 0 and clicking it fires the row's own
        // listener, which starts the detail screen.
        list.adapter.getView(0, null, rows).performClick();
        Intent detailIntent = Shadows.shadowOf(list).getNextStartedActivity();
        IdentifyDetailsActivity detail = Robolectric.buildActivity(IdentifyDetailsActivity.class, detailIntent).setup().get();
        assertTrue(Wait.until(() -> detail.identification != null));
        // One image URL shows the single picked picture was uploaded with the appraisal.
        assertEquals(1, detail.identification.getImageUrlList().size());
        detail.findViewById(R.id.identify_details_vote).performClick();
        // The vote dialog's first option is taken; the later 100% check depends on this single
        // vote.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list_status_first).performClick();
        detail.findViewById(R.id.identify_details_comment).performClick();
        AppreciateCommentActivity comment = Robolectric.buildActivity(AppreciateCommentActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) comment.findViewById(R.id.appreciate_comment_min_price)).setText("1000");
        ((EditText) comment.findViewById(R.id.appreciate_comment_max_price)).setText("2000");
        ((EditText) comment.findViewById(R.id.appreciate_comment_input)).setText("清晚期民窑");
        comment.findViewById(R.id.appreciate_comment_submit).performClick();
        assertTrue(Wait.until(() -> comment.isFinishing()));
        // The detail is reloaded by hand so the new evaluation and the vote count are fetched
        // again.
        detail.onRefresh();
        assertTrue(Wait.until(() -> detail.evaluations.size() == 1 && detail.identification.getVoteCount() == 1));
        // One vote out of one gives 100%.
        assertEquals("100%", ((TextView) detail.findViewById(R.id.tv_good_percent)).getText().toString());
        ListView detailRows = (ListView) detail.findViewById(R.id.identify_details_list);
        // Position getHeaderViewsCount() skips the header rows and lands on the first evaluation;
        // with one header that is position 1.
        detailRows.getAdapter().getView(detailRows.getHeaderViewsCount(), null, detailRows).findViewById(R.id.evaluate_support_icon).performClick();
        assertTrue(Wait.until(() -> detail.evaluations.get(0).getIsSupported()));

        // Back as the asker, whose account owns the appraisal and so can adopt.
        MessageFragmentTest.signInAgain("13909000031");
        IdentifyDetailsActivity mine = Robolectric.buildActivity(IdentifyDetailsActivity.class, detailIntent).setup().get();
        assertTrue(Wait.until(() -> mine.evaluations.size() == 1));
        // The support count of 1 is the support given by 032 above.
        assertEquals(1, mine.evaluations.get(0).getSupportCount().intValue());
        ListView evaluations = (ListView) mine.findViewById(R.id.identify_details_list);
        int row = evaluations.getHeaderViewsCount();
        // The accept button is taken from the asker's first evaluation row, again skipping the
        // headers.
        evaluations.getAdapter().getView(row, null, evaluations).findViewById(R.id.accept_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
        mine.onRefresh();
        assertTrue(Wait.until(() -> mine.identification.getIsAdopted()));

        // A new detail screen checks what a fresh load shows after adoption, not the state kept in
        // memory.
        IdentifyDetailsActivity adopted = Robolectric.buildActivity(IdentifyDetailsActivity.class, detailIntent).setup().get();
        assertTrue(Wait.until(() -> adopted.identification != null && adopted.identification.getIsAdopted()));
        ListView adoptedList = (ListView) adopted.findViewById(R.id.identify_details_list);
        // Position 0 is the header view, which holds the hottest-evaluation section.
        View header = adoptedList.getAdapter().getView(0, null, adoptedList);
        assertEquals(View.VISIBLE, header.findViewById(R.id.hotest_evaluation_root).getVisibility());
        View hottest = header.findViewById(R.id.include_hotest_eval);
        // The hottest evaluation shown is the adopted one, matched by its comment text.
        assertEquals("清晚期民窑", ((TextView) hottest.findViewById(R.id.evaluate_comment_text)).getText().toString());
    }
}
