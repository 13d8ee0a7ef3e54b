/*
 * Registers a new phone number through UserService, logs in with the right password and then with
 * a wrong one. The SMS code is read from TestServer, since only the server side knows it.
 * Passwords are sent as MD5Utils hashes, both at registration and at login.
 */
package com.obrirel.cangqu.protocol;

import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.mode.RegisterResp;
import com.obrirel.cangqu.protocol.mode.SMSVCode;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The stand-in server's register-then-login path, through the app's ProtocolManager and
 * UserService.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    @Test
    public void registerThenLoginAndWrongPassword() throws Exception {
        String phone = "13800000001";
        // There is no @Before in this class, so the server is set up and the process reset here.
        TestServer.get();
        TestServer.freshProcess();
        UserService service = ProtocolManager.getInstance().getService(UserService.class);
        Object[] sms = new Object[1];
        service.smsVCode(phone, Wait.<SMSVCode>into(sms));
        Object smsResult = Wait.until(sms);
        // The failure message shows whatever came back when the result is not an SMSVCode.
        assertTrue(String.valueOf(smsResult), smsResult instanceof SMSVCode);
        String code = TestServer.get().lastSmsCode(phone);
        // If no code was recorded, the failure message carries the server's resultCode and
        // message.
        assertNotNull(((SMSVCode) smsResult).resultCode + " " + ((SMSVCode) smsResult).message, code);

        Object[] reg = new Object[1];
        // The password goes as its MD5 hash; login below must send the same hash to match.
        service.reg(phone, MD5Utils.md5("secret1"), code, "", "", 0, "", "", "", "", Wait.<RegisterResp>into(reg));
        assertEquals(0, ((RegisterResp) Wait.until(reg)).resultCode);

        Object[] login = new Object[1];
        service.login(phone, MD5Utils.md5("secret1"), null, null, null, null, Wait.<RegisterResp>into(login));
        RegisterResp ok = Wait.until(login);
        assertTrue(ok.isSuccess());
        // A successful login carries a user key.
        assertNotNull(ok.getUserKey());

        Object[] wrong = new Object[1];
        service.login(phone, MD5Utils.md5("other"), null, null, null, null, Wait.<RegisterResp>into(wrong));
        RegisterResp refused = Wait.until(wrong);
        // A wrong hash is refused with resultCode 1 and this message rather than an error.
        assertEquals(1, refused.resultCode);
        assertEquals("密码错误", refused.message);
    }
}
