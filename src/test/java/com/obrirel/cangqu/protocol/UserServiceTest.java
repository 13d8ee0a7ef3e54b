package com.obrirel.cangqu.protocol;

import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.protocol.mode.RegisterResp;
import com.obrirel.cangqu.protocol.mode.SMSVCode;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The stand-in server's register-then-login path, through the app's ProtocolManager and
 * UserService.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    /** Waits for Retrofit's answer, which arrives on the main looper. */
    static <T> T await(final Object[] box) throws InterruptedException {
        for (int i = 0; i < 200 && box[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return (T) box[0];
    }

    static <T> Callback<T> into(final Object[] box) {
        return new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                box[0] = t;
            }

            @Override
            public void failure(RetrofitError error) {
                box[0] = error;
            }
        };
    }

    @Test
    public void registerThenLoginAndWrongPassword() throws Exception {
        String phone = "13800000001";
        TestServer.get();
        UserService service = ProtocolManager.getInstance().getService(UserService.class);
        Object[] sms = new Object[1];
        service.smsVCode(phone, UserServiceTest.<SMSVCode>into(sms));
        Object smsResult = await(sms);
        assertTrue(String.valueOf(smsResult), smsResult instanceof SMSVCode);
        String code = TestServer.get().lastSmsCode(phone);
        assertNotNull(((SMSVCode) smsResult).resultCode + " " + ((SMSVCode) smsResult).message, code);

        Object[] reg = new Object[1];
        service.reg(phone, MD5Utils.md5("secret1"), code, "", "", 0, "", "", "", "", UserServiceTest.<RegisterResp>into(reg));
        assertEquals(0, ((RegisterResp) await(reg)).resultCode);

        Object[] login = new Object[1];
        service.login(phone, MD5Utils.md5("secret1"), null, null, null, null, UserServiceTest.<RegisterResp>into(login));
        RegisterResp ok = await(login);
        assertTrue(ok.isSuccess());
        assertNotNull(ok.getUserKey());

        Object[] wrong = new Object[1];
        service.login(phone, MD5Utils.md5("other"), null, null, null, null, UserServiceTest.<RegisterResp>into(wrong));
        RegisterResp refused = await(wrong);
        assertEquals(1, refused.resultCode);
        assertEquals("密码错误", refused.message);
    }
}
