/*
 * Opens the coupon screen as a signed-in account and walks its three status tabs. Each tab is
 * checked by the threshold text that only its coupons carry. A second check counts exact matches
 * of the shared usage text, because every coupon shows it. page reads the texts of the fragment at
 * the pager's current item.
 */
package com.evtaza.okoildemo.coupon;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.coupon.view.CouponActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J46: my coupons, by tab: unused, used, expired. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponListTest {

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

    /** The texts of the tab page the pager is on. */
    private static List<String> page(CouponActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Reads the view of the fragment the adapter returns for the current position, so the
        // texts come from one tab only and not from neighbouring pages the pager keeps alive.
        return Host.visibleTexts(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView());
    }

    @Test
    public void tabsShowTheCouponsOfTheirStatus() throws Exception {
        // MineFragment's coupon entry opens this screen
        final CouponActivity coupons = Host.open(new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class));
        Host.settle(() -> page(coupons).contains("满100元可用"));
        assertTrue(page(coupons).contains("满300元可用"));
        // The unused tab holds two coupons, so the usage text appears twice; the used tab expects
        // one and the expired tab none.
        assertEquals(2, count(page(coupons), "购买储油卡可用"));

        // The tab is switched by its label text, and the settle waits for a coupon that is in that
        // tab only.
        Host.tap(coupons, "已使用");
        Host.settle(() -> page(coupons).contains("满200元可用"));
        assertEquals(1, count(page(coupons), "购买储油卡可用"));

        Host.tap(coupons, "已过期");
        Host.settle(() -> page(coupons).contains("满150元可用"));
        assertEquals(0, count(page(coupons), "购买储油卡可用"));
    }

    /**
     * Counts only exact matches, so a longer text that merely contains the target is not counted.
     */
    private static int count(List<String> texts, String text) {
        int count = 0;
        for (String each : texts) {
            count += each.equals(text) ? 1 : 0;
        }
        return count;
    }
}
