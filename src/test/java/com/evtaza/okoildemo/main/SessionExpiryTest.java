/*
 * Makes the server reject the session by overwriting the stored AUTHORIZATION with the user's uid
 * and a token the server never issued, then resumes MainActivity. The first rejected answer must
 * clear the login entity, start ReLoginDialogActivity and set re_login_status in the preferences.
 * A second one, after a blank LoginEntity is put back, must clear it again but start nothing. The
 * dialog's tv_re_login finishes it and opens LoginActivity.
 */
package com.evtaza.okoildemo.main;

import android.content.Intent;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.view.ReLoginDialogActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12: when the server no longer knows the session, the user is logged out and asked once to log
 * in again; the dialog leads to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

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
    public void expiredSessionLogsOutAndAsksOnceToLogInAgain() throws Exception {
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        Host.settle();
        Host.signIn("13800000000", "123456");
        String uid = AppApplication.getInstance().getLoginEntity().getClientUid();
        // Keeps the uid:token form of AUTHORIZATION, so only the token part is unknown to the
        // server.
        AppApplication.getPreferences().putString("AUTHORIZATION", uid + ":expired-token");

        // Pausing and resuming is the step after which the logout is expected, as the settle
        // condition on the login entity shows.
        controller.pause().resume();
        Host.settle(() -> AppApplication.getInstance().getLoginEntity() == null);
        final ReLoginDialogActivity dialog = Host.next(controller.get());
        assertTrue(AppApplication.getPreferences().getBoolean("re_login_status", false));

        // a second expired answer logs out again but does not ask again
        AppApplication.getInstance().setLoginEntity(new com.evtaza.okoildemo.login.model.LoginEntity());
        controller.pause().resume();
        Host.settle(() -> AppApplication.getInstance().getLoginEntity() == null);
        // re_login_status is still true from the first answer, and this time no new screen is
        // started.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        dialog.findViewById(R.id.tv_re_login).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }
}
