/*
 * Detail page for one refuel record passed in the intent, with buttons that either start an
 * electronic invoice or show the existing one, and a link to the record's oil cost breakdown. The
 * record's einvoiceId decides which. If it is empty or null, the invoice buttons read "开具电子发票" and
 * open InvoiceActivity with the record uid. Otherwise they read "查看发票信息" and open
 * ReadInvoiceInfoActivity with both ids. The activity stays registered on the default EventBus
 * from initView to onDestroy. An InvoiceInfoEntity posted in that time stores the new invoice id
 * on the record and relabels the buttons, so later taps go to the read page.
 */
package com.evtaza.okoildemo.mine.refuel_record.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityRefuelHistoryDetailBinding;
import com.evtaza.okoildemo.invoice.entity.InvoiceInfoEntity;
import com.evtaza.okoildemo.invoice.view.InvoiceActivity;
import com.evtaza.okoildemo.invoice.view.ReadInvoiceInfoActivity;
import com.evtaza.okoildemo.mine.refuel_record.entity.RefuelHistoryEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefuelHistoryDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRefuelHistoryDetailBinding binding;
    /**
     * The record this page acts on; onInvoiceInfoEntity updates its invoice id in place.
     */
    private RefuelHistoryEntity record;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refuel_history_detail);
        setActionBarTitle("加油详情");

        record = (RefuelHistoryEntity) getExtraSerializable();
        binding.setClickListener(this);
        binding.setRecord((RefuelHistoryEntity) getExtraSerializable());

        if (TextUtils.isEmpty(record.getEinvoiceId())) {
            binding.btnShare.setText("开具电子发票");
            binding.btnDelete.setText("开具电子发票");
        } else {
            binding.btnShare.setText("查看发票信息");
            binding.btnDelete.setText("查看发票信息");
        }

        // 订阅 eventBus
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceInfoEntity(InvoiceInfoEntity entity) {
        record.setEinvoiceId(entity.getEinvoiceId());
        binding.btnShare.setText("查看发票信息");
        binding.btnDelete.setText("查看发票信息");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invoice_0:
            case R.id.btn_invoice_1:
                // Checks the current record, so an invoice id received through EventBus after
                // initView takes effect here.
                if (TextUtils.isEmpty(record.getEinvoiceId()))
                    openActivityWithString(InvoiceActivity.class, record.getRecordUid());
                else {
                    Intent intent = new Intent(this, ReadInvoiceInfoActivity.class);
                    intent.putExtra("e_invoice_id", record.getEinvoiceId()); // 发票 id
                    intent.putExtra("record_id", record.getRecordUid()); // 加油记录 id
                    startActivity(intent);
                }
                break;

            case R.id.btn_submit:
                Intent intent = new Intent(RefuelHistoryDetailActivity.this, RefuelHistoryOilCostDetailActivity.class);
                // Concatenating with "" turns the uid into a String extra, which the cost page
                // reads with getStringExtra.
                intent.putExtra("id", "" + record.getRecordUid());
                // Type 0 makes the cost page call getUseOilCost instead of
                // getWithdrawUseOilCost.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // 注销 eventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
