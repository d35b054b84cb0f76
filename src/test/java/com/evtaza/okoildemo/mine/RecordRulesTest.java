/*
 * Checks that refused actions show their message as a toast and leave the account as it was. The
 * withdraw screen refuses an amount above the balance and an amount not above the fee. The card
 * manager refuses a wrong captcha. The gift-card screen refuses three codes in turn. Setup gives
 * the account a real name and ID number before sign-in.
 */
package com.evtaza.okoildemo.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.withdraw.view.WithdrawActivity;
import com.evtaza.okoildemo.myholdoil.gift.view.GiftAddActivity;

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

/** Refusals the record jobs rest on: they reach the user, and nothing changes. */
@RunWith(RobolectricTestRunner.class)
public class RecordRulesTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = Host.start();
        server.account("13800000000").addProperty("realName", "张三");
        server.account("13800000000").addProperty("idcard", "330106199001011234");
        Host.signIn("13800000000", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void moneyRefusals() throws Exception {
        final WithdrawActivity withdraw = Host.open(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        Host.settle(() -> Host.visibleTexts(withdraw).contains("招商银行"));
        ((TextView) withdraw.findViewById(R.id.et_amount)).setText("500.01");
        // 500.01 is one cent over the 500.00 available, so this first tap hits the amount check.
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        Host.settle();
        assertEquals("输入金额超过可提现金额", ShadowToast.getTextOfLatestToast());
        ((TextView) withdraw.findViewById(R.id.et_amount)).setText("1.5"); // not above the 2.00 fee
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // The wait is for the fee message in particular, because the latest toast still holds the
        // earlier over-amount text.
        Host.settle(() -> ShadowToast.getTextOfLatestToast().startsWith("提现金额须大于手续费"));
        assertEquals("提现金额须大于手续费2.00元", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
        // Neither refusal changed the account: its expendable money is still 500.
        assertEquals(500.0, server.account("13800000000").get("expendableMoney").getAsDouble(), 0.001);

        withdraw.findViewById(R.id.ll_bank_card_info).performClick();
        final Activity card = Host.next(withdraw);
        // A captcha is requested first, so the submit that follows reaches the code check.
        card.findViewById(R.id.btn_verify).performClick();
        Host.settle();
        ((TextView) card.findViewById(R.id.et_verify)).setText("000000x");
        card.findViewById(R.id.btn_submit).performClick();
        Host.settle(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());
    }

    @Test
    public void giftCardRefusals() throws Exception {
        final Activity add = Host.open(new Intent(RuntimeEnvironment.getApplication(), GiftAddActivity.class));
        // Each row pairs a code with the toast its refusal must show: already used, already added,
        // or not found.
        for (String[] refused : new String[][]{{"GIFT050C", "礼品卡已被使用"}, {"GIFT100A", "礼品卡已添加"}, {"NOSUCH", "礼品卡不存在"}}) {
            ((TextView) add.findViewById(R.id.edit_Coupon)).setText(refused[0]);
            add.findViewById(R.id.btn_submit).performClick();
            // Waiting for the exact expected text keeps the toast from a previous row from passing
            // the check.
            Host.settle(() -> refused[1].equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(add.isFinishing());
    }
}
