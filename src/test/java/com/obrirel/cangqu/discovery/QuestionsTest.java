/*
 * Covers asking, answering and answer pages. picture writes a small PNG for the photo wall to hand
 * back; AppraisalTest uses it as well. ask posts a question through the question service and reads
 * its id back. The first test has user 021 ask with a picture, then user 022 answers, supports,
 * thanks and comments on the answer, deletes the comment, views the supporters and deletes the
 * answer. The second posts five answers and expects three, then five after loading more. The third
 * checks that a blank question shows a message and keeps the screen open.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.home.AddCommentActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.GetQuestionListResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;
import com.obrirel.cangqu.protocol.service.QuestionService;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Questions and answers: asking with a picture, the question list and page, answering, and an
 * answer's page with its support, thanks, supporters and a comment made and deleted, and deleting
 * the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    /**
     * Runs before each test, fetching the TestServer and calling freshProcess on it.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** A small picture file, as the photo wall hands back. */
    static String picture() throws Exception {
        // An 8 by 6 bitmap is saved as PNG at quality 100 into a temp file; try-with-resources
        // closes the stream before the path is returned.
        File file = File.createTempFile("pick", ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Asks a question as the signed-in user and returns its id, read back as the newest question. */
    public static int ask(String title, String description) throws Exception {
        QuestionService questions = ProtocolManager.getInstance().getService(QuestionService.class);
        Object[] asked = new Object[1];
        // Empty strings and 0 fill the optional fields the helper does not set.
        questions.addQuestion(title, description, "", "", 0, Wait.<CommonResp>into(asked));
        Wait.until(asked);
        Object[] list = new Object[1];
        questions.getQuestionList("", "", Wait.<GetQuestionListResp>into(list));
        // Index 0 of the list is taken as the new question, so no other question may be added
        // between the two calls.
        return ((GetQuestionListResp) Wait.until(list)).getDataList().get(0).getQuestionId();
    }

    @Test
    public void askAnswerSupportCommentAndDelete() throws Exception {
        SignInTest.signIn("13909000021");
        ActivityController<CollectionAskActivity> ask = Robolectric.buildActivity(CollectionAskActivity.class).setup();
        ((EditText) ask.get().findViewById(R.id.editTxt)).setText("这只碗是哪个窑口的？");
        ((EditText) ask.get().findViewById(R.id.editDesc)).setText("底有款");
        // Filling the title makes the submit view clickable.
        assertTrue(ask.get().findViewById(R.id.submitText).isClickable());
        // The add-picture cell, tapped with no view focused, offers 选择照片 first: the photo wall.
        GridView grid = (GridView) ask.get().findViewById(R.id.photoGrid);
        // The last adapter position is clicked with a null view.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cm_dialog_list_one).performClick();
        Intent wall = Shadows.shadowOf(ask.get()).getNextStartedActivity();
        assertEquals(PhotoWallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, ask.get().getPackageManager().getActivityInfo(ask.get().getComponentName(), 0).launchMode);
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(picture());
        ask.newIntent(new Intent().putExtra("code", PhotoWallActivity.REQUEST_CODE_PICKED).putStringArrayListExtra("paths", paths));
        ask.get().findViewById(R.id.submitText).performClick();
        // The ask screen finishes only after the question is sent.
        assertTrue(Wait.until(() -> ask.get().isFinishing()));

        SignInTest.signIn("13909000022");
        QuestionAndAnswerActivity list = Robolectric.buildActivity(QuestionAndAnswerActivity.class).setup().get();
        ListView questions = (ListView) list.findViewById(R.id.question_answer_list);
        assertTrue(Wait.until(() -> list.adapter.getCount() >= 1));
        // The question carries the single picked picture.
        assertEquals(1, ((CqQuestionVO) list.adapter.getItem(0)).getImageUrlList().size());
        // The click goes to the question_layout inside the row, whose listener starts the detail
        // screen.
        list.adapter.getView(0, null, questions).findViewById(R.id.question_layout).performClick();
        Intent detailIntent = Shadows.shadowOf(list).getNextStartedActivity();
        ActivityController<QuestionDetailActivity> detail = Robolectric.buildActivity(QuestionDetailActivity.class, detailIntent).setup();

        detail.get().findViewById(R.id.question_detail_answer_button).performClick();
        AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class,
                Shadows.shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        ((EditText) answer.findViewById(R.id.et_reply_answer)).setText("是景德镇的");
        answer.findViewById(R.id.tv_submit_answer).performClick();
        assertTrue(Wait.until(() -> answer.isFinishing()));
        // The detail is reloaded by hand after the answer screen finishes.
        detail.get().onRefresh();
        ListView answers = (ListView) detail.get().findViewById(R.id.answer_list);
        // More items than headers and footers means at least one answer row has loaded.
        assertTrue(Wait.until(() -> answers.getAdapter().getCount() > answers.getHeaderViewsCount() + answers.getFooterViewsCount()));

        // Position getHeaderViewsCount() is the first answer; it is reused below to delete that
        // answer.
        int row = answers.getHeaderViewsCount();
        answers.performItemClick(answers.getAdapter().getView(row, null, answers), row, 0);
        AnswerEntityDetailActivity page = Robolectric.buildActivity(AnswerEntityDetailActivity.class,
                Shadows.shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        assertTrue(Wait.until(() -> page.answer != null));
        page.findViewById(R.id.answer_detail_support).performClick();
        // Supporting raises the shown count from 0 to 1.
        assertTrue(Wait.until(() -> "1".equals(page.supportCountText.getText().toString())));
        page.findViewById(R.id.answer_detail_thank).performClick();
        page.findViewById(R.id.answer_detail_comment).performClick();
        AddCommentActivity comment = Robolectric.buildActivity(AddCommentActivity.class,
                Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        ((EditText) comment.findViewById(R.id.comment_input)).setText("同意");
        comment.findViewById(R.id.comment_send_button).performClick();
        assertTrue(Wait.until(() -> comment.isFinishing()));
        // The comment list is reloaded by hand to show the comment just sent.
        page.reloadCommentList();
        assertTrue(Wait.until(() -> page.commentAdapter.getCount() == 1));
        // The long-click listener is called directly with position 1 and a null view, which opens
        // the delete confirmation.
        page.commentList.getOnItemLongClickListener().onItemLongClick(page.commentList, null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
        assertTrue(Wait.until(() -> page.commentAdapter.getCount() == 0));

        page.findViewById(R.id.answer_detail_support_count).performClick();
        AnswerSupportedUserActivity supporters = Robolectric.buildActivity(AnswerSupportedUserActivity.class,
                Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        // The single supporter is the user who supported above.
        assertTrue(Wait.until(() -> supporters.users.size() == 1));

        answers.getOnItemLongClickListener().onItemLongClick(answers, null, row, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
        // Confirming the answer's delete empties the detail's answer list.
        assertTrue(Wait.until(() -> detail.get().answerAdapter.getCount() == 0));
    }

    @Test
    public void answersPastTheFirstPageLoadAtTheEndOfTheList() throws Exception {
        SignInTest.signIn("13909000024");
        // The question is asked through the service, skipping the ask screen.
        int questionId = ask("这把壶是谁做的", "");
        QuestionService questions = ProtocolManager.getInstance().getService(QuestionService.class);
        for (int i = 0; i < 5; i++) {
            Object[] answered = new Object[1];
            questions.replyQuestion(questionId, "回答" + i, "", Wait.<CommonResp>into(answered));
            Wait.until(answered);
            // Pauses 5 ms after each answer, so no two are sent within the same millisecond.
            Thread.sleep(5);
        }
        // The question id is passed as an int under the "questionIdString" extra.
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                new Intent().putExtra("questionIdString", questionId)).setup().get();
        // The first page shows 3 of the 5 answers; onLoadMore fetches the other 2.
        assertTrue(Wait.until(() -> detail.answerAdapter.getCount() == 3));
        detail.onLoadMore();
        assertTrue(Wait.until(() -> detail.answerAdapter.getCount() == 5));
    }

    @Test
    public void anEmptyQuestionIsNotSent() throws Exception {
        SignInTest.signIn("13909000023");
        CollectionAskActivity ask = Robolectric.buildActivity(CollectionAskActivity.class).setup().get();
        ((EditText) ask.findViewById(R.id.editTxt)).setText("  ");
        ask.findViewById(R.id.submitText).performClick();
        assertEquals("请填写问题！", Wait.dialogText("请填写问题！"));
        // The screen stays open, so the user can still fill in the question.
        assertFalse(ask.isFinishing());
    }
}
