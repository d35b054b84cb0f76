/*
 * Shows a refuel order and lets the user pay it. PaymentPresenter owns the order's amounts,
 * balance and pay-way state, and showPayInfo reads that state to set the quick-pay switch, the
 * three pay checkboxes and the button text. On submit, the checked box picks the pay code passed
 * to presenter.pay. The presenter then calls showMessage with an id, which goes to PayPresenter to
 * start a WeChat or Alipay request or to query the result. WeChat responses arrive as EventBus
 * events and lead to a result query, and attachView opens the success page and closes this one.
 */
package com.evtaza.okoildemo.refuel.view;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.base.client.PayWay;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.base.client.WxRespEvent;
import com.evtaza.okoildemo.databinding.ActivityConfirmToPayBinding;
import com.evtaza.okoildemo.pay.presenter.PayPresenter;
import com.evtaza.okoildemo.pay.presenter.PayPresenterImpl;
import com.evtaza.okoildemo.refuel.presenter.PaymentContract;
import com.evtaza.okoildemo.refuel.presenter.PaymentPresenter;
import com.evtaza.okoildemo.refuel.entity.PayInfoEntity;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmToPayActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefuelPayFlowView {

    private ActivityConfirmToPayBinding binding;
    /**
     * Read from the intent extras in initView; it supplies the image URL and the canUseOil flag.
     */
    private PayInfoEntity oilOrder;

    private PaymentContract presenter;

    private PayPresenter payPresenter;

    @Override
    public void initView() {
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_confirm_to_pay);
        setActionBarTitle("确认支付");
        binding.setClickListener(this);

        // Must come before the PaymentPresenter is built, since the presenter takes the order.
        oilOrder = (PayInfoEntity) getExtraSerializable();
        binding.setOrder(oilOrder);

        presenter = new PaymentPresenter(this, oilOrder);

        presenter.refreshPayWay();

        payPresenter = new PayPresenterImpl(this);

        binding.setClickListener(this);

        // Registered here and unregistered in onDestroy, so the two subscriber methods below
        // receive events only while the page exists.
        EventBus.getDefault().register(this);

        Glide.with(this)
                .load(oilOrder.getImageUrl())
                .into(binding.stationImage);
        binding.quickSwitch.setOnCheckedChangeListener(this);
    }


    @Override
    public void showPayInfo() {

        // The switch can be used only when there is a recharge balance, and its checked state
        // mirrors the presenter's hasCard flag.
        binding.quickSwitch.setEnabled(presenter.hasRechargeBalance());

        binding.quickSwitch.setChecked(presenter.getHasCard());

        // With blend false, all pay checkboxes are disabled and dimmed; the amount hints show only
        // when hasCard is false and the order can use oil.
        setPayButtonsEnabled(presenter.getBlend());
        setBalanceHintVisible(!presenter.getHasCard());

        // Pay way 0 labels the button as a deduction, showing the pay amount when it is positive
        // and the total otherwise: a pay amount of 0 and a total of 200 give the deduction label
        // with 200.00. Any other pay way shows the pay amount as a payment.
        switch (presenter.getPayWay()) {
            case 0:
                if (presenter.getPayAmount() > 0) {
                    binding.payButton.setText(
                            String.format(Locale.getDefault(),
                                    "确认扣除%1$1.2f元",
                                    presenter.getPayAmount()
                            ));
                } else {
                    binding.payButton.setText(
                            String.format(Locale.getDefault(),
                                    "确认扣除%1$1.2f元",
                                    presenter.getTotalAmount()
                            ));
                }
                break;
            default:
                binding.payButton.setText(
                        String.format(Locale.getDefault(),
                                "确认支付%1$1.2f元",
                                presenter.getPayAmount()
                        ));
                break;
        }

        binding.aliCheckBox.setText(CommonUtils.fromHtml(getString(R.string.balance_to_pay, presenter.getBalance())));

        // When blending with too little balance, the checkbox showing the balance text is
        // disabled, gets a smaller hint on a new line and is greyed to 0.4 alpha; the preselection
        // then goes through selectPayWay with the balance box's id instead.
        if (presenter.getBlend() && !presenter.isBalanceEnough()) {

            binding.aliCheckBox.setEnabled(false);

            // sp.length() - 4 starts right after the newline, so only the four hint characters are
            // drawn at 0.8 of the size.
            Spannable sp = new SpannableString(binding.aliCheckBox.getText() + "\n余额不足");
            sp.setSpan(new RelativeSizeSpan(0.8f),
                    sp.length() - 4,
                    sp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.aliCheckBox.setText(sp);
            binding.aliCheckBox.setTextColor(
                    ContextCompat.getColor(this, R.color.text_color_9));
            binding.aliCheckBox.setAlpha(0.4f);

            selectPayWay(binding.balanceCheckBox.getId());

        } else {
            selectPayWay(binding.aliCheckBox.getId());
        }
    }

    /**
     * Enables or disables the three pay checkboxes together and sets them and the two frames to
     * full or 0.4 alpha.
     */
    private void setPayButtonsEnabled(boolean blend) {

        binding.aliCheckBox.setEnabled(blend);

        binding.balanceCheckBox.setEnabled(blend);

        binding.wxCheckBox.setEnabled(blend);

        if (blend) {
            binding.aliCheckBox.setAlpha(1f);
            binding.balanceCheckBox.setAlpha(1f);

            binding.wxFrame.setAlpha(1f);
            binding.wxCheckBox.setAlpha(1f);
            binding.aliFrame.setAlpha(1f);
        } else {
            binding.aliCheckBox.setAlpha(0.4f);
            binding.balanceCheckBox.setAlpha(0.4f);

            binding.wxFrame.setAlpha(0.4f);
            binding.wxCheckBox.setAlpha(0.4f);
            binding.aliFrame.setAlpha(0.4f);
        }
    }

    /**
     * Clears all three boxes first so at most one stays checked; each recognised id then checks
     * exactly one box, and an unknown id leaves all three unchecked.
     */
    private void selectPayWay(int checkedId) {
        binding.aliCheckBox.setChecked(false);
        binding.balanceCheckBox.setChecked(false);
        binding.wxCheckBox.setChecked(false);

        switch (checkedId) {
            case R.id.cb_wx_pay:
                binding.balanceCheckBox.setChecked(true);
                break;
            case R.id.cb_ali_pay:
                binding.wxCheckBox.setChecked(true);
                break;
            case R.id.cb_balance_pay:
                binding.aliCheckBox.setChecked(true);
                break;
        }
    }


    /**
     * Shows both amount texts only when hidden is true and the order allows oil; otherwise both
     * are GONE.
     */
    private void setBalanceHintVisible(boolean hidden) {
        if (hidden && oilOrder.isCanUseOil()) {
            binding.payAmountText.setVisibility(View.VISIBLE);
            binding.amountText.setVisibility(View.VISIBLE);
        } else {
            binding.payAmountText.setVisibility(View.GONE);
            binding.amountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:

                // enablePayButton re-enables the button; if no branch below runs, it stays disabled
                // until then.
                binding.payButton.setEnabled(false);  //为了避免重复点击

                // When the quick switch is both checked and enabled and that box is checked, the
                // payment goes out with Way_03 and the chain below is skipped.
                if (binding.quickSwitch.isChecked() && binding.quickSwitch.isEnabled()
                        && binding.aliCheckBox.isChecked()) {
                    presenter.pay(PayWay.Way_03.getCode());
                    break;
                }

                // Otherwise the first checked box wins; the quick switch on its own is used only
                // when none of the three boxes is checked.
                if (binding.aliCheckBox.isChecked()) {
                    presenter.pay(PayWay.Way_03.getCode());
                } else if (binding.balanceCheckBox.isChecked()) {
                    presenter.pay(PayWay.Way_07.getCode());    //微信
                } else if (binding.wxCheckBox.isChecked()) {
                    presenter.pay(PayWay.Way_06.getCode());
                } else if (binding.quickSwitch.isChecked()) {
                    presenter.pay(PayWay.Way_04.getCode());   //融合
                }
                break;

            case R.id.cb_wx_pay:
            case R.id.cb_ali_pay:
            case R.id.cb_balance_pay:
                selectPayWay(view.getId());
                break;
        }
    }


    @Override
    public void attachView(SuccessfulTradeEntity result) {
        result.setShowOil(true);
        openActivityWithSerializable(RefuelPaySuccessfulActivity.class, result);
        finish();
    }

    /**
     * Called with the id from the presenter after pay; the checked box decides whether a WeChat
     * request, an Alipay request or a direct result query follows.
     */
    @Override
    public void showMessage(String id) {
        if (binding.balanceCheckBox.isChecked()) {
            payPresenter.requestWxPay(id);
        } else if (binding.wxCheckBox.isChecked()) {
            payPresenter.requestAliPay(id);
        } else {
            payPresenter.queryPayResultById(id);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Index 500 closes the page; other indices are ignored.
        switch (event.getIndex()) {
            case 500:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxRespEvent(WxRespEvent event) {
        // Only these three codes are handled; any other error code is ignored.
        switch (event.getErrCode()) {
            case BaseResp.ErrCode.ERR_OK:
                payPresenter.queryPayResult();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showToast("取消支付");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                showToast("支付失败，稍后再试");
                break;
        }
    }


    /**
     * Undoes the disabling done in onClick for btn_submit.
     */
    @Override
    public void enablePayButton() {
        binding.payButton.setEnabled(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {         //融合加油的自动开关监听
        // Also fires when showPayInfo calls setChecked.
        presenter.setHasCard(b);
    }
}
