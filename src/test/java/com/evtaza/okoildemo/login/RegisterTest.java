/*
 * Registers a new phone number through RegisterActivity, opened from LoginActivity, then checks
 * the outcome on both the server and the device. The captcha is never typed as a fixed value: a
 * tap on btn_verify requests one, and captcha reads it back from the server log. inviteCodeOf
 * builds the invite code for uid 10001, and that account's ucoinAmount of 130 afterwards shows the
 * reward reached 13800000000. The last step expects the registration screen to start
 * LicensePlateBindingActivity with ACTION_REGISTER under the key "str".
 */
package com.evtaza.okoildemo.login;

import android.content.Intent;
import android.widget.TextView;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.login.view.RegisterActivity;
import com.evtaza.okoildemo.mine.license_plate.view.LicensePlateBindingActivity;
import com.sylavel.baselibrary.util.Md5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J15: a new user registers from the login screen with the SMS captcha and a friend's invite code,
 * is signed in, the friend earns the invite reward, and the licence-plate binding screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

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
    public void registerWithCaptchaAndInviteCodeThenBindPlate() throws Exception {
        LoginActivity login = Host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.tv_register).performClick();
        final RegisterActivity register = Host.next(login);
        ((TextView) register.findViewById(R.id.et_phone)).setText("13912345678");
        register.findViewById(R.id.btn_verify).performClick();
        // captcha returns null until a line for this phone appears in the server log, so this
        // waits for the code to be sent.
        Host.settle(() -> captcha("13912345678") != null);

        ((TextView) register.findViewById(R.id.et_captcha)).setText(captcha("13912345678"));
        ((TextView) register.findViewById(R.id.et_pwd)).setText("abc12345");
        ((TextView) register.findViewById(R.id.et_invite_code)).setText(inviteCodeOf("10001"));
        register.findViewById(R.id.cb_agreement).performClick();
        register.findViewById(R.id.btn_register).performClick();
        Host.settle(register::isFinishing);

        assertNotNull(server.account("13912345678"));
        assertEquals("13912345678", AppApplication.getInstance().getLoginEntity().getPhone());
        assertEquals(130, server.account("13800000000").get("ucoinAmount").getAsInt());
        LicensePlateBindingActivity binding = Host.next(register);
        assertEquals(LicensePlateBindingActivity.ACTION_REGISTER, binding.getIntent().getStringExtra("str"));
    }

    /**
     * Returns the text after the last space of the first log line that starts with "captcha ", the
     * phone and a space, or null if there is none. The trailing space in the prefix keeps a longer
     * number that merely begins with these digits from matching.
     */
    private String captcha(String phone) {
        for (String line : server.log()) {
            if (line.startsWith("captcha " + phone + " ")) {
                return line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return null;
    }

    /** A user's invite code: "OK" and the uid in 6 digits, then the last two of their MD5. */
    private static String inviteCodeOf(String uid) {
        // The extra "0" pads a five-digit uid such as "10001" to six digits, giving the head
        // "OK010001".
        String head = "OK0" + uid;
        String md5 = Md5Util.md5(head);
        // For uid "10001" the code is the eight characters of the head followed by the last two
        // characters of its MD5, ten in all.
        return head + md5.substring(md5.length() - 2);
    }
}
