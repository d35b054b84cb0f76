/*
 * Confirmation dialog showing one gift card's details before it is activated. setGiftCard must be
 * called before show, because onCreate calls bindData, which reads giftCard right away and would
 * fail on null. Cancel always dismisses. Confirm hands the dialog to the listener, which then must
 * dismiss it, and falls back to dismissing when no listener is set. The benefit row appears only
 * when the card carries a positive sugar-bean or ucoin amount.
 */
package com.evtaza.okoildemo.myholdoil.gift.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftEntity;

import java.util.Locale;

public class GiftInfoDialog extends Dialog implements View.OnClickListener {

    private OnConfirmListener listener;
    private GiftEntity giftCard;

    public GiftInfoDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_info);
        // A touch outside the dialog does not close it, so only the two buttons end it.
        setCanceledOnTouchOutside(false);
        bindData();
    }

    private void bindData() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // After wiring the buttons, the title formats getTotalMoney with %1$d, which needs an
        // integer value. A floating-point value would make String.format throw.
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(String.format(Locale.getDefault(),
                "礼品卡面额%1$d元, 激活后您将获得", giftCard.getTotalMoney()));
        ((TextView) findViewById(R.id.tv_gift_name)).setText(giftCard.getGiftCardName());
        ((TextView) findViewById(R.id.tv_gift_amount)).setText(giftCard.getAmountCn());
        ((TextView) findViewById(R.id.tv_gas_type)).setText(
                "汽油油品: " + giftCard.getOilTypeCn());
        ((TextView) findViewById(R.id.tv_expired)).setText(
                "到期日: " + giftCard.getExpireDate());
        // The row is hidden only when both amounts are zero or below. For example, 0 and 5 shows
        // it, while 0 and 0 hides it.
        if (giftCard.getSugarBeanAmount() <= 0 && giftCard.getUcoinAmount() <= 0) {
            findViewById(R.id.ll_sugar).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_sugar).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_sugar_title)).setText(giftCard.getBenefitType());
            ((TextView) findViewById(R.id.tv_sugar_amount)).setText(giftCard.getAmountText());
            ((TextView) findViewById(R.id.tv_sugar_exprireData))
                    .setText(giftCard.getPropExpireDate());
            ((TextView) findViewById(R.id.tv_sugar_hint)).setText(giftCard.getBenefitDesc());
        }
    }

    /**
     * Returns this so the caller can chain setOnConfirmListener and show.
     */
    public GiftInfoDialog setGiftCard(GiftEntity giftCard) {
        this.giftCard = giftCard;
        return this;
    }

    public GiftInfoDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                // The dialog stays open when a listener is set. The listener gets the dialog and
                // decides when to dismiss it.
                if (listener != null) {
                    listener.onConfirm(this);
                } else {
                    this.dismiss();
                }
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
