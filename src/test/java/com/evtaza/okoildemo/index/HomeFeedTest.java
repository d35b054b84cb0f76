/*
 * Covers the home tab of MainActivity. One test checks that the feed for the default region has
 * its six sections and that a recommended card opens its product. The other sets a device location
 * and checks the offer to switch to a nearby station. That offer is shown as a dialog on the first
 * location fix and only as a bar after that. Both tests find rows by scrolling the refreshable
 * RecyclerView inside the pull-to-refresh wrapper.
 */
package com.evtaza.okoildemo.index;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.main.MainActivity;
import com.evtaza.okoildemo.station.entity.StationEntity;
import com.evtaza.okoildemo.station.view.SingleStationDetailActivity;
import com.evtaza.okoildemo.product_detail.view.ProductDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J02: the home tab shows the feed the server holds for the region; a recommended card opens its
 * product; a located user near a single-product station is offered it once.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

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
    public void homeTabShowsRegionFeedAndOpensRecommendedCard() throws Exception {
        final MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The wrapper holds the real RecyclerView, and only that view's adapter reports the feed
        // items.
        RecyclerView feed = ((PullToRefreshRecyclerView) main.findViewById(R.id.recycler_view)).getRefreshableView();
        Host.settle(() -> feed.getAdapter().getItemCount() > 0);
        // main functions, price ticker, banners, promotions, the preference station, recommended cards
        assertEquals(6, feed.getAdapter().getItemCount());
        List<String> texts = Host.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("深圳市"));
        assertTrue(texts.toString(), texts.contains("储油卡"));

        // With the six sections in the order listed above, position 4 is the preference station
        // and position 5 the recommended cards.
        feed.scrollToPosition(4);
        Host.settle();
        assertTrue(Host.visibleTexts(main).toString(), Host.visibleTexts(main).contains("欧科南山加油站"));
        feed.scrollToPosition(5);
        Host.settle();
        texts = Host.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("92#储油卡（180天）"));
        assertTrue(texts.toString(), texts.contains("95#储油卡（365天）"));

        Host.tap(main, "95#储油卡（365天）");
        // getNextStartedActivity removes the intent from the queue, so later checks do not see
        // this one.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Card 2002 is the 95# one; ProductListTest expects the same id from the product list.
        assertEquals("2002", detail.getStringExtra("productId"));
    }

    @Test
    public void nearbySingleProductStationIsOfferedOnce() throws Exception {
        // The location is set through system properties before MainActivity starts, so its first
        // fix already sees these coordinates.
        System.setProperty("stub.location.latitude", "23.1360");
        System.setProperty("stub.location.longitude", "113.3265");
        // The finally block clears both properties, so later tests in the same JVM start without a
        // location.
        try {
            final MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            Host.settle(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("切换至欧科天河加油站", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            dialog.findViewById(R.id.btn_submit).performClick();
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(SingleStationDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The station travels as a serialized StationEntity under the serializable_data key,
            // and its id must name the Tianhe station from the title.
            assertEquals("S440100-01", ((StationEntity) detail.getSerializableExtra("serializable_data")).getStationId());

            // the next fix (a pull on the feed) offers it no more: the switch bar stays instead
            ShadowDialog.reset();
            EventBus.getDefault().post(new MessageEvent(401));
            Host.settle();
            assertNull(ShadowDialog.getLatestDialog());
            // The switch offer stays on screen as text, so only the dialog form of the offer is
            // limited to once.
            assertTrue(Host.visibleTexts(main).contains("切换至欧科天河加油站"));
        } finally {
            System.clearProperty("stub.location.latitude");
            System.clearProperty("stub.location.longitude");
        }
    }
}
