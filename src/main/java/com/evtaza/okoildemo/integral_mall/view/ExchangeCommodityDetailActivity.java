/*
 * Shows one exchangeable commodity passed in the starting intent and lets the user exchange it.
 * The buy button is enabled only when UCoinAmount is at least goodsValue; a click asks for
 * confirmation, then sends the exchange request. On success it stores the server message, posts
 * event 501 so the mall list reloads, and shows a dialog whose button closes this screen.
 */
package com.evtaza.okoildemo.integral_mall.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.manyit.mitbase.config.AppConfig;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.ExchangeCommodityDetailBinding;
import com.evtaza.okoildemo.integral_mall.exchange.ExchangeCommodity;
import com.evtaza.okoildemo.view.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

public class ExchangeCommodityDetailActivity extends BaseActivity implements View.OnClickListener {

    private ExchangeCommodityDetailBinding binding;
    private ExchangeCommodity commodity;
    /**
     * Server message from the last successful exchange; it is set before ExchangeSuccessDialog is
     * shown because the dialog's onCreate reads this field into its content text.
     */
    String exchangeMessage;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_commodity_detail);
        setActionBarTitle("商品详情");

        // Image height follows the screen width at a 375:133 ratio
        binding.commodityImage.getLayoutParams().height =
                AppConfig.Screen.width * 133 / 375;

        // The extra must be an ExchangeCommodity; any other serializable makes this cast throw,
        // and null fails on the next line.
        commodity = (ExchangeCommodity) getExtraSerializable();

        Glide.with(this).load(commodity.getGoodsDetailImage()).into(binding.commodityImage);

        binding.setClickListener(this);
        binding.setExchangeDetail(commodity);

        // Equal amounts enable the button: a balance of 300 against a price of 300 passes, while
        // 299 shows the insufficient-balance text instead.
        if (commodity.getUCoinAmount() >= commodity.getGoodsValue()) {
            binding.buyButton.setEnabled(true);
            binding.buyButton.setText("立即兑换");
        } else {
            binding.buyButton.setEnabled(false);
            binding.buyButton.setText("油滴不足");
        }
    }

    @Override
    public void onClick(View v) {
        // Every click routed through the binding listener opens this confirmation; the request is
        // sent only from onConfirm, after the dialog is dismissed.
        new ConfirmDialog(this)
                .setTitleText("提示")
                .setContent("确认兑换" + commodity.getGoodsName() + "?")
                .setCancelText("取消")
                .setConfirmText("确认")
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        exchangeCommodity();

                    }
                })
                .show();

    }

    private void exchangeCommodity() {
        ApiClient.INSTANCE.getService().exchangeGoods(commodity.getGoodsId()).enqueue(new ApiCallback<String>() {
            @Override
            protected void onError(String errorMessage) {
                ExchangeCommodityDetailActivity.this.showToast(errorMessage);
            }

            @Override
            protected void onSuccess(String message, PageInfo pageInfo) {

                exchangeMessage = message;
                // IntegralMallActivity listens for index 501 and reloads its commodities from the
                // first page, so its list reflects the exchange.
                EventBus.getDefault().post(new MessageEvent(501));
                new ExchangeSuccessDialog(ExchangeCommodityDetailActivity.this).show();
            }
        });

    }

    /**
     * Non-static inner class, so it can read exchangeMessage and call the activity's finish.
     */
    class ExchangeSuccessDialog extends Dialog {

        ExchangeSuccessDialog(Context context) {
            super(context, R.style.dialog_common);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_confirm_apply_invoice);

            // Touching outside does not dismiss it; the submit button dismisses the dialog and
            // then finishes the activity.
            setCanceledOnTouchOutside(false);

            ((TextView) findViewById(R.id.tv_title)).setText("申请兑换成功");
            ((TextView) findViewById(R.id.tv_content)).setText(exchangeMessage);
            findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    finish();
                }
            });
        }
    }
}
