/*
 * Checks that a pending licence-plate payment held on the server is found by MainActivity once it
 * resumes after sign-in. It must open LndexLicensePayActivity with the record's payId as the "str"
 * extra. The test plants a homeLicensePay record in the account and pauses and resumes the
 * activity through its ActivityController. It then reads payId back from the same record, since
 * the test itself never sets it. Paying by Alipay ends with the toast 用户取消, the screen still open
 * and the record still on the server.
 */
package com.evtaza.okoildemo.main;

import android.content.Intent;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.Umeng.View.LndexLicensePayActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J11: a licence-plate fill-up started by a station opens its payment screen on the start-up
 * check; paying the rest by Alipay or WeChat ends unpaid and the order stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class LicencePayTest {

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
    public void pendingLicenceFillUpOpensItsPaymentWhichEndsUnpaid() throws Exception {
        // Built with a controller instead of Host.open so this same activity can later be paused
        // and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        Host.settle();
        // The payment record is added only after this sign-in, under the signed-in account
        // 13800000000.
        Host.signIn("13800000000", "123456");
        // the station's pump starts a fill-up for the user's plate
        JsonObject pay = new JsonObject();
        pay.addProperty("pumpNo", "3");
        // With payMoney 300.0, oilMoney 20.5 and cashMoney 150.0, the screen is expected to show
        // 300.00 yuan to fill, 20.50 litres left and 150.00 yuan still to pay, each with two
        // decimals.
        pay.addProperty("payMoney", 300.0);
        pay.addProperty("oilMoney", 20.5);
        pay.addProperty("cashMoney", 150.0);
        server.account("13800000000").add("homeLicensePay", pay);

        // The payment screen is expected only after this pause and resume, as the settle condition
        // on the next started activity shows.
        controller.pause().resume();
        Host.settle(() -> org.robolectric.Shadows.shadowOf(controller.get()).peekNextStartedActivity() != null);
        final LndexLicensePayActivity screen = Host.next(controller.get());
        JsonObject held = server.account("13800000000").getAsJsonObject("homeLicensePay");
        assertEquals(held.get("payId").getAsString(), screen.getIntent().getStringExtra("str"));
        // The balance line is awaited rather than asserted at once, so the texts read next are
        // those of the loaded payment.
        Host.settle(() -> Host.visibleTexts(screen).contains("油卡余额仅剩20.50升，还需支付150.00元"));
        List<String> texts = Host.visibleTexts(screen);
        // The full text list is the failure message, so a mismatch shows what the screen did
        // display.
        assertTrue(texts.toString(), texts.contains("油枪编号：3号   加油金额：300.00元"));

        screen.findViewById(R.id.rb_ali_pay).performClick();
        screen.findViewById(R.id.btn_pay).performClick();
        Host.settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The unpaid attempt leaves homeLicensePay on the account, so the order stays open.
        assertNotNull(server.account("13800000000").get("homeLicensePay"));
    }
}
