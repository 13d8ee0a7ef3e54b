/*
 * Sends push broadcasts to the app's own receiver and checks what they leave behind: notifications
 * posted to the NotificationManager shadow, the unread flag in shared preferences, and the
 * activity each tap starts. One test runs the whole path in order. getNextStartedActivity hands
 * out each started intent once, so the comment screen's intent is read before the post's click is
 * sent.
 */
package com.obrirel.cangqu;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.message.MessageCommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A push message: the broadcast reaches CangquPushMessageReciever, which shows its notification,
 * sets the unread flag of its type, and the tap opens the screen of that type; a tapped push
 * notification about a post opens the post.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /**
     * Scoping the intent to the app's package sends it only to this app's receivers. The 100 ms of
     * looper time lets the receiver run before the caller checks what it did.
     */
    private static void push(Context context, String message) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aCommentPushShowsItsNotificationSetsItsFlagAndOpensTheComments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Text that is not JSON must post nothing, so the count is still 0 before the valid push
        // arrives.
        push(app, "not json");
        assertEquals(0, Shadows.shadowOf(manager).size());

        // A JSON message with title, aps.alert and type comment must give exactly one
        // notification, titled with the message's title field.
        push(app, "{\"title\":\"新评论\",\"aps\":{\"alert\":\"有人评论了你的藏品\"},\"type\":\"comment\"}");
        assertEquals(1, Shadows.shadowOf(manager).size());
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新评论", Shadows.shadowOf(notification).getContentTitle().toString());
        assertTrue(app.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
                .getBoolean("hasUnReadMessage", false));

        // Sending the content intent acts as the tap. The comment screen receives the unread
        // flag's key as its FORM_KEY extra.
        notification.contentIntent.send();
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCommentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("hasUnReadMessage", opened.getStringExtra(MessageCommentActivity.FORM_KEY));

        Intent clicked = new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICKED);
        clicked.setPackage(app.getPackageName());
        // The click carries JSON custom content: type publish with publishId 5 must open the post
        // detail, with 5 as its int extra.
        clicked.putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{\"type\":\"publish\",\"publishId\":5}");
        app.sendBroadcast(clicked);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent post = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PublishEntityDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(5, post.getIntExtra("publishId", 0));
    }
}
