/*
 * Covers comment notifications and comment lists across two accounts. For a post, one user
 * publishes and another comments. The publisher's comment list must show that comment, and the
 * publisher replies on the post's comments, deletes the reply and reports the other comment. For a
 * question, another user answers, and the asker's Q&A list must show the answer; the asker
 * comments on it and deletes the comment. longClick drives the confirm dialog shared by delete and
 * report.
 */
package com.obrirel.cangqu.message;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.discovery.QuestionsTest;
import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.user.UserProsecuteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * Comments on one's post: the comment list of the message tab shows another's comment and opens
 * the post; on the post's comments one replies to it, deletes one's own reply and reports the
 * other's comment. An answer to one's question shows in the Q&A list; on its comments one
 * comments and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    private static void longClick(CommentActivity activity, int position, String question) throws Exception {
        // The long-click listener is called directly with a null row view and the row's position.
        // The dialog question it shows, delete or report, tells whose comment is at that row, and
        // the assertion checks that before the dialog is confirmed.
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialog_confirm_text)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm_confirm).performClick();
    }

    @Test
    public void replyToACommentDeleteOnesOwnAndReportAnothers() throws Exception {
        SignInTest.signIn("13911000021");
        int publishId = NotificationActivityTest.publish("紫砂壶");
        SignInTest.signIn("13911000022");
        String commenter = UserSession.getInstance().getUser().getNickName();
        NotificationActivityTest.comment(publishId, "好壶", "");
        // The publisher signs in again so the message list shows the comment left by the second
        // user.
        MessageFragmentTest.signInAgain("13911000021");

        MessageCommentActivity list = Robolectric.buildActivity(MessageCommentActivity.class,
                new Intent().putExtra(MessageCommentActivity.FORM_KEY, "hasUnReadMessage")).setup().get();
        Wait.until(() -> list.notifications.size() == 1);
        assertEquals("好壶", list.notifications.get(0).getContent());
        // Tapping the notification row must start the post detail page.
        list.adapter.getView(0, null, list.listView).performClick();
        assertEquals(PublishEntityDetailActivity.class.getName(),
                Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("commentType", 0).putExtra("publishId", publishId)).setup().get();
        Wait.until(() -> comments.adapter.getCount() == 1);
        // Clicking the other user's comment points the reply at them: the input hint becomes @
        // plus the commenter's nickname.
        comments.listView.performItemClick(null, 0, 0);
        assertEquals("@" + commenter, comments.commentEdit.getHint().toString());
        comments.commentEdit.setText("谢谢");
        comments.findViewById(R.id.submit).performClick();
        Wait.until(() -> comments.adapter.getCount() == 2);
        assertEquals(2, comments.adapter.getCount());

        // After the reply, row 0 offers delete, so it is the user's own reply; confirming leaves
        // one comment.
        longClick(comments, 0, "删除该条评论？");
        Wait.until(() -> comments.adapter.getCount() == 1);
        assertEquals(1, comments.adapter.getCount());

        // The remaining row is the other user's comment, so its long press offers report, and
        // confirming starts the report screen with reportType 1945.
        longClick(comments, 0, "举报该条评论？");
        Intent report = Shadows.shadowOf(comments).getNextStartedActivity();
        assertEquals(UserProsecuteActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1945, report.getIntExtra("reportType", 0));
    }

    @Test
    public void theAnswerToOnesQuestionOpensItsCommentsWhereOneCommentsAndDeletes() throws Exception {
        SignInTest.signIn("13911000061");
        int questionId = QuestionsTest.ask("这方砚台是端砚吗？", "");
        SignInTest.signIn("13911000062");
        QuestionService questions = ProtocolManager.getInstance().getService(QuestionService.class);
        Object[] answered = new Object[1];
        // The second user answers the first user's question before the asker signs back in.
        questions.replyQuestion(questionId, "是老坑端砚", "", Wait.<CommonResp>into(answered));
        Wait.until(answered);
        MessageFragmentTest.signInAgain("13911000061");

        MessageCommentActivity qa = Robolectric.buildActivity(MessageCommentActivity.class,
                new Intent().putExtra(MessageCommentActivity.FORM_KEY, "hasUnReadQA")).setup().get();
        Wait.until(() -> qa.notifications.size() == 1);
        // The single Q&A notification must have messageType 37, and its answerId opens the
        // answer's comments below.
        assertEquals(37, qa.notifications.get(0).getMessageType());

        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, new Intent()
                .putExtra("commentType", 1).putExtra("answerId", qa.notifications.get(0).getAnswerId())).setup().get();
        // The answer's comment list starts empty, so the asker's comment makes exactly one row,
        // and deleting it leaves none.
        comments.commentEdit.setText("请问有几年了？");
        comments.findViewById(R.id.submit).performClick();
        Wait.until(() -> comments.adapter.getCount() == 1);
        assertEquals(1, comments.adapter.getCount());
        longClick(comments, 0, "删除该条评论？");
        Wait.until(() -> comments.adapter.getCount() == 0);
        assertEquals(0, comments.adapter.getCount());
    }
}
