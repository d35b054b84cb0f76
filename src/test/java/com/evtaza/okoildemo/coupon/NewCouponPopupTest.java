/*
 * Opens MainActivity twice: signed out it must show no popup, and after sign-in and a full
 * teardown a new start must show the new-coupon popup. The popup is always taken as the latest one
 * the application shadow recorded. The popup must list the unused coupons, leave out the used one,
 * and close on its dismiss button.
 */
package com.evtaza.okoildemo.coupon;

import android.content.Intent;
import android.widget.PopupWindow;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: signed in, the next start of MainActivity fetches the new coupons and shows them in the popup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewCouponPopupTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns null until some popup has been shown; any screen's popup counts, not only the coupon
     * one.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void newCouponsPopUpAfterSignIn() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup runs the activity through create, start, resume and visible, like a normal launch.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, start).setup();
        Host.settle();
        // Signed out, the first start must not fetch or show any coupon popup.
        assertNull(popup());

        Host.signIn("13800000000", "123456");
        // Only the activity is destroyed; the signed-in session set just before must survive into
        // the next start.
        first.pause().stop().destroy(); // the app closes, keeping the session

        Host.open(start);
        Host.settle(() -> popup() != null);
        List<String> texts = Host.visibleTexts(popup().getContentView());
        assertTrue(texts.toString(), texts.contains("满300元可用"));
        assertTrue(texts.toString(), texts.contains("满100元可用"));
        // The 200 yuan coupon is the one CouponListTest finds under the used tab, so the popup
        // must exclude it.
        assertFalse(texts.toString(), texts.contains("满200元可用"));

        Host.tap(popup().getContentView(), "我知道了");
        // The popup object stays the latest recorded one after dismissal, so isShowing is what
        // shows it closed.
        assertFalse(popup().isShowing());
    }
}
