/*
 * Drives a logged-out sign-in from start to finish against the AppServer that Host.start provides
 * for each test. A tap on tv_message in MainActivity leads to LoginActivity. A wrong password
 * yields an error toast and no login entity, while the right one finishes the screen with result
 * code 666. The test then checks what the sign-in left in AppApplication and its preferences, and
 * that a newly opened LoginActivity is filled in from them.
 */
package com.evtaza.okoildemo.login;

import android.content.Intent;
import android.widget.TextView;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.main.MainActivity;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: a logged-out user taps messages, logs in (a wrong password is refused) and is signed in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Held only so tearDown can stop the server that setUp started.
     */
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
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tv_message).performClick();
        final LoginActivity login = Host.next(main);
        TextView phone = login.findViewById(R.id.et_phone);
        TextView password = login.findViewById(R.id.et_pwd);
        phone.setText("13800000000");
        password.setText("654321");
        login.findViewById(R.id.btn_login).performClick();
        // The condition handed to settle is the toast, since the refusal comes back from the
        // server rather than from the click itself.
        Host.settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(AppApplication.getInstance().getLoginEntity());

        // Only the password changes here; the phone number typed before stays in its field.
        password.setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Host.settle(login::isFinishing);
        assertEquals(666, shadowOf(login).getResultCode());
        assertEquals("演示用户", AppApplication.getInstance().getLoginEntity().getClientNickname());
        String token = AppApplication.getInstance().getLoginEntity().getAccessToken();
        // AUTHORIZATION holds the uid 10001, a colon and the token, so the expected value is built
        // from the token just read from the login entity.
        assertEquals("10001:" + token, AppApplication.getPreferences().getString("AUTHORIZATION", ""));
        // USER_NAME keeps the phone number, which is what fills et_phone on the next
        // LoginActivity.
        assertEquals("13800000000", AppApplication.getPreferences().getString("USER_NAME", ""));
        // the next visit to the login screen is filled in
        LoginActivity again = Host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertEquals("13800000000", ((TextView) again.findViewById(R.id.et_phone)).getText().toString());
        assertTrue(Host.visibleTexts(again).contains("忘记密码？"));
    }
}
