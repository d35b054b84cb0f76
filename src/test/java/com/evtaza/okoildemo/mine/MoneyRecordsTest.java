/*
 * Three signed-in checks of money screens against the stub server. The first is the balance
 * history and its top-up button. The second is the expired stored-oil records. The third is a
 * stored-value card top-up paid from the balance. That top-up is checked on the server account and
 * also by reading the station account's balance through the app's own API client before and after.
 */
package com.evtaza.okoildemo.mine;

import android.content.Intent;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.mine.view.ExpiredHistoryActivity;
import com.evtaza.okoildemo.mine.view.StorageMoneyCardActivity;
import com.evtaza.okoildemo.mine.view.TopUpActivity;
import com.evtaza.okoildemo.mine.view.TransactionHistoryActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPaySuccessfulActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The balance history, the expired records and the stored-value card top-up, signed in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoneyRecordsTest {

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

    /** J25: the history lists the account's balance changes; its top-up button opens the top-up. */
    @Test
    public void balanceHistory() throws Exception {
        // The screen takes the amount it shows from the "str" extra. The test sets it to 500.00
        // and later looks for it among the listed texts.
        TransactionHistoryActivity history = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                TransactionHistoryActivity.class).putExtra("str", "500.00"));
        // The list comes from the server, so the test waits for one of its entries before reading
        // all the texts.
        Host.settle(() -> Host.visibleTexts(history).contains("加油消费"));
        List<String> texts = Host.visibleTexts(history);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("500.00", "加油消费", "-100.00",
                "余额充值(微信)", "+600.00", "2024-03-01 09:12:45")));
        Host.tap(history, "充值");
        TopUpActivity topUp = Host.next(history);
        assertTrue(Host.visibleTexts(topUp).containsAll(Arrays.asList("充值", "立即充值")));
    }

    /** J29: the expired records show what the server holds for the account. */
    @Test
    public void expiredRecords() throws Exception {
        ExpiredHistoryActivity expired = Host.open(new Intent(RuntimeEnvironment.getApplication(), ExpiredHistoryActivity.class));
        Host.settle(() -> Host.visibleTexts(expired).contains("0#柴油60天储油卡"));
        List<String> texts = Host.visibleTexts(expired);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("92#汽油30天储油卡", "0#柴油", "30.00升",
                "6.25+0.3=6.55元/升", "6.25-0.1=6.15元/升")));
    }

    /** J30: the card's options come from the server; a balance payment tops up the station account. */
    @Test
    public void storedValueCardRechargeByBalance() throws Exception {
        String stationAccountId = "SA102-10001";
        // The station balance is read before the card screen opens, so the later check is a
        // difference and does not depend on the seeded value.
        double before = stationBalance(stationAccountId);
        StorageMoneyCardActivity card = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                StorageMoneyCardActivity.class).putExtra("str", stationAccountId));
        Host.settle(() -> Host.visibleTexts(card).contains("充200元"));
        assertTrue(Host.visibleTexts(card).toString(), Host.visibleTexts(card).containsAll(Arrays.asList(
                "充100元", "送12元", "充500元", "余额支付（可用 500.0 元）")));
        Host.tap(card, "充200元");
        assertEquals("200.00元", ((TextView) card.findViewById(R.id.tv_sum_money)).getText().toString());
        card.findViewById(R.id.rb_balance_pay).performClick();
        Host.tap(card, "立即充值");
        Host.settle(card::isFinishing);
        RefuelPaySuccessfulActivity done = Host.next(card);
        assertTrue(Host.visibleTexts(done).contains("充值成功"));
        // Paying by balance takes the 200 off the account's expendable money: 500 − 200 = 300.
        assertEquals(300.0, server.account("13800000000").get("expendableMoney").getAsDouble(), 0.001);
        // The station account gains 212, which is the 200 paid plus 12 more.
        assertEquals(before + 212, stationBalance(stationAccountId), 0.001);
    }

    /** The station account's balance as the app's station-account history reads it. */
    private static double stationBalance(String stationAccountId) throws Exception {
        // Calls the app's service synchronously on the test thread with execute(), asking for the
        // first page of ten for this account. It then parses the result's balance string as a
        // double.
        return Double.parseDouble(ApiClient.INSTANCE.getService().getStationAccountList(1, 10, stationAccountId)
                .execute().body().getResult().getBalance());
    }
}
