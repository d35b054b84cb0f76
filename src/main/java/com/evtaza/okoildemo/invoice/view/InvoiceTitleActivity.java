/*
 * Lists the user's invoice titles and, when opened with "selector" true, lets one be picked.
 * loadTitles and a deletion both return the full list, which is rendered the same way. The title
 * passed in is marked as selected, and the add button stays enabled only below five titles. A pick
 * is posted on EventBus for InvoiceActivity. A MessageEvent 502 from AddInvoiceActivity triggers a
 * reload while the screen is registered, from initView until onDestroy.
 */
package com.evtaza.okoildemo.invoice.view;

import android.databinding.DataBindingUtil;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.InvoiceTitleBinding;
import com.evtaza.okoildemo.invoice.adapter.InvoiceAdapter;
import com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity;
import com.evtaza.okoildemo.view.ConfirmDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceTitleActivity extends BaseActivity implements View.OnClickListener, InvoiceTitleListener {

    private InvoiceTitleBinding binding;
    /**
     * When false, the list is only managed; it is handed to the adapter, which decides how rows
     * behave.
     */
    private boolean selectMode;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_title);
        setActionBarTitle("发票抬头");

        binding.setClickListener(this);

        selectMode = getIntent().getBooleanExtra("selector", false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        loadTitles();
        EventBus.getDefault().register(this);
    }

    private void loadTitles() {
        showLoading();
        ApiClient.INSTANCE.getService().getInvoiceTitleList().enqueue(new ApiCallback<List<InvoiceTitleEntity>>() {
            @Override
            protected void onFinish() {
                hideLoading();
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }

            @Override
            protected void onSuccess(List<InvoiceTitleEntity> data, PageInfo pageInfo) {
                // With an empty list, only the empty-state view changes; the adapter and the add
                // button are left untouched.
                if (data.size() > 0) {
                    //判断有无上一个页面传递的数据
                    if (getExtraSerializable() != null) {
                        for (InvoiceTitleEntity invoiceTitleEntity : data) {
                            // Marks exactly those titles whose id equals the passed one's id.
                            // Without an extra, the selection flags come unchanged from the
                            // server.
                            invoiceTitleEntity.setSelected(invoiceTitleEntity.getInvoiceTitleId().equals(((InvoiceTitleEntity) getExtraSerializable()).getInvoiceTitleId()));
                        }
                    }

                    binding.recyclerView.setAdapter(new InvoiceAdapter(InvoiceTitleActivity.this, data, selectMode));
                    binding.noDataLayout.getRoot().setVisibility(View.GONE);
                    // Allows at most five titles: with 4 the add button is enabled, with 5 it is
                    // disabled.
                    binding.submitButton.setEnabled(data.size() < 5);
                } else {
                    binding.noDataLayout.messageText.setText("你还没有发票抬头~");
                    binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Value 0 opens AddInvoiceActivity in add mode.
                openActivityWithValue(AddInvoiceActivity.class, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onTitleSelected(InvoiceTitleEntity invoiceTitleEntity) {
        // Delivered to InvoiceActivity.onInvoiceTitleEntity, which updates the pending invoice
        // before this screen closes.
        EventBus.getDefault().post(invoiceTitleEntity);
        finish();
    }

    @Override
    public void onTitleDelete(final String titleId) {
        // Nothing is deleted unless the user confirms; cancelling just closes the dialog.
        new ConfirmDialog(this).setTitleText("提示").setContent("确认删除发票抬头?").setCancelText("取消").setConfirmText("确认").setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                deleteTitle(titleId);
            }
        }).show();
    }

    private void deleteTitle(String titleId) {
        showLoading();
        // The delete response carries the remaining titles. They are rendered below exactly as in
        // loadTitles, so no second request is needed.
        ApiClient.INSTANCE.getService().deleteInvoiceTitle(titleId).enqueue(new ApiCallback<List<InvoiceTitleEntity>>() {
            @Override
            protected void onFinish() {
                hideLoading();
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }

            @Override
            protected void onSuccess(List<InvoiceTitleEntity> data, PageInfo pageInfo) {
                if (data.size() > 0) {
                    //判断有无上一个页面传递的数据
                    if (getExtraSerializable() != null) {
                        for (InvoiceTitleEntity invoiceTitleEntity : data) {
                            invoiceTitleEntity.setSelected(invoiceTitleEntity.getInvoiceTitleId().equals(((InvoiceTitleEntity) getExtraSerializable()).getInvoiceTitleId()));
                        }
                    }

                    binding.recyclerView.setAdapter(new InvoiceAdapter(InvoiceTitleActivity.this, data, selectMode));
                    binding.noDataLayout.getRoot().setVisibility(View.GONE);
                    binding.submitButton.setEnabled(data.size() < 5);
                } else {
                    binding.noDataLayout.messageText.setText("你还没有发票抬头~");
                    binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // 502 is posted after a title was added or changed
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getIndex() == 502) {
            loadTitles();
        }
    }
}
