/*
 * Opens the station preference list as a signed-in user on a 360×760 dp screen and follows two of
 * its rows into their detail pages. The second visible row opens the single-product page; the test
 * checks its texts, its product entry and its submit button. It then returns to the same list,
 * scrolls to adapter position 2 and checks the ordinary detail page and its self-service entry.
 * Each test gets its own server from Host.start, which tearDown stops.
 */
package com.evtaza.okoildemo.station;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.index.view.ProductListActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPayActivity;
import com.evtaza.okoildemo.refuel.view.SelfServiceActivity;
import com.evtaza.okoildemo.station.view.PreferenceStationListActivity;
import com.evtaza.okoildemo.station.view.SingleStationDetailActivity;
import com.evtaza.okoildemo.station.view.StationDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J37 station detail: the single-product station and the ordinary one, opened from the station list (on a phone-sized screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StationDetailTest {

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
    public void detailsShowTheStationAndLeadToItsServices() throws Exception {
        Host.signIn("13800000000", "123456");
        PreferenceStationListActivity stations = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                PreferenceStationListActivity.class).putExtra("str", "01"));
        final RecyclerView list = ((PullToRefreshRecyclerView) stations.findViewById(R.id.recycler_view)).getRefreshableView();
        // getChildCount counts laid-out rows, so a count above one means row index 1, clicked
        // next, exists.
        Host.settle(() -> list.getChildCount() > 1);

        list.getChildAt(1).performClick();
        SingleStationDetailActivity single = Host.next(stations);
        List<String> texts = Host.visibleTexts(single);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("欧科天河加油站", "广州市天河区天河路100号",
                "7.12", "单品加油每升优惠0.30元", "支持车牌加油")));
        single.findViewById(R.id.ll_buy_single_product).performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // before the next click.
        Intent products = shadowOf(single).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        // The station id travels in the str extra; the ordinary station further down carries
        // S440100-02.
        assertEquals("S440100-01", products.getStringExtra("str"));
        single.findViewById(R.id.submit).performClick();
        assertEquals(RefuelPayActivity.class.getName(), shadowOf(single).getNextStartedActivity().getComponent().getClassName());
        // Submitting starts payment and finishes this detail page, so it is gone when the test
        // goes back to the list.
        assertTrue(single.isFinishing());

        // Position 2 may be off screen at this height, so the list scrolls and settles until its
        // view holder is bound; getChildAt would count visible rows instead.
        list.scrollToPosition(2);
        Host.settle(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        StationDetailActivity detail = Host.next(stations);
        texts = Host.visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("欧科珠江新城加油站", "020-88887777",
                "首单加油立减5元", "7.69")));
        detail.findViewById(R.id.submit).performClick();
        Intent selfService = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelfServiceActivity.class.getName(), selfService.getComponent().getClassName());
        assertEquals("S440100-02", selfService.getStringExtra("str"));
    }
}
