/*
 * Checks the appraisal messages screen. One user publishes an appraisal request. A second user
 * takes the first appraisal in the list, votes on it and evaluates it. After the first user signs
 * in again, MessageIdentifyActivity has to show two notifications, with the evaluation before the
 * vote. A tap on the vote row opens IdentifyDetailsActivity for that appraisal.
 */
package com.obrirel.cangqu.message;

import android.content.Intent;

import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.discovery.IdentifyDetailsActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.IdentifyResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.IdentificationService;
import com.obrirel.cangqu.user.SignInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/**
 * Appraisal messages: another user's vote and evaluation on one's appraisal request arrive in the
 * appraisal list, and a tap opens the appraisal.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageIdentifyActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void votesAndEvaluationsArriveAndOpenTheAppraisal() throws Exception {
        SignInTest.signIn("13911000051");
        IdentificationService identifications = ProtocolManager.getInstance().getService(IdentificationService.class);
        Object[] asked = new Object[1];
        // The returned resultCode must be 0 before the other user acts on the appraisal.
        identifications.publishIdentify("汝窑笔洗", "0", "http://127.0.0.1/bixi.jpg", "1", "", Wait.<CommonResp>into(asked));
        assertEquals(0, ((CommonResp) Wait.until(asked)).resultCode);

        SignInTest.signIn("13911000052");
        Object[] list = new Object[1];
        identifications.getIdentifyList("", Wait.<IdentifyResp>into(list));
        // The first entry of the list is taken as the appraisal just published; its id is turned
        // into a String because vote, comment and the opened intent all use it that way.
        String id = String.valueOf(((IdentifyResp) Wait.until(list)).getIdentifyList().get(0).getIdentificationId());
        Object[] voted = new Object[1];
        identifications.vote(id, 1, Wait.<CommonResp>into(voted));
        Wait.until(voted);
        Object[] evaluated = new Object[1];
        identifications.sendIdentifyComment(id, "1000", "2000", "开片自然，是老的", Wait.<CommonResp>into(evaluated));
        Wait.until(evaluated);
        MessageFragmentTest.signInAgain("13911000051");

        MessageIdentifyActivity activity = Robolectric.buildActivity(MessageIdentifyActivity.class).setup().get();
        // Both messages load after setup, so the size is polled before any assertion.
        Wait.until(() -> activity.notifications.size() == 2);
        // The evaluation sent last comes first, with its text as content; the vote follows at
        // index 1.
        assertEquals(53, activity.notifications.get(0).getMessageType());
        assertEquals("开片自然，是老的", activity.notifications.get(0).getContent());
        assertEquals(51, activity.notifications.get(1).getMessageType());

        activity.adapter.getView(1, null, activity.listView).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentifyDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The appraisal's id travels as a String extra.
        assertEquals(id, opened.getStringExtra("IDENTIFYID"));
    }
}
