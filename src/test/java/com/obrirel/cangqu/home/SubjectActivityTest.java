/*
 * Drives the subject page under Robolectric with a signed-in user: the page is opened with a page
 * address and a title in its intent. The test checks the title view, and checks that the first
 * child of the container is a web view that loaded that address. It then taps share and follows
 * the started intent into the share sheet.
 */
package com.obrirel.cangqu.home;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.protocol.mode.vo.ShareObject;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.user.UserShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A subject or advert page: the page in its web view, its title, and sharing it.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void thePageLoadsShowsItsTitleAndShares() throws Exception {
        SignInTest.signIn("13907000501");
        String url = TestServer.get().url() + "/subject/1.html";
        // The two extras carry the address to load and the text the title bar must show; the
        // assertions below compare against these same values.
        Intent intent = new Intent().putExtra("adUrl", url).putExtra("webViewPageTitleString", "春季拍卖");
        SubjectActivity page = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        assertEquals("春季拍卖", ((TextView) page.findViewById(R.id.activity_subject_title)).getText().toString());
        // The web view is reached as child 0 of the container rather than by id, so the page must
        // add it there when it is set up.
        WebView web = (WebView) ((RelativeLayout) page.findViewById(R.id.activity_subject_container)).getChildAt(0);
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());

        page.findViewById(R.id.activity_subject_share).performClick();
        // The share tap must start an intent with shareType ShareHtml and a ShareObject stored
        // under that same key, whose url equals the loaded page address.
        Intent share = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("ShareHtml", share.getStringExtra("shareType"));
        assertEquals(url, ((ShareObject) share.getSerializableExtra("ShareHtml")).getUrl());
        UserShareActivity sheet = Robolectric.buildActivity(UserShareActivity.class, share).setup().get();
        // View id 9 is looked up on the sheet as it is laid out; it must be visible, and tapping
        // it must finish the sheet.
        assertEquals(View.VISIBLE, sheet.findViewById(9).getVisibility());
        sheet.findViewById(9).performClick();
        assertTrue(sheet.isFinishing());
    }
}
