/*
 * Runs a cross-site withdraw to Alipay from start to finish, then follows it into the records and
 * the balance. Setup makes the alipays view intent resolvable. The test sets the next AuthTask
 * result, confirms a 50-yuan amount, lets the waiting screen's delayed work run, and checks the
 * completed screen. It then reads the new record, the record's detail and oil-cost lines, the
 * reduced balance on a reopened withdraw screen, and the alipays intent that the success screen
 * starts after a delay.
 */
package com.evtaza.okoildemo.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.alipay.sdk.app.AuthTask;
import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.refuel_record.view.CrossSiteWithdrawCompletedActivity;
import com.evtaza.okoildemo.mine.refuel_record.view.RefuelHistoryOilCostDetailActivity;
import com.evtaza.okoildemo.refuel.view.CrossSiteWithdrawActivity;
import com.evtaza.okoildemo.refuel.view.CrossSiteWithdrawRecordActivity;
import com.evtaza.okoildemo.refuel.view.CrossSiteWithdrawRecordDetailActivity;
import com.evtaza.okoildemo.refuel.view.CrossSiteWithdrawSuccessfulActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34: cross-site withdraw to Alipay (first authorising it), the result, and the withdraw records. */
@RunWith(RobolectricTestRunner.class)
public class CrossSiteWithdrawTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = Host.start();
        Host.signIn("13800000000", "123456");
        // the phone has Alipay installed
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayLauncher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void withdrawToAlipayThenItsRecord() throws Exception {
        final Activity pay = Host.open(new Intent(RuntimeEnvironment.getApplication(), CrossSiteWithdrawActivity.class));
        Host.settle(() -> Host.visibleTexts(pay).contains("可用余额 752.1 元"));
        assertTrue(Host.visibleTexts(pay).toString(), Host.visibleTexts(pay).contains("单次可提10-1000元"));

        // What is typed over a selection replaces it.
        EditText amount = (EditText) pay.findViewById(R.id.et_amount);
        amount.setText("12");
        amount.getText().replace(0, 2, "50");
        assertEquals("50", amount.getText().toString());
        // The result map has to be in place before the submit tap, because that tap leads into
        // authorisation. Its result string carries the auth code.
        Map<String, String> authorised = new HashMap<>();
        authorised.put("resultStatus", "9000");
        authorised.put("result", "success=true&auth_code=A7C9&result_code=200");
        AuthTask.setNextResult(authorised); // the user agrees in Alipay
        pay.findViewById(R.id.btn_submit).performClick();
        // The confirm dialog repeats the amount with two decimals, so 50 is shown as 50.00.
        Host.settle(() -> Ui.dialogShows("确认本次加油金额50.00元？"));
        Host.tap(Ui.dialog(), "确认");

        final Activity waiting = Host.next(pay);
        // The main looper's clock is moved on by one second so that work the waiting screen posted
        // with a delay can run. The wait then ends when that screen finishes, and the completed
        // screen is the next one started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle(waiting::isFinishing);
        Activity completed = Host.next(waiting);
        assertEquals(CrossSiteWithdrawCompletedActivity.class, completed.getClass());
        assertTrue(Host.visibleTexts(completed).toString(), Host.visibleTexts(completed).contains("50.00元加油款已转入支付宝"));

        final Activity records = Host.open(new Intent(RuntimeEnvironment.getApplication(), CrossSiteWithdrawRecordActivity.class));
        // 7.16 litres is the 50.00 withdrawn at 6.98 a litre: 50 / 6.98 ≈ 7.163, which is shown as
        // 7.16.
        Host.settle(() -> Host.visibleTexts(records).contains("7.16升"));
        Host.tap(records, "7.16升");
        Activity detail = Host.next(records);
        assertEquals(CrossSiteWithdrawRecordDetailActivity.class, detail.getClass());
        assertTrue(Host.visibleTexts(detail).toString(), Host.visibleTexts(detail).contains("50.00元"));
        detail.findViewById(R.id.submit).performClick();
        final Activity cost = Host.next(detail);
        assertEquals(RefuelHistoryOilCostDetailActivity.class, cost.getClass());
        Host.settle(() -> Host.visibleTexts(cost).contains("7.16升"));
        assertTrue(Host.visibleTexts(cost).toString(), Host.visibleTexts(cost).contains("OK加油·南山大道站"));
        // the litres came off the card: 32.84 L of 92# at 6.98 are left beside the 95# and 0#
        final Activity again = Host.open(new Intent(RuntimeEnvironment.getApplication(), CrossSiteWithdrawActivity.class));
        // The balance falls by the value of the litres, not by the 50 paid: 7.16 × 6.98 = 49.98,
        // and 752.10 − 49.98 = 702.12.
        Host.settle(() -> Host.visibleTexts(again).contains("可用余额 702.12 元"));
        assertTrue(Host.visibleTexts(again).toString(), Host.visibleTexts(again).contains("可用余额 702.12 元"));

        Activity done = Host.open(new Intent(RuntimeEnvironment.getApplication(), CrossSiteWithdrawSuccessfulActivity.class));
        // Three seconds of looper time pass before the check that the success screen has started
        // an activity whose data URI uses the alipays scheme. Only the scheme is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("alipays", shadowOf(done).getNextStartedActivity().getData().getScheme());
    }
}
