/*
 * Checks the confirm-and-pay screen in two ways: from self-service ordering through to the
 * invoice, and opened directly with an order built by hand. The first test picks the first pump
 * and orders 100 yuan. It pays from the balance, then checks the server's account, the success
 * screen and the invoice screen, each reached with Host.next from the screen before. The second
 * parses an order from JSON with Gson and passes it in the "serializable_data" extra, the key the
 * self-service screen also uses. This checks the payable sum with no server order.
 */
package com.evtaza.okoildemo.refuel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.refuel.entity.PayInfoEntity;
import com.evtaza.okoildemo.invoice.view.InvoiceActivity;
import com.evtaza.okoildemo.refuel.view.ConfirmToPayActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPaySuccessfulActivity;
import com.evtaza.okoildemo.refuel.view.SelfServiceActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J40 confirm and pay a refuel from the balance. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmToPayTest {

    /**
     * A new server for each test; the 500 balance and the 400 left after paying assume no earlier
     * spending.
     */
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
    public void balancePaymentLowersTheBalanceAndShowsTheResult() throws Exception {
        Host.signIn("13800000000", "123456");
        final SelfServiceActivity selfService = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                SelfServiceActivity.class).putExtra("str", "S440100-02"));
        final RecyclerView pumps = (RecyclerView) selfService.findViewById(R.id.rv_oil_gun);
        // The station's four pumps arrive only after loading; clicking a row before this would
        // find no child.
        Host.settle(() -> pumps.getChildCount() == 4);
        pumps.getChildAt(0).performClick();
        ((TextView) selfService.findViewById(R.id.et_refuel_kilolitre)).setText("100");
        selfService.findViewById(R.id.btn_submit).performClick();
        // The confirm screen starts only after the order request returns, so its arrival is the
        // wait condition.
        Host.settle(() -> shadowOf(selfService).peekNextStartedActivity() != null);

        final ConfirmToPayActivity confirm = Host.next(selfService);
        List<String> texts = Host.visibleTexts(confirm);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("欧科珠江新城加油站", "92#汽油",
                "余额支付（可用 500.0 元）", "确认支付100.00元")));
        confirm.findViewById(R.id.btn_submit).performClick();
        Host.settle(() -> shadowOf(confirm).peekNextStartedActivity() != null);

        // 500 before, minus the 100 paid, gives the 400 the server's account must hold.
        assertEquals(400.0, server.account("13800000000").get("expendableMoney").getAsDouble(), 0.001);
        RefuelPaySuccessfulActivity result = Host.next(confirm);
        texts = Host.visibleTexts(result);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("支付成功", "欧科珠江新城加油站", "账户余额", "¥100.00")));
        // the order number is shown in its row
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.matches("OK\\d{8}.+")));
        // The success page closed the refuel screens.
        assertTrue(confirm.isFinishing() && selfService.isFinishing());

        // The refuel is on record: the invoice screen finds it.
        result.findViewById(R.id.btn_submit).performClick();
        InvoiceActivity invoice = Host.next(result);
        texts = Host.visibleTexts(invoice);
        // The invoice screen lists what the server has recorded, so this refuel shows only if the
        // payment was stored.
        assertTrue(texts.toString(), texts.contains("*汽油*92#车用汽油") && texts.contains("100.00元"));
    }

    /** An oil card that covers part of the total is a mixed payment: the rest is paid, not deducted. */
    @Test
    public void anOilCardShortOfTheTotalLeavesTheRestToPay() throws Exception {
        Host.signIn("13800000000", "123456");
        // Only the fields the confirm screen shows are set. A maxAvailableMoney of 30 against a
        // payMoney of 100 leaves 70 to pay, and the button has to state 70, not 100.
        PayInfoEntity order = new Gson().fromJson("{\"stationName\":\"欧科珠江新城加油站\",\"oilTypeCn\":\"92#汽油\","
                + "\"payMoney\":100,\"maxAvailableMoney\":30}", PayInfoEntity.class);
        ConfirmToPayActivity confirm = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                ConfirmToPayActivity.class).putExtra("serializable_data", order));
        assertTrue(Host.visibleTexts(confirm).toString(), Host.visibleTexts(confirm).contains("确认支付70.00元"));
    }
}
