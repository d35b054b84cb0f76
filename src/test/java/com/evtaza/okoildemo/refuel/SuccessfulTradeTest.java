/*
 * Buys product 2001 by pay code without going through the product screen. The same API call the
 * presenter makes fetches the code, and the code screen is opened with it. The station endpoint
 * then charges that code, and the looper clock is moved so the code screen's poll sees the charge.
 * The trade result screen is checked next. Its refuel button routes through the main screen, which
 * is why the main screen is opened first and why the next started activity is looked for there.
 */
package com.evtaza.okoildemo.refuel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.product_detail.model.SingleProductFeed;
import com.evtaza.okoildemo.product_detail.view.OrderQRcodeActivity;
import com.evtaza.okoildemo.refuel.view.SuccessfulTradeActivity;
import com.evtaza.okoildemo.main.MainActivity;
import com.evtaza.okoildemo.refuel.view.SelfServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubserver.AppServer;
import stubserver.StationEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J43 trade result, reached when a product's pay code is paid at the station's terminal. */
@RunWith(RobolectricTestRunner.class)
public class SuccessfulTradeTest {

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
    public void paidCodeShowsTheTradeAndLeadsToTheStoredOil() throws Exception {
        MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.signIn("13800000000", "123456");
        // The pay code ProductDetailPresenter.buyProduct asks for, shown as ProductDetailActivity.showOrder shows it.
        SingleProductFeed order = ApiClient.INSTANCE.getService()
                .getOrderQrCode("BuyProduct", "Android", "2001", "50", "", "", "").execute().body().getResult();
        final OrderQRcodeActivity code = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                OrderQRcodeActivity.class).putExtra("serializable_data", order));

        // A null station and pump: a product code is charged without a pump.
        StationEndpoints.payQrCode(server, order.getQrcodeId(), null, null, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The code screen opens the result only once its poll has seen the charge.
        Host.settle(() -> shadowOf(code).peekNextStartedActivity() != null);

        SuccessfulTradeActivity result = Host.next(code);
        List<String> texts = Host.visibleTexts(result);
        assertTrue(texts.toString(), texts.contains("付款成功") && texts.contains("92#储油卡（180天）"));
        assertEquals(160.0, server.account("13800000000").get("expendableMoney").getAsDouble(), 0.001);

        // "去加油" goes on to self-service refuelling, which the main screen opens.
        result.findViewById(R.id.btn_refuel).performClick();
        // The result screen closes itself as it hands off to the main screen.
        assertTrue(result.isFinishing());
        // The refuel screen is started from the main screen, not from the result screen.
        Intent refuel = shadowOf(main).getNextStartedActivity();
        assertEquals(SelfServiceActivity.class.getName(), refuel.getComponent().getClassName());
        // with no station given, it is the station of the latest order: the product's
        final Activity self = Host.open(refuel);
        // No "str" extra is given, so the screen finds its station itself; the wait ends when that
        // station's name shows.
        Host.settle(() -> Host.visibleTexts(self).contains("OK加油·科技园站"));
        assertTrue(Host.visibleTexts(self).toString(), Host.visibleTexts(self).contains("OK加油·科技园站"));
    }
}
