/*
 * Checks NotificationActivity's paging and taps. One user publishes a post and asks a question. A
 * second user answers the question, likes the post and comments on it ten times. The first page
 * must hold the ten comments, newest first, and onLoadMore must add the like and the answer. Taps
 * on a comment, the like and the answer must open CommentActivity, PublishEntityDetailActivity and
 * QuestionDetailActivity. The publish and comment helpers are reused by other tests in this
 * package.
 */
package com.obrirel.cangqu.message;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.discovery.QuestionDetailActivity;
import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CommentPublishResp;
import com.obrirel.cangqu.protocol.mode.GetQuestionListResp;
import com.obrirel.cangqu.protocol.mode.NewPublishResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.CommentService;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.user.SignInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/**
 * Notifications: another user's like and comments on one's post and answer to one's question
 * arrive as notifications, a page at a time, and a tap opens the comments, the post or the
 * question.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** The signed-in user publishes a post through the app's PublishService; answers its id. */
    public static int publish(String description) throws Exception {
        Object[] box = new Object[1];
        // The id comes from the response's resultMap; a failed call shows up as an exception or a
        // wrong id in the caller.
        ProtocolManager.getInstance().getService(PublishService.class).createNewPublish("1", description, "", "", "", "",
                0, Wait.<NewPublishResp>into(box));
        return ((NewPublishResp) Wait.until(box)).resultMap.getPublishId();
    }

    /** The signed-in user comments on the post through the app's CommentService. */
    public static void comment(int publishId, String text, String toUserId) throws Exception {
        Object[] box = new Object[1];
        ProtocolManager.getInstance().getService(CommentService.class).commentPublish(publishId, text, toUserId,
                Wait.<CommentPublishResp>into(box));
        // Each comment must return resultCode 0, so a failure stops the test at the comment that
        // failed.
        assertEquals(0, ((CommentPublishResp) Wait.until(box)).resultCode);
    }

    @Test
    public void likesCommentsAndAnswersArriveAPageAtATimeAndOpenWhatTheyAreAbout() throws Exception {
        SignInTest.signIn("13911000011");
        int publishId = publish("青花瓷瓶");
        QuestionService questions = ProtocolManager.getInstance().getService(QuestionService.class);
        Object[] asked = new Object[1];
        questions.addQuestion("这是什么窑口？", "", "", "", 0, Wait.<CommonResp>into(asked));
        Wait.until(asked);
        SignInTest.signIn("13911000012");
        Object[] list = new Object[1];
        questions.getQuestionList("", "", Wait.<GetQuestionListResp>into(list));
        // The first question in the list is taken as the one just asked.
        int questionId = ((GetQuestionListResp) Wait.until(list)).getDataList().get(0).getQuestionId();
        Object[] answered = new Object[1];
        questions.replyQuestion(questionId, "景德镇", "", Wait.<CommonResp>into(answered));
        Wait.until(answered);
        Object[] like = new Object[1];
        ProtocolManager.getInstance().getService(PublishService.class).lookGoodPublish(publishId, 0, Wait.<CommonResp>into(like));
        Wait.until(like);
        // Ten comments plus the answer and the like give 12 notifications: 10 on the first page
        // and 2 after onLoadMore.
        for (int i = 1; i <= 10; i++) {
            comment(publishId, "好东西" + i, "");
        }
        MessageFragmentTest.signInAgain("13911000011");

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        Wait.until(() -> activity.notifications.size() == 10);
        assertEquals(10, activity.notifications.size());
        // Newest first: the last comment sent is at index 0.
        assertEquals("好东西10", activity.notifications.get(0).getContent());
        activity.onLoadMore();
        Wait.until(() -> activity.notifications.size() == 12);
        // Index 10 is the like, with the expected type 34, since it came after the answer; index
        // 11 is the answer.
        assertEquals(34, activity.notifications.get(10).getMessageType());

        View first = activity.adapter.getView(0, null, activity.loadMoreListView);
        first.performClick();
        Intent comments = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        // A comment notification opens the post's comments, with publishId as an int extra.
        assertEquals(publishId, comments.getIntExtra("publishId", 0));
        activity.adapter.getView(10, null, activity.loadMoreListView).performClick();
        assertEquals(PublishEntityDetailActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.adapter.getView(11, null, activity.loadMoreListView).performClick();
        Intent question = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), question.getComponent().getClassName());
        // The question's id comes back as an int under the extra key "questionIdString".
        assertEquals(questionId, question.getIntExtra("questionIdString", 0));
    }
}
