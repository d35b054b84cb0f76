/*
 * Opens the preference station list as the home feed's "更多" would, with "01" in the "str" extra.
 * It checks the rows, the banner link and a station's pay button. The first adapter row is the
 * banner and the stations follow it, so row 1 is the first station. The banner is found by its
 * content description and clicked. Each click's started intent is read from the screen's shadow.
 */
package com.evtaza.okoildemo.station;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPayActivity;
import com.evtaza.okoildemo.station.view.PreferenceStationListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36 preference stations. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStationListTest {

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
    public void listsPreferenceStationsWithBannerAndPays() throws Exception {
        Host.signIn("13800000000", "123456");
        // As the home feed's "更多" opens it.
        final PreferenceStationListActivity screen = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                PreferenceStationListActivity.class).putExtra("str", "01"));
        final RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.recycler_view)).getRefreshableView();
        // More than one child means rows past the banner have loaded.
        Host.settle(() -> list.getChildCount() > 1);

        // The banner row, then the three preference stations (not the plain one).
        assertEquals(4, list.getAdapter().getItemCount());
        List<String> texts = Host.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("特惠油站") && texts.contains("欧科天河加油站")
                && !texts.contains("白云石化加油站"));

        ArrayList<View> banner = new ArrayList<>();
        // The banner's text is its content description, not text on screen, so the search asks for
        // that flag.
        screen.getWindow().getDecorView().findViewsWithText(banner, "特惠油站 周三加油95折",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        banner.get(0).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoadWebActivity.class.getName(), web.getComponent().getClassName());
        // The page address is built from the server's base URL, which is set when the server
        // starts.
        assertEquals(server.baseUrl() + "web/stationActivity.html", web.getStringExtra("mLoadUrl"));

        // 欧科天河加油站 takes payment by pay code.
        list.getChildAt(1).findViewById(R.id.tv_pay).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(RefuelPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("01", pay.getStringExtra("str"));
    }
}
