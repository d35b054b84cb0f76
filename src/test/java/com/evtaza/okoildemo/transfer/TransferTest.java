package com.evtaza.okoildemo.transfer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.main.MainActivity;
import com.evtaza.okoildemo.mine.view.GasHistoryActivity;
import com.evtaza.okoildemo.mine.view.TopUpActivity;
import com.evtaza.okoildemo.refuel.view.SuccessfulTradeActivity;
import com.evtaza.okoildemo.transfer.model.HoldCardEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.view.TransferCardDetailActivity;
import com.evtaza.okoildemo.transfer.view.TransferDetailActivity;
import com.evtaza.okoildemo.transfer.view.TransferFragment;
import com.evtaza.okoildemo.transfer.view.TransferHistoryActivity;
import com.evtaza.okoildemo.transfer.view.TransferHoldCardActivity;
import com.evtaza.okoildemo.transfer.view.TransferMarketActivity;
import com.evtaza.okoildemo.transfer.view.TransferQuickActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J65 transfer market, J66 buy a listed card, J67 sell, J68 my listings and cancel. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idle() throws Exception {
        // idleFor moves the paused main looper's clock forward 100 ms so that delayed posts run
        // before Host.settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Host.settle();
    }

    /** Taps the text as a user does; the view that takes the tap must be enabled. */
    private static void tap(View root, String text) throws Exception {
        // The assertion makes a tap on a view that is still disabled fail the test.
        assertTrue(text + " can't be tapped", Host.tap(root, text).isEnabled());
        idle();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The listings on sale, as the market asks the server for them. */
    private static List<String> onSale(String oilType) throws Exception {
        List<String> uids = new ArrayList<>();
        // Page 1 with up to 50 rows; execute() blocks until the response arrives, so the list
        // reflects the server right after the UI step.
        for (VendCardEntity card : ApiClient.INSTANCE.getService().getTransferIndex("0", null, oilType, 1, 50)
                .execute().body().getResult().getTransferSellList()) {
            uids.add(card.getTransferSellUid() + "@" + card.formatSoldPrice() + "x" + card.formatSoldNum());
        }
        return uids;
    }

    /** The held cards with oil to sell, as the held-card list asks for them: name and litres. */
    private static List<String> held() throws Exception {
        List<String> cards = new ArrayList<>();
        for (HoldCardEntity card : ApiClient.INSTANCE.getService().getHoldCardList(1, 10).execute().body().getResult()
                .getTransferCardEntities()) {
            // Litres are joined as the entity returns them, so 25 litres reads 25.0 in the checks
            // below.
            cards.add(card.getProductName() + " " + card.getAvailableOilNum());
        }
        return cards;
    }

    private double balance() {
        // Read from the server's account record rather than from a screen, so it shows what a
        // purchase actually charged.
        return server.account("13800000000").get("expendableMoney").getAsDouble();
    }

    @Test
    public void marketTabShowsListingsFiltersByRegionAndOilTypeAndOpensACard() throws Exception {
        final MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(2).performClick();
        // Either the column header or the empty message shows that the tab has loaded, with or
        // without listings.
        Host.settle(() -> Host.visibleTexts(main).contains("单价") || Host.visibleTexts(main).contains("还没有转让卡~"));

        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The loop keeps the last TransferFragment it finds; tab stays null if none is
            // attached.
            tab = fragment instanceof TransferFragment ? fragment.getView() : tab;
        }
        tab.findViewById(R.id.tv_region).performClick();
        idle();
        // The region choices are in the newest PopupWindow; choosing a city reloads the list for
        // that region.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "广州市");
        Host.settle(() -> Host.visibleTexts(main).contains("92#汽油 6个月储油卡"));
        assertTrue(Host.visibleTexts(main).contains("7.45"));
        // The 3-month card is missing under this region, which shows the region filter is applied.
        assertFalse(Host.visibleTexts(main).contains("92#汽油 3个月储油卡"));

        tab.findViewById(R.id.tv_gas_type).performClick();
        idle();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "95#汽油");
        Host.settle(() -> Host.visibleTexts(main).contains("95#汽油 12个月储油卡"));
        // Choosing 95# replaces the 92# listings rather than adding to them.
        assertFalse(Host.visibleTexts(main).contains("92#汽油 6个月储油卡"));

        tap(screen(main), "95#汽油 12个月储油卡");
        TransferCardDetailActivity detail = Host.next(main);
        assertTrue(Host.visibleTexts(detail).contains("95#汽油 12个月储油卡"));

        // The same market as a screen of its own, opened from its manifest entry.
        final TransferMarketActivity market = Host.open(new Intent(RuntimeEnvironment.getApplication(), TransferMarketActivity.class));
        Host.settle(() -> Host.visibleTexts(market).contains("92#汽油 6个月储油卡"));
    }

    @Test
    public void balancePurchaseSellsTheListingAndLowersTheBalance() throws Exception {
        Host.signIn("13800000000", "123456");
        final TransferMarketActivity market = Host.open(new Intent(RuntimeEnvironment.getApplication(), TransferMarketActivity.class));
        Host.settle(() -> Host.visibleTexts(market).contains("92#汽油 3个月储油卡"));
        tap(screen(market), "92#汽油 3个月储油卡");
        TransferCardDetailActivity detail = Host.next(market);

        tap(screen(detail), "我已阅读并同意");
        tap(screen(detail), "立即购买");
        // The pay sheet is the newest dialog; confirming it pays from the balance.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_confirm_pay).performClick();
        // The detail page finishes once the purchase goes through, and only then is the next
        // activity read.
        Host.settle(() -> detail.isFinishing());

        SuccessfulTradeActivity done = Host.next(detail);
        assertTrue(Host.visibleTexts(done).toString(), Host.visibleTexts(done).containsAll(Arrays.asList("付款成功",
                "本储油卡可在欧科南山加油站加油")));
        // Listing 806 sells 25.00 litres at 6.95, so 173.75 comes off the 500.00 balance, leaving
        // 326.25.
        assertEquals(500.00 - 173.75, balance(), 0.001);
        assertFalse(onSale("92#").contains("806@6.95x25.00"));
        // The bought litres now show as a held card of 25.0.
        assertTrue(held().toString(), held().contains("92#汽油 3个月储油卡 25.0"));
    }

    @Test
    public void sellingPartOfAHeldCardListsItInTheMarketAndMyListings() throws Exception {
        Host.signIn("13800000000", "123456");
        final TransferHoldCardActivity held = Host.open(new Intent(RuntimeEnvironment.getApplication(), TransferHoldCardActivity.class));
        Host.settle(() -> Host.visibleTexts(held).contains("92#汽油 12个月储油卡"));
        tap(screen(held), "92#汽油 12个月储油卡");
        final TransferQuickActivity quick = Host.next(held);
        // 40.00 is the number of litres on the card that are available to sell.
        Host.settle(() -> Host.visibleTexts(quick).contains("40.00"));

        // editTexts returns the shown fields in child order: first the price per litre, then the
        // litres.
        List<EditText> inputs = editTexts(screen(quick), new ArrayList<EditText>());
        inputs.get(0).setText("7.30");
        inputs.get(1).setText("30");
        tap(screen(quick), "我已阅读并同意");
        tap(screen(quick), "确认转让");
        // Confirming in the dialog submits the listing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_pay).performClick();
        Host.settle(() -> quick.isFinishing());

        TransferDetailActivity detail = Host.next(quick);
        assertEquals("转让申请已提交", detail.getSupportActionBar().getTitle().toString());
        assertTrue(Host.visibleTexts(detail).contains("申请成功"));
        // The new listing's uid comes from the detail's extra; if the extra is null the expected
        // string is empty, so the check fails instead of throwing.
        assertTrue(onSale("92#").contains(detail.getIntent().getSerializableExtra("serializable_data") == null
                ? "" : ((VendCardEntity) detail.getIntent().getSerializableExtra("serializable_data")).getTransferSellUid() + "@7.30x30.00"));
        // 40 litres less the 30 listed leaves 10.0 on the held card.
        assertTrue(held().toString(), held().contains("92#汽油 12个月储油卡 10.0"));
        List<VendCardEntity> mine = ApiClient.INSTANCE.getService().getTransferRecords("0,1", 1, 10)
                .execute().body().getResult().getResultList();
        // The first record returned is expected to be the listing just made, at 7.30.
        assertEquals("7.30", mine.get(0).formatSoldPrice());
    }

    @Test
    public void cancellingMyListingFromItsDetailEndsIt() throws Exception {
        Host.signIn("13800000000", "123456");
        final TransferHistoryActivity history = Host.open(new Intent(RuntimeEnvironment.getApplication(), TransferHistoryActivity.class));
        // Both an active listing and a completed one show, so the list holds more than one status.
        Host.settle(() -> Host.visibleTexts(history).contains("转让中"));
        assertTrue(Host.visibleTexts(history).contains("转让成功"));

        // The price 7.25 picks listing 805, the active one checked afterwards.
        tap(screen(history), "7.25");
        final TransferDetailActivity detail = Host.next(history);
        tap(screen(detail), "取消转让");
        // Cancelling asks for confirmation in a SweetAlert dialog; its confirm button sends the
        // cancel.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Host.settle(() -> Host.visibleTexts(detail).contains("用户取消"));

        assertTrue(Host.visibleTexts(detail).contains("用户取消"));
        assertFalse(onSale("92#").contains("805@7.25x40.00"));
        // The 40 litres listed in 805 return to the card's 40 available, so it now holds 80.0.
        assertTrue(held().toString(), held().contains("92#汽油 12个月储油卡 80.0"));

        // The same listings as the second tab of the oil history.
        final GasHistoryActivity gas = Host.open(new Intent(RuntimeEnvironment.getApplication(), GasHistoryActivity.class));
        // The records tab has to be tapped on this screen before the listings show.
        tap(screen(gas), "余油转让记录");
        Host.settle(() -> Host.visibleTexts(gas).contains("用户取消"));
        assertTrue(Host.visibleTexts(gas).contains("转让成功"));
    }

    @Test
    public void sellAndBuyRulesStopOrdersTheUserCannotMake() throws Exception {
        // The balance is lowered to 100.00 on the server before signing in, which is below the
        // 173.75 that listing 806 costs.
        server.account("13800000000").addProperty("expendableMoney", 100.00);
        Host.signIn("13800000000", "123456");

        // Selling: at least 10 litres, no more than the card holds, at most 10 yuan a litre.
        final TransferHoldCardActivity held = Host.open(new Intent(RuntimeEnvironment.getApplication(), TransferHoldCardActivity.class));
        Host.settle(() -> Host.visibleTexts(held).contains("92#汽油 12个月储油卡"));
        tap(screen(held), "92#汽油 12个月储油卡");
        final TransferQuickActivity quick = Host.next(held);
        Host.settle(() -> Host.visibleTexts(quick).contains("40.00"));
        List<EditText> inputs = editTexts(screen(quick), new ArrayList<EditText>());
        // Agreeing once is enough; every case below reuses the same screen and fields.
        tap(screen(quick), "我已阅读并同意");
        // Each case gives a price, litres and the expected toast: 5 is under the 10-litre minimum,
        // 500 is over the 40 available, 12 is over the price cap, and a lone dot is not a number.
        String[][] cases = {{"7.30", "5", "转让升数最少为10.0升"}, {"7.30", "500", "转让油量不得超过剩余油量"},
                {"12", "30", "单价不能超过10.00元"}, {"7.30", ".", "请输入正确数字"}};
        for (String[] order : cases) {
            inputs.get(0).setText(order[0]);
            inputs.get(1).setText(order[1]);
            tap(screen(quick), "确认转让");
            // getTextOfLatestToast reads only the newest toast, so each case checks its own
            // message.
            assertEquals(order[2], ShadowToast.getTextOfLatestToast());
        }

        // Buying: a card that costs more than the balance leads to top-up, and no order is made.
        final TransferMarketActivity market = Host.open(new Intent(RuntimeEnvironment.getApplication(), TransferMarketActivity.class));
        Host.settle(() -> Host.visibleTexts(market).contains("92#汽油 3个月储油卡"));
        tap(screen(market), "92#汽油 3个月储油卡");
        TransferCardDetailActivity detail = Host.next(market);
        tap(screen(detail), "我已阅读并同意");
        tap(screen(detail), "立即购买");
        // With the balance too low, the dialog's confirm leads to TopUpActivity instead of paying.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(TopUpActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Listing 806 still being on sale shows that no order was made.
        assertTrue(onSale("92#").contains("806@6.95x25.00"));
    }

    private static List<EditText> editTexts(View view, List<EditText> into) {
        // isShown requires the view and every ancestor to be visible, so fields inside hidden
        // containers are left out.
        if (view instanceof EditText && view.isShown()) {
            into.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited depth-first in child order, and each call adds to the same
                // list.
                editTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
