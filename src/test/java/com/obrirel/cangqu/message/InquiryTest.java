/*
 * Follows an inquiry about a post from both sides. One user publishes, and a second user asks
 * through the post's share sheet. The sheet is rebuilt from a fresh detail, and the same item then
 * opens the thread, where a blank question is dropped and a real one is sent. The asker finds the
 * thread in his own inquiry list. The publisher then sees a notification, reaches his post's
 * inquiry list from the same sheet item, opens the thread and answers.
 */
package com.obrirel.cangqu.message;

import android.content.Intent;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.PublishDetailResp;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.user.UserShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/**
 * Inquiries about a post: another user asks from the post's share sheet, reaches the thread from
 * the sheet of the post's fresh detail, then writes (a blank question is not sent) and finds the
 * thread in his inquiries; the publisher is told, finds it in his post's inquiry list from the
 * same sheet, opens it and answers.
 */
@RunWith(RobolectricTestRunner.class)
public class InquiryTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** The post's share sheet, as the post's detail screen opens it for the signed-in user. */
    static UserShareActivity sheet(int publishId) throws Exception {
        Object[] box = new Object[1];
        // The detail is fetched anew on every call, so a sheet built after the first inquiry
        // carries the post's state at that time.
        ProtocolManager.getInstance().getService(PublishService.class).getPublishDetail("1", publishId,
                Wait.<PublishDetailResp>into(box));
        Intent intent = new Intent().putExtra("shareType", "publishDetail")
                .putExtra("publishDetail", ((PublishDetailResp) Wait.until(box)).getPublishDetail());
        return Robolectric.buildActivity(UserShareActivity.class, intent).setup().get();
    }

    @Test
    public void anAskerSendsAnInquiryAndThePublisherAnswersFromHisList() throws Exception {
        SignInTest.signIn("13911000031");
        int publishId = NotificationActivityTest.publish("田黄石");
        SignInTest.signIn("13911000032");
        // The sheet's item with id 2 is the one under test. On this first tap it sends the inquiry
        // request; the later taps below open the thread for the asker and the list for the
        // publisher.
        sheet(publishId).findViewById(2).performClick();
        String sent = "询价请求通知发送成功，请留意物主回复通知";
        // Wait.dialogText waits until a dialog showing this text is up; the assertion compares
        // what it returns.
        assertEquals(sent, Wait.dialogText(sent));

        // A second sheet, built from a detail fetched after the request, so its item opens the
        // thread rather than asking again.
        UserShareActivity second = sheet(publishId);
        second.findViewById(2).performClick();
        Intent opened = Shadows.shadowOf(second).getNextStartedActivity();
        assertEquals(InquiryDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(publishId, opened.getIntExtra("publishId", 0));
        InquiryDetailsActivity asker = Robolectric.buildActivity(InquiryDetailsActivity.class, opened).setup().get();
        // The refresh button disappearing is the sign that the thread has loaded, so sending
        // starts from a loaded list.
        Wait.until(() -> asker.refreshButton.getVisibility() == android.view.View.GONE);
        // Whitespace only: this click must add nothing, which the size of exactly 1 below proves
        // after one real question.
        asker.inputEdit.setText("   ");
        asker.findViewById(R.id.send_button).performClick();
        asker.inputEdit.setText("多少钱？");
        asker.findViewById(R.id.send_button).performClick();
        Wait.until(() -> asker.inquiries.size() == 1);
        assertEquals(1, asker.inquiries.size());
        // The input is cleared once a question is sent.
        assertEquals("", asker.inputEdit.getText().toString());
        // Started with no extras, the list shows the signed-in asker's own inquiries.
        InquiryListByIdActivity mine = Robolectric.buildActivity(InquiryListByIdActivity.class).setup().get();
        Wait.until(() -> mine.inquiries.size() == 1);
        mine.adapter.getView(0, null, mine.listView).performClick();
        Intent again = Shadows.shadowOf(mine).getNextStartedActivity();
        assertEquals(publishId, again.getIntExtra("publishId", 0));
        // The asker opens the thread as not the publisher.
        assertEquals(false, again.getBooleanExtra("ISPUBLISHUSER", false));

        // Back to the publisher, who gets one notification for the inquiry.
        MessageFragmentTest.signInAgain("13911000031");
        NotificationActivity told = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        Wait.until(() -> told.notifications.size() == 1);
        // The expected message type of the inquiry notification.
        assertEquals(35, told.notifications.get(0).getMessageType());
        UserShareActivity own = sheet(publishId);
        own.findViewById(2).performClick();
        // The publisher's tap on the same sheet item starts the inquiry list, which is built from
        // that intent.
        InquiryListByIdActivity list = Robolectric.buildActivity(InquiryListByIdActivity.class,
                Shadows.shadowOf(own).getNextStartedActivity()).setup().get();
        Wait.until(() -> list.inquiries.size() == 1);
        assertEquals("多少钱？", list.inquiries.get(0).getMessage());
        // The question is still unread for the publisher.
        assertEquals(1, list.inquiries.get(0).getUnReadCount());
        list.adapter.getView(0, null, list.listView).performClick();
        Intent thread = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(InquiryDetailsActivity.class.getName(), thread.getComponent().getClassName());

        InquiryDetailsActivity publisher = Robolectric.buildActivity(InquiryDetailsActivity.class, thread).setup().get();
        Wait.until(() -> publisher.inquiries.size() == 1);
        // The asker's question is marked 0 in getIsAuthorSpeak.
        assertEquals(Integer.valueOf(0), publisher.inquiries.get(0).getIsAuthorSpeak());
        publisher.inputEdit.setText("五千");
        publisher.findViewById(R.id.send_button).performClick();
        // The answer is appended after the question, at index 1.
        Wait.until(() -> publisher.inquiries.size() == 2);
        assertEquals("五千", publisher.inquiries.get(1).getMessage());
    }
}
