/*
 * Two invite-screen tests. The first reaches the screen as a user would: it scrolls the home list
 * to the promotions, taps the invite entry, and checks the activity figures, the WeChat refusal
 * and the description link. The second stores a bad token in the preferences after signing in. It
 * opens the screen directly with an ActivityController so the screen can be paused and resumed. It
 * waits for the expired session to clear the login, then checks that the loading dialog is not
 * still showing after a further resume.
 */
package com.evtaza.okoildemo.share;

import android.content.Intent;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.main.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J08: the invite screen, opened from the home promotions, shows the user's share activity; a
 * share to WeChat is not sent (no WeChat here); the activity description opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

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
    public void inviteScreenShowsShareActivityAndSharesAreNotSent() throws Exception {
        final MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.signIn("13800000000", "123456");
        ((PullToRefreshRecyclerView) main.findViewById(R.id.recycler_view)).getRefreshableView().scrollToPosition(3);
        Host.settle(() -> Host.visibleTexts(main).contains("邀请有奖"));
        Host.tap(main, "邀请有奖");
        final ShareActivity share = Host.next(main);
        // The reward line shows once the share activity has loaded from the server.
        Host.settle(() -> Host.visibleTexts(share).contains("每邀请1位好友注册奖励10 U币"));
        List<String> texts = Host.visibleTexts(share);
        assertTrue(texts.toString(), texts.contains("10.00"));
        assertTrue(texts.toString(), texts.contains("活动时间：2025-06-01至2025-12-31"));

        Host.tap(share, "微信好友");
        // With WeChat absent, the share stops at a toast and nothing is sent.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        Host.tap(share, "活动说明");
        Intent page = shadowOf(share).getNextStartedActivity();
        assertEquals(LoadWebActivity.class.getName(), page.getComponent().getClassName());
        // The description page address is the app constant, passed in "mLoadUrl".
        assertEquals(AppConstants.ACTIVITY_DESCRIPTION_URL, page.getStringExtra("mLoadUrl"));
    }

    /** A session that expired on the invite screen logs the user out; back on it, it is not left loading. */
    @Test
    public void inviteScreenAfterAnExpiredSessionIsNotLeftLoading() throws Exception {
        Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.signIn("13800000000", "123456");
        String uid = AppApplication.getInstance().getLoginEntity().getClientUid();
        // Keeps the user id and replaces only the token, so requests go out as signed in and are
        // refused as expired.
        AppApplication.getPreferences().putString("AUTHORIZATION", uid + ":expired-token");
        // setup() runs create, start and resume, and the resume sends the first fetch.
        ActivityController<ShareActivity> share = Robolectric.buildActivity(ShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)).setup();
        // The refused request clears the login entity, and that is the wait condition.
        Host.settle(() -> AppApplication.getInstance().getLoginEntity() == null);
        Host.settle(); // the answer to the second fetch, from the first resume
        // The second resume comes after the logout; any loading dialog it opens must be closed
        // once it gets an answer.
        share.pause().resume();
        Host.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
