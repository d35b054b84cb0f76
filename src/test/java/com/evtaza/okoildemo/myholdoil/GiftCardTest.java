/*
 * Walks a gift card through adding, activating and giving under Robolectric against a stub server
 * that setup starts and signs into. The add screen takes a code, and a reopened list then shows
 * the new 200-yuan card. Activating it means picking an oil grade in one dialog and confirming in
 * a second, after which the card leaves the list and appears in the history screen. Giving starts
 * from the list's 100-yuan row and ends at a toast saying WeChat is missing.
 */
package com.evtaza.okoildemo.myholdoil;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.Ui;
import com.evtaza.okoildemo.myholdoil.gift.view.GiftAddActivity;
import com.evtaza.okoildemo.myholdoil.gift.view.GiftHistoryActivity;
import com.evtaza.okoildemo.myholdoil.gift.view.MyGiftInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J53: add a gift card by its code, activate it through the two dialogs, see it in the history, give one. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {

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
    public void addActivateAndGive() throws Exception {
        final Activity gifts = open();
        gifts.findViewById(R.id.btn_add_gift).performClick();
        final Activity add = Host.next(gifts);
        assertEquals(GiftAddActivity.class, add.getClass());
        ((TextView) add.findViewById(R.id.edit_Coupon)).setText("gift200b");
        add.findViewById(R.id.btn_submit).performClick();
        // Submitting the code closes the add screen, and the success toast is read once it is
        // finishing.
        Host.settle(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        final Activity mine = open();
        Host.settle(() -> Host.visibleTexts(mine).contains("200元"));
        // Ui.row limits the tap to the 200-yuan row, because every row carries an activate button
        // with the same text.
        Host.tap(Ui.row(mine.getWindow().getDecorView(), "200元"), "立即激活");
        Host.settle(() -> Ui.dialogShows("95#汽油"));
        Host.tap(Ui.dialog(), "95#汽油");
        Host.tap(Ui.dialog(), "确定");
        // Confirming the oil grade brings up the activation confirmation, whose text states the
        // card's face value.
        Host.settle(() -> Ui.dialogShows("确认激活"));
        assertTrue(Ui.dialogShows("礼品卡面额200元, 激活后您将获得"));
        Host.tap(Ui.dialog(), "确认激活");
        // Activation removes the 200-yuan card from the list, and the test waits for that.
        Host.settle(() -> !Host.visibleTexts(mine).contains("200元"));
        assertFalse(Host.visibleTexts(mine).contains("200元"));

        mine.findViewById(R.id.tv_expired_record).performClick();
        final Activity history = Host.next(mine);
        assertEquals(GiftHistoryActivity.class, history.getClass());
        Host.settle(() -> Host.visibleTexts(history).contains("200元"));
        // The history lists the activated 200-yuan card along with a 50-yuan one.
        assertTrue(Host.visibleTexts(history).toString(), Host.visibleTexts(history).contains("50元"));

        // giving asks the server for the share, then WeChat, which this phone lacks
        Host.tap(Ui.row(mine.getWindow().getDecorView(), "100元"), "转赠好友");
        Host.settle(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the gift list and waits for the 100-yuan card, which the account holds before anything
     * is added, so callers get a loaded list.
     */
    private Activity open() throws Exception {
        final Activity gifts = Host.open(new Intent(RuntimeEnvironment.getApplication(), MyGiftInfoActivity.class));
        Host.settle(() -> Host.visibleTexts(gifts).contains("100元"));
        return gifts;
    }
}
