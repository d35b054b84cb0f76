/*
 * Moves the app from its default region to Guangzhou through the region selector opened from the
 * home tab. The choice must close the selector and set the application's region code. The home
 * feed must then reload, with the station account and the last server request following the new
 * region.
 */
package com.evtaza.okoildemo.index;

import android.content.Intent;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.index.view.RegionSelectorActivity;
import com.evtaza.okoildemo.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J03: the region chosen on the selector becomes the app's region and the home feed reloads for it. */
@RunWith(RobolectricTestRunner.class)
public class RegionSelectorTest {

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
    public void choosingARegionReloadsTheHomeFeed() throws Exception {
        final MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Shenzhen is the default region shown before any choice.
        Host.settle(() -> Host.visibleTexts(main).contains("深圳市"));
        main.findViewById(R.id.tv_region).performClick();
        final RegionSelectorActivity selector = Host.next(main);
        Host.settle(() -> Host.visibleTexts(selector).contains("广州市"));
        assertTrue(Host.visibleTexts(selector).contains("深圳市"));

        Host.tap(selector, "广州市");
        // The selector finishes on the tap itself, without waiting for the feed to reload.
        assertTrue(selector.isFinishing());
        // 440100 is the region code the server lists for Guangzhou, and the log check below
        // expects the same code.
        assertEquals("440100", AppApplication.getInstance().getRegionCode());
        Host.settle(() -> Host.visibleTexts(main).contains("广州市"));
        // The station account is checked only after the feed shows Guangzhou, because it changes
        // with the reload and not with the tap.
        assertEquals("SA-440100-01", AppApplication.getInstance().getStationAccountId());
        // Only the last logged request is checked, so the feed reload must be the final call made
        // for the new region.
        assertTrue(server.log().toString(), server.log().get(server.log().size() - 1).contains("regionCode=440100"));
    }
}
