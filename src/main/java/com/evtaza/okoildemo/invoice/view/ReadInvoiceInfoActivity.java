/*
 * Shows an issued electronic invoice fetched by the "e_invoice_id" extra. After a confirmation, it
 * can ask the server to email the invoice again using the "record_id" extra. It can also open the
 * invoice PDF URL in another app. invoiceInfo stays null until the fetch succeeds, and the read
 * button checks for that.
 */
package com.evtaza.okoildemo.invoice.view;

import android.databinding.DataBindingUtil;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityReadInvoiceInfoBinding;
import com.evtaza.okoildemo.invoice.entity.InvoiceInfoEntity;
import com.evtaza.okoildemo.view.ConfirmDialog;

public class ReadInvoiceInfoActivity extends BaseActivity implements View.OnClickListener {

    private ActivityReadInvoiceInfoBinding binding;
    /**
     * Set only in loadInvoiceInfo's success callback; stays null if the fetch fails or is still
     * running.
     */
    private InvoiceInfoEntity invoiceInfo;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_read_invoice_info);
        setActionBarTitle("发票信息");
        binding.setListener(this);

        loadInvoiceInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                // The resend request is sent only after the user confirms in the dialog.
                confirmDialog.setTitleText("提示").setContent("确认重发至邮箱?").setCancelText("取消").setConfirmText("确认").setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        resendInvoice();
                    }
                }).show();
                break;
            case R.id.btn_read:
                // 用系统的查看器打开发票 PDF
                if (invoiceInfo == null || TextUtils.isEmpty(invoiceInfo.getPdfUrl())) {
                    showToast("暂无发票文件");
                    break;
                }
                try {
                    // Hands the URL to whatever app handles ACTION_VIEW for it. If no app does,
                    // startActivity throws, and the catch shows a toast instead of crashing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(invoiceInfo.getPdfUrl())));
                } catch (ActivityNotFoundException e) {
                    showToast("未找到可打开发票的应用");
                }
                break;
        }
    }

    private void resendInvoice() {
        showLoading();
        // Resending uses the record id, not the electronic invoice id used for viewing. The
        // server's reply text is shown as a toast.
        ApiClient.INSTANCE.getService().resendInvoiceInfo(getIntent().getStringExtra("record_id")).enqueue(new ApiCallback<String>() {
            @Override
            protected void onFinish() {
                hideLoading();
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }

            @Override
            protected void onSuccess(String message, PageInfo pageInfo) {
                showToast(message);
            }
        });
    }

    private void loadInvoiceInfo() {
        showLoading();
        ApiClient.INSTANCE.getService().viewInvoiceInfo(getIntent().getStringExtra("e_invoice_id")).enqueue(new ApiCallback<InvoiceInfoEntity>() {
            @Override
            protected void onFinish() {
                hideLoading();
            }

            @Override
            protected void onSuccess(InvoiceInfoEntity invoiceInfoEntity, PageInfo pageInfo) {
                invoiceInfo = invoiceInfoEntity;
                // Stored as well as bound, so the read button can get the PDF URL later.
                binding.setInvoice(invoiceInfo);
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }
        });
    }
}
