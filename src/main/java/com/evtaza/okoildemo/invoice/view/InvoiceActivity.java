/*
 * Lets the user request an electronic invoice for the record whose id arrives as the extra string.
 * loadInvoice fetches the invoice data first, and clicks are ignored until it loads. The title is
 * chosen in InvoiceTitleActivity and comes back as an InvoiceTitleEntity over EventBus. After the
 * email is checked, the invoice goes on to ConfirmInvoiceInfoActivity. The screen is registered on
 * EventBus from initView until onDestroy. It finishes on an InvoiceInfoEntity or on MessageEvent
 * 503.
 */
package com.evtaza.okoildemo.invoice.view;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.InvoiceBinding;
import com.evtaza.okoildemo.invoice.entity.InvoiceEntity;
import com.evtaza.okoildemo.invoice.entity.InvoiceInfoEntity;
import com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceActivity extends BaseActivity implements View.OnClickListener {

    private InvoiceBinding binding;
    /**
     * Null until loadInvoice succeeds; onClick uses this as its readiness check.
     */
    private InvoiceEntity invoice;

    private boolean isValidEmail(String email) {
        String regex = "^[a-zA-Z0-9]+([._\\-]*[a-zA-Z0-9])*@([a-zA-Z0-9]+[-a-zA-Z0-9]*[a-zA-Z0-9]+\\.){1,63}[a-zA-Z0-9]+$";
        return Pattern.compile(regex).matcher(email).matches();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice);
        setActionBarTitle("开具电子发票");

        binding.setClickListener(this);
        loadInvoice();
        EventBus.getDefault().register(this);
    }

    private void loadInvoice() {
        showLoading();
        ApiClient.INSTANCE.getService().getInvoiceInfo(getExtraString()).enqueue(new ApiCallback<InvoiceEntity>() {
            @Override
            protected void onFinish() {
                hideLoading();
            }

            @Override
            protected void onSuccess(InvoiceEntity invoice, PageInfo pageInfo) {
                InvoiceActivity.this.invoice = invoice;
                // The record id is set from the same extra used in the request, so
                // ConfirmInvoiceInfoActivity can send it back with requestInvoice.
                InvoiceActivity.this.invoice.setRecordId(getExtraString());
                binding.setInvoice(InvoiceActivity.this.invoice);
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (invoice == null) {
            // 发票信息尚未加载成功
            return;
        }
        switch (view.getId()) {
            case R.id.ll_invoice_title:
                Intent titleSelector = new Intent(this, InvoiceTitleActivity.class);
                // "selector" puts the title list into select mode. The current title, possibly
                // null, is passed so that its row can be marked.
                titleSelector.putExtra("selector", true);
                titleSelector.putExtra("serializable_data", invoice.getInvoiceTitleInfo());
                startActivity(titleSelector);
                break;

            case R.id.btn_submit:
                // The checks run in order: title chosen, email filled, email format. Only the
                // first failure is shown.
                if (invoice.getInvoiceTitleInfo() == null) {
                    showToast("请选择发票抬头");
                } else if (TextUtils.isEmpty(binding.titleEdit.getText().toString())) {
                    showToast("请填写邮箱地址");
                } else if (!isValidEmail(binding.titleEdit.getText().toString())) {
                    showToast("请输入正确的邮箱地址");
                } else {
                    invoice.setEmailAddress(binding.titleEdit.getText().toString());
                    // The email is written into the invoice, which then travels to the confirm
                    // screen as a serializable extra.
                    openActivityWithSerializable(ConfirmInvoiceInfoActivity.class, invoice);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceTitleEntity(InvoiceTitleEntity invoiceTitleEntity) {
        // Relies on invoice being loaded. That holds for a selection made in the title list that
        // this screen opened, because that list is only reachable after loading.
        invoice.setInvoiceTitleInfo(invoiceTitleEntity);
        binding.setInvoice(invoice);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceInfoEntity(InvoiceInfoEntity invoiceInfoEntity) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Other indexes, including 502 for title changes, are ignored here.
        if (messageEvent.getIndex() == 503) {
            finish();
        }
    }
}
