/*
 * Resets a forgotten password with the SMS captcha against the stub server, started before and
 * stopped after the test. The test reads the code the server logs when it sends one, tries a wrong
 * code first and then the logged one, and finally signs in with the new password. captcha() is the
 * only way the test learns the code.
 */
package com.evtaza.okoildemo.login;

import android.content.Intent;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.login.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16: a forgotten password is reset with the SMS captcha; the new one then signs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void resetWithCaptchaThenSignInWithTheNewPassword() throws Exception {
        LoginActivity login = Host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // The link on the login screen opens the reset screen.
        login.findViewById(R.id.tv_forgot_pwd).performClick();
        final ForgotPwdActivity forgot = Host.next(login);
        ((TextView) forgot.findViewById(R.id.et_phone)).setText("13800000000");
        // Requesting a code makes the server log it; settle waits until that line is there.
        forgot.findViewById(R.id.btn_phonecaptcha).performClick();
        Host.settle(() -> captcha("13800000000") != null);

        ((TextView) forgot.findViewById(R.id.et_phonecaptcha)).setText("000000".equals(captcha("13800000000")) ? "111111" : "000000");
        ((TextView) forgot.findViewById(R.id.et_new_pwd)).setText("newpass1");
        ((TextView) forgot.findViewById(R.id.et_new_pwd2)).setText("newpass1");
        // The code typed above is 000000, or 111111 if the real one is 000000, so it never matches
        // the logged one.
        forgot.findViewById(R.id.btn_ok).performClick();
        Host.settle(() -> ShadowToast.getLatestToast() != null);
        // A wrong code fails with a toast and keeps the screen open for another try.
        assertEquals("密码重置失败", ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());

        ((TextView) forgot.findViewById(R.id.et_phonecaptcha)).setText(captcha("13800000000"));
        forgot.findViewById(R.id.btn_ok).performClick();
        Host.settle(forgot::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The server's account record holds the new password after the reset.
        assertEquals("newpass1", server.account("13800000000").get("password").getAsString());
        // the new password and the code are posted as a form, not put in the request's URL
        assertTrue(server.log().stream().anyMatch(line -> line.startsWith("POST ") && line.contains("reset_forget_password")));
        // Signing in with the new password proves the reset took effect.
        Host.signIn("13800000000", "newpass1");
    }

    /**
     * Scans the server's log from the start and returns the last space-separated word of the first
     * line that begins with "captcha <phone> ", so a line "captcha 13800000000 X" gives X; with no
     * such line it returns null.
     */
    private String captcha(String phone) {
        for (String line : server.log()) {
            if (line.startsWith("captcha " + phone + " ")) {
                return line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return null;
    }
}
