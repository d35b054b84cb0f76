/*
 * Checks the stored-oil card list and the screens it leads to, under Robolectric against a stub
 * server that setup starts and signs into. Tapping a card's balance line opens its money history,
 * and tapping its market value opens its oil. The gift card entry opens the exchange screen, where
 * a code is redeemed for 92# oil after the grade is picked in a dialog and confirmed. The card
 * list then gains a universal card whose oil and value come from that gift, and the gift history
 * shows the used card.
 */
package com.evtaza.okoildemo.myholdoil;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.Ui;
import com.evtaza.okoildemo.myholdoil.Mymoney.MyMoneyActivity;
import com.evtaza.okoildemo.myholdoil.gift.GiftExchangeActivity;
import com.evtaza.okoildemo.myholdoil.gift.view.GiftHistoryActivity;
import com.evtaza.okoildemo.myholdoil.mycard.MyCardActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J56: my cards (opened from its manifest entry), a card's account and oil, and the gift exchange and its oil. */
@RunWith(RobolectricTestRunner.class)
public class MyCardTest {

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
    public void cardsAccountOilAndGiftExchange() throws Exception {
        final Activity cards = Host.open(new Intent(RuntimeEnvironment.getApplication(), MyCardActivity.class));
        Host.settle(() -> Host.visibleTexts(cards).contains("OK加油·南山大道站"));
        // The station card that loads first holds stored oil worth 752.10.
        assertTrue(Host.visibleTexts(cards).toString(), Host.visibleTexts(cards).contains("储油市值: 752.10元"));

        Host.tap(cards, "储值余额: 0.00元");
        final Activity money = Host.next(cards);
        assertEquals(MyMoneyActivity.class, money.getClass());
        // The account history counts as loaded once its -80.00 spending row appears.
        Host.settle(() -> Host.visibleTexts(money).contains("-80.00"));
        assertTrue(Host.visibleTexts(money).toString(), Host.visibleTexts(money).contains("-80.00"));

        // The card list stays live after it starts the money screen, so its texts can be tapped
        // again.
        Host.tap(cards, "储油市值: 752.10元");
        final Activity oil = Host.next(cards);
        Host.settle(() -> Host.visibleTexts(oil).contains("40.00"));
        assertTrue(Host.visibleTexts(oil).toString(), Host.visibleTexts(oil).containsAll(Arrays.asList("92#汽油", "40.00")));

        Host.tap(cards, "礼品卡");
        final Activity exchange = Host.next(cards);
        assertEquals(GiftExchangeActivity.class, exchange.getClass());
        // Lets the exchange screen load before the grade dialog is opened, and again before a
        // grade is tapped in that dialog.
        Host.settle();
        exchange.findViewById(R.id.rl_Coupon).performClick();
        Host.settle();
        Host.tap(Ui.dialog(), "92#汽油");
        ((TextView) exchange.findViewById(R.id.edit_Coupon)).setText("GIFT100A");
        exchange.findViewById(R.id.btn_submit).performClick();
        Host.settle(() -> Ui.dialogShows("确认激活"));
        Host.tap(Ui.dialog(), "确认激活");
        // Confirming the activation finishes the exchange screen.
        Host.settle(exchange::isFinishing);
        assertTrue(exchange.isFinishing());

        // the gift's 100 yuan of 92# at 6.98 lands on the card for all alliance stations
        Host.settle(() -> Host.visibleTexts(cards).contains("通用卡"));
        // 100 yuan at 6.98 a litre is 14.33 litres (100 / 6.98 = 14.326), and 14.33 × 6.98 =
        // 100.02, the value shown on the new card.
        Host.tap(cards, "储油市值: 100.02元");
        final Activity gift = Host.next(cards);
        Host.settle(() -> Host.visibleTexts(gift).contains("14.33"));
        assertTrue(Host.visibleTexts(gift).toString(), Host.visibleTexts(gift).containsAll(Arrays.asList("92#汽油", "14.33")));

        final Activity used = Host.open(new Intent(RuntimeEnvironment.getApplication(), GiftHistoryActivity.class));
        Host.settle(() -> Host.visibleTexts(used).contains("100元"));
        assertTrue(Host.visibleTexts(used).toString(), Host.visibleTexts(used).contains("100元"));
    }
}
