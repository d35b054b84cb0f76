/*
 * Covers the invoice screens against the stub server, which each test starts and signs in to
 * before it runs. One test asks for an invoice for a refuel record, adding a company title on the
 * way, and checks the server's log for the email it sends. One reads an issued invoice and has it
 * sent again. One edits a title and then deletes another. Rows are found by climbing three parents
 * from a visible title text, so the tests depend on the list row layout.
 */
package com.evtaza.okoildemo.invoice;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.invoice.view.AddInvoiceActivity;
import com.evtaza.okoildemo.invoice.view.ConfirmInvoiceInfoActivity;
import com.evtaza.okoildemo.invoice.view.InvoiceActivity;
import com.evtaza.okoildemo.invoice.view.InvoiceTitleActivity;
import com.evtaza.okoildemo.invoice.view.ReadInvoiceInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    private AppServer server;

    /**
     * Every test needs a signed-in account, so the server starts and the sign-in runs before each
     * one.
     */
    @Before
    public void start() throws Exception {
        server = Host.start();
        Host.signIn("13800000000", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J48: invoice for a refuel record, with a company title added on the way, sent to an email. */
    @Test
    public void requestInvoiceWithNewTitle() throws Exception {
        // as RefuelHistoryDetailActivity opens it for a record without an invoice
        InvoiceActivity invoice = Host.open(new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putExtra("str", "R1002"));
        // The record's details load from the server; the amount shows once they arrive.
        Host.settle(() -> Host.visibleTexts(invoice).contains("200.00元"));
        assertTrue(Host.visibleTexts(invoice).contains("*汽油*95#车用汽油"));

        invoice.findViewById(R.id.ll_invoice_title).performClick();
        InvoiceTitleActivity titles = Host.next(invoice);
        Host.settle(() -> Host.visibleTexts(titles).contains("演示用户"));
        Host.tap(titles, "添加发票抬头");
        AddInvoiceActivity add = Host.next(titles);
        // Choosing the company type shows the extra company fields, including the tax number,
        // which the next line waits for.
        add.findViewById(R.id.rb_company).performClick();
        Host.settle(() -> Host.find(add, "纳税人识别号") != null);
        Host.find(add, "发票抬头").setText("新能源物流有限公司");
        Host.find(add, "纳税人识别号").setText("91310000MA1NEW0002");
        Host.find(add, "企业电话(选填)").setText("021-66666666");
        Host.tap(add, "保存");
        // Saving posts the title; the add screen closes when the server accepts it, and the list
        // then reloads with the new title.
        Host.settle(add::isFinishing);
        Host.settle(() -> Host.visibleTexts(titles).contains("新能源物流有限公司"));

        // Three levels up from the title text is the list row, which holds the check box.
        View row = (View) Host.find(titles, "新能源物流有限公司").getParent().getParent().getParent();
        // Checking a title picks it and closes the list, passing the title back to the invoice
        // screen.
        row.findViewById(R.id.cb_invoice).performClick();
        assertTrue(titles.isFinishing());
        Host.settle(() -> Host.visibleTexts(invoice).contains("新能源物流有限公司"));
        assertTrue(Host.visibleTexts(invoice).contains("税号: 91310000MA1NEW0002"));

        // the email field, beside its label: it shows the account's address, not its hint
        ((TextView) ((ViewGroup) Host.find(invoice, "电子邮箱").getParent()).getChildAt(1)).setText("fleet@example.com");
        // Submit opens a confirm screen that repeats the details, tax number included.
        invoice.findViewById(R.id.btn_submit).performClick();
        ConfirmInvoiceInfoActivity confirm = Host.next(invoice);
        assertTrue(Host.visibleTexts(confirm).contains("91310000MA1NEW0002"));
        Host.tap(confirm, "确认提交");
        // After the confirm step succeeds, the invoice screen below it is the one that finishes.
        Host.settle(() -> invoice.isFinishing());
        // The success dialog is shown over the confirm screen.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("发票申请成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        // The server logs each invoice it sends; the line must end with the address typed above.
        assertTrue(server.log().toString(), server.log().stream().anyMatch(l -> l.endsWith("sent to fleet@example.com")));
        done.findViewById(R.id.btn_submit).performClick();
        // The dialog's button closes the confirm screen as well.
        assertTrue(confirm.isFinishing());
    }

    /** J49: an issued invoice is read and, after confirming, sent to its email again. */
    @Test
    public void readInvoiceAndResend() throws Exception {
        // as RefuelHistoryDetailActivity opens it for a record with an invoice
        ReadInvoiceInfoActivity read = Host.open(new Intent(RuntimeEnvironment.getApplication(), ReadInvoiceInfoActivity.class)
                .putExtra("e_invoice_id", "EI20240002").putExtra("record_id", "R1001"));
        // The invoice loads by its id; the test waits for its status before checking amount and
        // title.
        Host.settle(() -> Host.visibleTexts(read).contains("开票成功"));
        assertTrue(Host.visibleTexts(read).toString(), Host.visibleTexts(read).contains("150.00元"));
        assertTrue(Host.visibleTexts(read).contains("演示科技有限公司"));

        // Resend asks first; the dialog's confirm button sends the request.
        read.findViewById(R.id.btn_apply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_confirm).performClick();
        // The toast names the address on file and arrives only after the server answers.
        Host.settle(() -> "发票已重新发送至demo@example.com".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发票已重新发送至demo@example.com", ShadowToast.getTextOfLatestToast());
    }

    /** Editing a company title keeps each field where it was; deleting asks first, then removes. */
    @Test
    public void editTitleKeepsItsFieldsAndDeleteRemovesIt() throws Exception {
        // as UserInfoActivity opens it to manage the titles
        InvoiceTitleActivity titles = Host.open(new Intent(RuntimeEnvironment.getApplication(), InvoiceTitleActivity.class));
        Host.settle(() -> Host.visibleTexts(titles).contains("演示科技有限公司"));
        // The row of the company title, three levels up from its name.
        View company = (View) Host.find(titles, "演示科技有限公司").getParent().getParent().getParent();
        company.findViewById(R.id.iv_edit).performClick();
        AddInvoiceActivity edit = Host.next(titles);
        // The edit screen fills its fields from the title; the bank field shows once they are
        // loaded.
        Host.settle(() -> Host.find(edit, "招商银行深圳分行") != null);
        assertTrue(Host.visibleTexts(edit).contains("0755-88888888"));
        Host.find(edit, "0755-88888888").setText("0755-99999999");
        Host.tap(edit, "保存");
        Host.settle(edit::isFinishing);
        // The server logs the update request with its parameters; the first such line is the edit
        // just made, and get() throws if there is none.
        String update = server.log().stream().filter(l -> l.contains("update_invoice_title")).findFirst().get();
        // The name and bank were not edited, so they must reach the server unchanged beside the
        // new phone.
        assertTrue(update, update.contains("invoiceTitle=演示科技有限公司"));
        assertTrue(update, update.contains("openAccountBank=招商银行深圳分行"));
        assertTrue(update, update.contains("companyPhone=0755-99999999"));

        View personal = (View) Host.find(titles, "演示用户").getParent().getParent().getParent();
        // Delete asks in a dialog first; only its confirm button removes the title.
        personal.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_confirm).performClick();
        // The list reloads without the personal title while the company title stays.
        Host.settle(() -> !Host.visibleTexts(titles).contains("演示用户"));
        assertTrue(Host.visibleTexts(titles).contains("演示科技有限公司"));
    }
}
