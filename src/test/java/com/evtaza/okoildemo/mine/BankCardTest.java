/*
 * Drives the change of the withdraw bank card against the stub AppServer and checks the result
 * twice. The flow goes from the withdraw screen into the card manager, through a bank picker
 * activity and a region dialog, then to a new card number and branch and a captcha taken from the
 * server's log. The first check is that the manager finishes and the withdraw screen still open
 * under it shows the new bank. The second is that a freshly opened withdraw screen loads the new
 * card.
 */
package com.evtaza.okoildemo.mine;

import android.app.Activity;
import android.content.Intent;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.bank_card.view.BankCardManagerActivity;
import com.evtaza.okoildemo.mine.reflectMonery.BankCheckActivity;
import com.evtaza.okoildemo.mine.withdraw.view.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28: change the withdraw bank card: bank list, region picker, captcha from the server's log. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = Host.start();
        // The real name and ID number are put on the server account before Host.signIn, so they
        // are already there when the app loads the account.
        server.account("13800000000").addProperty("realName", "张三");
        server.account("13800000000").addProperty("idcard", "330106199001011234");
        Host.signIn("13800000000", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void changedCardIsWhatTheServerHoldsAndWithdrawShows() throws Exception {
        final WithdrawActivity withdraw = Host.open(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        Host.settle(() -> Host.visibleTexts(withdraw).contains("招商银行"));
        withdraw.findViewById(R.id.ll_bank_card_info).performClick();
        final Activity manager = Host.next(withdraw);
        assertEquals(BankCardManagerActivity.class, manager.getClass());
        assertTrue(Host.visibleTexts(manager).contains("确认更换"));

        manager.findViewById(R.id.ll_bank_check).performClick();
        Activity banks = Host.next(manager);
        Host.tap(banks, "工商银行");
        assertTrue(banks.isFinishing());
        // Robolectric does not hand a finished activity's result back to its caller, so the bank
        // picker's result code and intent are delivered to the manager by hand.
        shadowOf(manager).receiveResult(new Intent(manager, BankCheckActivity.class),
                shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());

        manager.findViewById(R.id.ll_bank_region_check).performClick();
        Host.settle();
        Host.tap(Ui.dialog(), "广东省"); // then its first city and district
        Host.settle();
        Host.tap(Ui.dialog(), "确定");
        assertTrue(Host.visibleTexts(manager).contains("广东省,广州市,天河区"));

        // Each field is found by its current text, the prefilled old card number and branch, and
        // is then overwritten.
        Host.find(manager, "6225880112345674").setText("6222020200112233446");
        Host.find(manager, "杭州文三路支行").setText("广州天河支行");
        manager.findViewById(R.id.btn_verify).performClick();
        // A captcha exists only once the server has logged it, so the wait is for captcha() to
        // stop returning null.
        Host.settle(() -> captcha() != null);
        ((android.widget.TextView) manager.findViewById(R.id.et_verify)).setText(captcha());
        manager.findViewById(R.id.btn_submit).performClick();
        Host.settle(manager::isFinishing);
        assertTrue(manager.isFinishing());
        assertTrue(Host.visibleTexts(withdraw).toString(), Host.visibleTexts(withdraw).contains("工商银行"));

        final WithdrawActivity reopened = Host.open(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        Host.settle(() -> Host.visibleTexts(reopened).contains("工商银行"));
        // The masked number keeps the first four and last three digits: 6222020200112233446 is
        // shown as 6222 **** **** **** 446.
        assertTrue(Host.visibleTexts(reopened).toString(), Host.visibleTexts(reopened).contains("6222 **** **** **** 446"));
    }

    /**
     * Reads the whole server log and keeps the code from the last matching line, so a resent
     * captcha replaces an earlier one. The code is the text after the line's last space. It
     * returns null when no captcha has been logged.
     */
    private String captcha() {
        String code = null;
        for (String line : server.log()) {
            if (line.startsWith("captcha 13800000000 ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }
}
