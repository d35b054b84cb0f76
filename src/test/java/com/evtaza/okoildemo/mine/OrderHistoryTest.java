/*
 * Walks the order history and the two older history screens, each reached by opening the activity
 * directly. The open helper starts a screen, waits for a given text and asserts it is visible. In
 * the order history the test switches between the two market tabs by their labels and opens one
 * order's hold-oil detail.
 */
package com.evtaza.okoildemo.mine;

import android.app.Activity;
import android.content.Intent;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.mine.hold_oil.OrderHistoryActivity;
import com.evtaza.okoildemo.mine.hold_oil.view.HoldOilDetailActivity;
import com.evtaza.okoildemo.mine.hold_oil.view.HoldOilHistoryActivity;
import com.evtaza.okoildemo.mine.view.GasHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J33: order history (both markets), an order's hold-oil detail, and the two older history screens. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = Host.start();
        Host.signIn("13800000000", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void ordersOfBothMarketsAndTheDetail() throws Exception {
        final Activity orders = open(OrderHistoryActivity.class, "文三路92#三月储油卡");
        Host.tap(orders, "二手市场");
        // Each tab switch is followed by a settle before the list is read or tapped.
        Host.settle();
        assertTrue(Host.visibleTexts(orders).toString(), Host.visibleTexts(orders).contains("滨江95#转让储油卡"));

        Host.tap(orders, "发售市场");
        Host.settle();
        // Back on the first tab, tapping the card opens its hold-oil detail, which must show the
        // order number.
        Host.tap(orders, "文三路92#三月储油卡");
        Activity detail = Host.next(orders);
        assertEquals(HoldOilDetailActivity.class, detail.getClass());
        assertTrue(Host.visibleTexts(detail).toString(), Host.visibleTexts(detail).contains("OD20241101001"));

        // screens nothing in the app starts: opened from their manifest entries
        open(GasHistoryActivity.class, "文三路92#三月储油卡");
        open(HoldOilHistoryActivity.class, "文三路92#三月储油卡");
    }

    /**
     * Opens the screen and waits until the given text is visible, then asserts it. A failure
     * message lists every visible text. The activity is returned for further taps.
     */
    private Activity open(Class<? extends Activity> screen, final String shows) throws Exception {
        final Activity activity = Host.open(new Intent(RuntimeEnvironment.getApplication(), screen));
        Host.settle(() -> Host.visibleTexts(activity).contains(shows));
        assertTrue(Host.visibleTexts(activity).toString(), Host.visibleTexts(activity).contains(shows));
        return activity;
    }
}
