/*
 * Runs the stored-oil cash-out and reimbursement screens as a signed-in account, always entering
 * through the cash task on the tasks screen. openFromTask waits until 92# stored oil is on screen,
 * so every test starts from loaded data. The checks use the numbers shown on screen: 40 L of 92#
 * at 6.50 yuan per litre is worth 260 yuan. pickToday and pickReceipt fill the reimbursement
 * form's date and receipt. pickReceipt writes a real JPEG and carries the photo picker's result
 * back into CashActivity by hand. Results are read back from the server's account data and request
 * log.
 */
package com.evtaza.okoildemo.cash_oil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.cash_oil.view.CashActivity;
import com.evtaza.okoildemo.cash_oil.view.CashHistoryActivity;
import com.evtaza.okoildemo.cash_oil.view.CashSuccessfulActivity;
import com.evtaza.okoildemo.cash_oil.view.ReimburseSuccessfulActivity;
import com.evtaza.okoildemo.integral_mall.MyTask.view.MyTaskActivity;
import com.evtaza.okoildemo.storage_card.view.StorageOilCardListActivity;
import com.google.gson.JsonObject;
import com.odysaxx.photograph.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CashOilTest {

    private AppServer server;

    @Before
    public void start() throws Exception {
        server = Host.start();
        // Each test runs as this account; server.account and the card list below read the same
        // phone number.
        Host.signIn("13800000000", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The cash screen as the app reaches it: the "储油兑现" task's jump on the tasks screen. */
    private CashActivity openFromTask() throws Exception {
        MyTaskActivity tasks = Host.open(new Intent(RuntimeEnvironment.getApplication(), MyTaskActivity.class));
        Host.settle(() -> Host.find(tasks, "储油兑现") != null);
        // The label's grandparent is taken as the whole task row, so the tap below hits this
        // task's "去完成" button and not another task's; a change to the row's nesting breaks this
        // lookup.
        View row = (View) Host.find(tasks, "储油兑现").getParent().getParent();
        Host.tap(row, "去完成");
        CashActivity cash = Host.next(tasks);
        // The 92# text is the sign that stored-oil data has arrived, and the callers rely on it
        // before touching any control.
        Host.settle(() -> Host.visibleTexts(cash).contains("92#"));
        return cash;
    }

    /** J47: stored 92# is cashed out to the balance; the records show the earlier cash-out. */
    @Test
    public void cashOutStoredOil() throws Exception {
        CashActivity cash = openFromTask();
        // The 6.50 yuan per litre posted price shown here is the rate behind the 260 yuan paid out
        // below.
        assertTrue(Host.visibleTexts(cash).toString(), Host.visibleTexts(cash).contains("(今日油站挂牌价: 6.50元/升)"));

        Host.tap(cash, "兑现记录");
        CashHistoryActivity history = Host.next(cash);
        // The history screen is only checked for the earlier record; the later taps still go to
        // the cash screen, which stays in use underneath.
        Host.settle(() -> Host.visibleTexts(history).contains("CX20240502101200"));

        Host.tap(cash, "立即兑现");
        // The cash-out runs only after the confirm dialog's button; "立即兑现" alone just opens that
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Host.settle(cash::isFinishing);
        CashSuccessfulActivity done = Host.next(cash);
        // 40 L × 6.50 yuan = 260.00 yuan, the amount the success screen must show.
        assertTrue(Host.visibleTexts(done).toString(), Host.visibleTexts(done).contains("¥260.00"));
        JsonObject account = server.account("13800000000");
        // After the 260 yuan is credited, the server must show an expendable balance of exactly
        // 760.
        assertEquals(760.0, account.get("expendableMoney").getAsDouble(), 0.001);
        // the 40 L came off the 92# on the account's card
        StorageOilCardListActivity cards = Host.open(new Intent(RuntimeEnvironment.getApplication(), StorageOilCardListActivity.class));
        // The assertion after this settle repeats its check so that a timeout still fails with the
        // visible texts in its message.
        Host.settle(() -> Host.visibleTexts(cards).contains("储油市值: 472.90元"));
        assertTrue(Host.visibleTexts(cards).toString(), Host.visibleTexts(cards).contains("储油市值: 472.90元"));
    }

    /** With reimbursement closed, a look at its option leaves the cash-out open on the way back. */
    @Test
    public void cashOutStaysOpenAfterLookingAtAClosedReimbursement() throws Exception {
        // The flag is changed before the screen opens, so the screen reads the closed state when
        // it loads.
        server.seed.getAsJsonObject("mallCashInfo").addProperty("expenseFlag", "0");
        CashActivity cash = openFromTask();
        cash.findViewById(R.id.cb_reimburse).performClick();
        // With the closed reimbursement option selected, submitting is disabled; choosing cash-out
        // again must re-enable it.
        assertFalse(cash.findViewById(R.id.btn_submit).isEnabled());
        cash.findViewById(R.id.cb_cash).performClick();
        assertTrue(cash.findViewById(R.id.btn_submit).isEnabled());
    }

    /** A receipt photo in the device's pictures, chosen through the album option and the photo picker. */
    private static void pickReceipt(CashActivity cash) throws Exception {
        // The JPEG is written to the public Pictures directory so the photo picker has a file to
        // list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap receipt = Bitmap.createBitmap(80, 120, Bitmap.Config.ARGB_8888);
        receipt.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "receipt.jpg"))) {
            receipt.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        cash.findViewById(R.id.iv_ticket_img).performClick();
        PopupWindow choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Host.settle(() -> Host.find(choices.getContentView(), "从手机相册选择") != null);
        Host.tap(choices.getContentView(), "从手机相册选择");
        // Robolectric does not launch activities on its own, so the picker is started from the
        // captured intent and its result is delivered back to CashActivity with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(cash).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Host.open(pick.intent);
        ListView photos = findList(picker.getWindow().getDecorView());
        // Row 0 is clicked, so the written receipt must be the picker's first entry.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        shadowOf(cash).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void pickToday(CashActivity cash) {
        // Opening the date field shows a popup; today's date is tapped as yyyy-MM-dd in
        // Locale.ROOT, so the text does not depend on the JVM's default locale, and tv_completed
        // confirms it.
        cash.findViewById(R.id.tv_date).performClick();
        View dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Host.tap(dates, new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
        dates.findViewById(R.id.tv_completed).performClick();
    }

    /** J47: a receipt picked through the photo picker is uploaded and its reimbursement submitted. */
    @Test
    public void reimburseReceipt() throws Exception {
        CashActivity cash = openFromTask();
        cash.findViewById(R.id.cb_reimburse).performClick();
        pickToday(cash);
        ((TextView) cash.findViewById(R.id.et_amount)).setText("100");
        pickReceipt(cash);

        // As in the cash-out, submitting opens a confirm dialog, and the request is sent only from
        // its confirm button.
        cash.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Host.settle(cash::isFinishing);
        ReimburseSuccessfulActivity done = Host.next(cash);
        assertTrue(Host.visibleTexts(done).toString(), Host.visibleTexts(done).containsAll(Arrays.asList("审核中", "92#")));
        String submitted = null;
        // The last log line for the expense request wins; the pattern keeps what follows imageUrl=
        // up to the first comma or closing brace. If no line matches, submitted stays null and new
        // URI(null) throws.
        for (String line : server.log()) {
            if (line.contains("api/position/oil_expense ")) {
                submitted = line.replaceAll(".*imageUrl=([^,}]*).*", "$1");
            }
        }
        // new File(URI) accepts only file: URIs, so the uploaded image URL the app sent must name
        // an existing local file.
        assertTrue(submitted, new File(new URI(submitted)).isFile());
    }

    /** The reimbursement form asks for the date and the receipt, and warns when the stored oil is short. */
    @Test
    public void reimburseChecksDateReceiptAndStoredOil() throws Exception {
        CashActivity cash = openFromTask();
        cash.findViewById(R.id.cb_reimburse).performClick();
        ((TextView) cash.findViewById(R.id.et_amount)).setText("100");
        cash.findViewById(R.id.btn_submit).performClick();
        // The checks come in a fixed order: with the amount set, a missing date is reported first,
        // and the receipt only after the date is chosen.
        assertEquals("请选择加油日期", ShadowToast.getTextOfLatestToast());
        pickToday(cash);
        cash.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择上传小票", ShadowToast.getTextOfLatestToast());
        pickReceipt(cash);

        // 100 yuan is within the 260 yuan that 40 L of 92# at 6.50 cover: no warning
        cash.findViewById(R.id.btn_submit).performClick();
        // An empty content text in the confirm dialog means no stored-oil warning was raised.
        assertEquals("", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_text)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        cash.findViewById(R.id.ll_oil_type).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Host.settle(() -> Host.find(menu, "95#") != null);
        ((View) Host.find(menu, "95#").getParent()).performClick();
        ((TextView) cash.findViewById(R.id.et_amount)).setText("200");
        // For 95#, the warning gives 20.00 L and at most 140.00 yuan, that is 7.00 yuan per litre;
        // the 200 yuan entered exceeds it, so the warning is expected.
        cash.findViewById(R.id.btn_submit).performClick();
        assertEquals("您的95#储油仅剩20.00升, 最多可报销140.00元",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_text)).getText().toString());
    }

    /**
     * Searches depth first in child order and returns the first ListView found, the view itself
     * included; returns null if there is none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
