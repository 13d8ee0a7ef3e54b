package com.obrirel.cangqu.user;

import android.content.Intent;

import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The update check that the sign-in screen runs when asked to: the update stand-in answers that
 * there is no update.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void theSignInScreenSaysTheAppIsUpToDate() throws Exception {
        TestServer.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainLoginActivity.class)
                .putExtra("checkUpdate", true);
        Robolectric.buildActivity(MainLoginActivity.class, intent).setup();
        assertEquals("藏友，当前已是最新版本！", Wait.dialogText("藏友，当前已是最新版本！"));
    }
}
