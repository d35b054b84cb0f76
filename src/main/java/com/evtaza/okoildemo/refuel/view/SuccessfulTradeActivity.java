/*
 * Shows a trade result from a SuccessfulTradeEntity extra, titled with its status text. It posts
 * that entity on EventBus as soon as the screen is built, so subscribed screens can close. Each
 * click posts the entity again with type set to 2. Then btn_refuel posts a MessageEvent(100) and
 * btn_oil_storage opens the oil storage card list, and either one closes this screen.
 */
package com.evtaza.okoildemo.refuel.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.databinding.SuccessfulTradeBinding;
import com.evtaza.okoildemo.storage_card.view.StorageOilCardListActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 交易成功界面
 */
public class SuccessfulTradeActivity extends BaseActivity
        implements View.OnClickListener{

    private SuccessfulTradeBinding binding;
    private SuccessfulTradeEntity tradeEvent;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_successful_trade);

        // The extra must be a SuccessfulTradeEntity. As in RefuelPaySuccessfulActivity, the
        // balance is updated only when the event carries one.
        tradeEvent = (SuccessfulTradeEntity) getExtraSerializable();
        setActionBarTitle(tradeEvent.getStatusText());
        if (tradeEvent.getCurrentMoney() != null) {
            AppApplication.getInstance().getLoginEntity().setExpendableMoney(tradeEvent.getCurrentMoney());
        }

        EventBus.getDefault().post(tradeEvent);
        binding.setClickHandler(this);
        binding.setTradeInfo(tradeEvent);
    }

    @Override
    public void onClick(View v) {
        // Runs for any click, even an id the switch does not match, and changes the same entity
        // instance already posted in initView.
        tradeEvent.setType(2);
        EventBus.getDefault().post(tradeEvent);
        switch (v.getId()) {
            case R.id.btn_refuel:
                EventBus.getDefault().post(new MessageEvent(100));
                finish();
                break;

            case R.id.btn_oil_storage:
                openActivity(StorageOilCardListActivity.class);
                finish();
                break;
        }
    }

}
