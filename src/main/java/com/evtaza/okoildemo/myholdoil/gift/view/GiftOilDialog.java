/*
 * Dialog that lets the user pick one oil product and confirm it. setOilProducts must be called
 * before show, because onCreate builds the OilTypeAdapter from oilProducts at that point. The
 * adapter reports each tap through onOilTypeSelected, which records the last pick. Confirm
 * dismisses first and then passes that pick to the listener. The pick is null if nothing was
 * tapped. Cancel only dismisses.
 */
package com.evtaza.okoildemo.myholdoil.gift.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.myholdoil.gift.adapter.OilTypeAdapter;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftOilTypeEntity;

import java.util.List;

public class GiftOilDialog extends Dialog implements View.OnClickListener, OilTypeAdapter.OnOilTypeSelectedListener {

    private OnOilConfirmListener listener;
    private OilTypeAdapter adapter;
    private List<GiftOilTypeEntity> oilProducts;
    private GiftOilTypeEntity selectedOil;
    /**
     * Kept from the constructor for the layout manager and adapter built in bindViews.
     */
    private Context context;

    public GiftOilDialog(Context context) {
        super(context, R.style.dialog_common);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_oil_info);
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    private void bindViews() {
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("选择油卡油品");
        RecyclerView oilRecyclerView = (RecyclerView) findViewById(R.id.recycle_oil);
        oilRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Receives whatever list was set before show. Setting a new list after show does not reach
        // this adapter.
        adapter = new OilTypeAdapter(context, oilProducts);
        adapter.setListener(this);
        oilRecyclerView.setAdapter(adapter);
    }

    public GiftOilDialog setOnOilConfirmListener(OnOilConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public GiftOilDialog setOilProducts(List<GiftOilTypeEntity> products) {
        oilProducts = products;
        return this;
    }

    @Override
    public void onOilTypeSelected(GiftOilTypeEntity oilProduct) {
        // Overwritten on every tap, so the last tap wins, and it stays null until the first tap.
        selectedOil = oilProduct;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    // Dismissed before the callback, so the listener does not need to close this
                    // dialog. Compare GiftInfoDialog, where the listener must.
                    this.dismiss();
                    listener.onOilConfirm(this, selectedOil);
                } else {
                    this.dismiss();
                }
                break;
        }
    }

    public interface OnOilConfirmListener {
        void onOilConfirm(Dialog dialog, GiftOilTypeEntity data);
    }
}
