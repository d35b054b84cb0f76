/*
 * Reaches the product list through the home feed's recommended-cards section and its "更多 >" link.
 * It checks that there is one tab per oil type and that the pager starts on the first tab. Tapping
 * the 95# tab moves the pager. A card in that tab must open ProductDetailActivity with its product
 * id.
 */
package com.evtaza.okoildemo.index;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.index.view.ProductListActivity;
import com.evtaza.okoildemo.main.MainActivity;
import com.evtaza.okoildemo.product_detail.view.ProductDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J04: the product list opened from the home feed has one tab per oil type with that type's cards. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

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
    public void productListHasOneTabPerOilTypeAndOpensACard() throws Exception {
        final MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((PullToRefreshRecyclerView) main.findViewById(R.id.recycler_view)).getRefreshableView().scrollToPosition(5);
        // Position 5 is the recommended-cards section of the feed, whose header carries the "更多 >"
        // link tapped next.
        Host.settle(() -> Host.visibleTexts(main).contains("推荐储油卡"));
        Host.tap(main, "更多 >");
        final ProductListActivity list = Host.next(main);
        Host.settle(() -> Host.visibleTexts(list).contains("92#储油卡（180天）"));
        List<String> texts = Host.visibleTexts(list);
        // The three tab labels are the oil types 92#, 95# and 0# diesel, in that order.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("92#汽油", "95#汽油", "0#柴油")));
        // The pager opens on index 0, the 92# tab, which is why a 92# card was on screen above.
        assertEquals(0, ((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());

        Host.tap(list, "95#汽油");
        Host.settle();
        // Tapping the second tab label moves the pager to index 1.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
        Host.tap(list, "95#储油卡（365天）");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 2002 is the same 95# card that HomeFeedTest opens from the home feed.
        assertEquals("2002", detail.getStringExtra("productId"));
    }
}
