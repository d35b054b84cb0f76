/*
 * Shows the invoice that the previous screen built, including title and email, for a last check. A
 * click sends the request. On success, the returned InvoiceInfoEntity is posted on EventBus, which
 * closes InvoiceActivity. A dialog then opens, and its button closes this screen too.
 */
package com.evtaza.okoildemo.invoice.view;

import android.databinding.DataBindingUtil;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityConfirmInvoiceInfoBinding;
import com.evtaza.okoildemo.invoice.entity.InvoiceEntity;
import com.evtaza.okoildemo.invoice.entity.InvoiceInfoEntity;

import org.greenrobot.eventbus.EventBus;

public class ConfirmInvoiceInfoActivity extends BaseActivity implements View.OnClickListener {

    private ActivityConfirmInvoiceInfoBinding binding;
    private InvoiceEntity invoice;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_invoice_info);
        setActionBarTitle("确认发票信息");

        // The invoice arrives with the record id, title and email already set by InvoiceActivity.
        invoice = (InvoiceEntity) getExtraSerializable();
        binding.setInvoice(invoice);
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any click bound to this listener submits; no view id is checked.
        submitInvoice();
    }

    private void submitInvoice() {
        showLoading();
        // Depends on getInvoiceTitleInfo() being non-null, which InvoiceActivity checks before
        // opening this screen.
        ApiClient.INSTANCE.getService().requestInvoice(invoice.getRecordId(), invoice.getInvoiceTitleInfo().getInvoiceTitleId(), invoice.getEmailAddress()).enqueue(new ApiCallback<InvoiceInfoEntity>() {
            @Override
            protected void onFinish() {
                hideLoading();
            }

            @Override
            protected void onSuccess(InvoiceInfoEntity invoiceInfoEntity, PageInfo pageInfo) {
                // InvoiceActivity subscribes to this type and finishes when it receives it. This
                // posting therefore removes the form screen beneath.
                EventBus.getDefault().post(invoiceInfoEntity);
                ApplySuccessDialog successDialog = new ApplySuccessDialog(ConfirmInvoiceInfoActivity.this);
                successDialog.show();
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }
        });
    }

    /**
     * A success notice whose only button closes both the dialog and the activity.
     */
    class ApplySuccessDialog extends Dialog {

        ApplySuccessDialog(Context context) {
            super(context, R.style.dialog_common);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_confirm_apply_invoice);
            // Touching outside does not close the dialog, so the user has to press the button that
            // also finishes the activity.
            setCanceledOnTouchOutside(false);

            ((TextView) findViewById(R.id.tv_title)).setText("发票申请成功");
            ((TextView) findViewById(R.id.tv_content)).setText("电子发票稍候发送至您的邮箱，您也可以在加油记录中查看发票信息。");
            findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    ConfirmInvoiceInfoActivity.this.finish();
                }
            });
        }
    }
}
