/*
 * Buys storage oil from a product's detail screen with a coupon and the account balance, under
 * Robolectric against a stub server that setup starts and signs into. Picking 50 litres sets the
 * sum, the coupon screen's result lowers it, and the pay sheet confirms the lower sum. The success
 * screen then leads to the card list, and the client info call shows the stored oil's value added
 * to the total.
 */
package com.evtaza.okoildemo.product_detail;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.product_detail.coupon.ProductCouponActivity;
import com.evtaza.okoildemo.product_detail.view.ProductDetailActivity;
import com.evtaza.okoildemo.refuel.view.SuccessfulTradeActivity;
import com.evtaza.okoildemo.storage_card.view.StorageOilCardListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J05: a storage-oil product bought from its detail screen with a coupon, paid from the balance. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductPurchaseTest {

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
    public void balancePurchaseStoresTheOil() throws Exception {
        // the intent ProductListFragment builds for a tapped product card
        final ProductDetailActivity detail = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                ProductDetailActivity.class).putExtra("productId", "2001").putExtra("str2", (String) null));
        assertTrue(Host.visibleTexts(detail).contains("92#储油卡（180天）"));
        assertTrue(Host.visibleTexts(detail).contains("今日价格：6.80元/升"));

        Host.tap(detail, "50升");
        // 50 litres at 6.80 a litre is 340.00.
        assertEquals("应付金额：340.00元", Host.textOf(detail, R.id.tv_sum_money));

        detail.findViewById(R.id.tv_Coupon).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        ProductCouponActivity coupons = Host.open(pick.intent);
        Host.tap(coupons, "满300元可用");
        assertTrue(coupons.isFinishing());
        // The coupon screen finishes on the tap, and its result is handed to the detail screen by
        // hand; that screen then takes 20.00 off, giving 320.00.
        shadowOf(detail).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("应付金额：320.00元", Host.textOf(detail, R.id.tv_sum_money));

        ((CheckBox) detail.findViewById(R.id.cb_agree)).setChecked(true);
        detail.findViewById(R.id.tv_buy_cn).performClick();
        Host.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Host.find(sheet, "¥320.00") != null);
        Host.tap(sheet, "确认购买");
        // Confirming pays from the balance, finishes the detail screen and starts the success
        // screen.
        Host.settle(() -> detail.isFinishing());

        SuccessfulTradeActivity done = Host.next(detail);
        assertTrue(Host.visibleTexts(done).contains("92#储油卡（180天）"));
        // The balance falls from 500.00 to 180.00, the 320.00 paid.
        assertEquals(180.00, server.account("13800000000").get("expendableMoney").getAsDouble(), 0.001);

        done.findViewById(R.id.btn_oil_storage).performClick();
        StorageOilCardListActivity cards = Host.next(done);
        Host.settle(() -> Host.visibleTexts(cards).contains("OK加油·科技园站"));
        // The new card is worth the full 340.00 of oil, not the 320.00 paid after the coupon.
        assertTrue(Host.visibleTexts(cards).contains("储油市值: 340.00元"));

        // the Mine tab's market value follows the cards: 752.10 before, 340.00 more now
        assertEquals(1092.10, ApiClient.INSTANCE.getService().getClientBaseInfo().execute().body().getResult()
                .getMaxAvailableMoney(), 0.001);
    }
}
