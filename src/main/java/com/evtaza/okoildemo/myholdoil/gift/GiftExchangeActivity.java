/*
 * Lets the user redeem a gift card by picking a card type and entering a code of up to ten
 * characters, which is shown in upper case. initView asks the presenter for card types, and
 * showOilProducts keeps that list and builds a label list in the same order for the picker.
 * Submitting asks the presenter for the card's details, and confirming the resulting dialog starts
 * the exchange with the upper-cased code and the selected card's name. The screen registers with
 * EventBus in initView and unregisters in onDestroy. It closes on event index 300 or when close is
 * called.
 */
package com.evtaza.okoildemo.myholdoil.gift;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.sylavel.baselibrary.util.UpperCaseTransformation;
import com.manyit.mitbase.view.selectUtil.SelectUtil;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.GiftExchangeBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftInfoEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftOilTypeEntity;
import com.evtaza.okoildemo.myholdoil.gift.presenter.GiftPresenter;
import com.evtaza.okoildemo.myholdoil.gift.presenter.GiftPresenterImpl;
import com.evtaza.okoildemo.myholdoil.gift.view.GiftInfoDialog;
import com.evtaza.okoildemo.myholdoil.gift.view.GiftView;
import com.evtaza.okoildemo.share.ShareEntity;
import com.evtaza.okoildemo.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftExchangeActivity extends BaseActivity implements View.OnClickListener, GiftView {

    private GiftExchangeBinding binding;
    private GiftPresenter presenter;
    /**
     * Stays null until a picker selection, so the submit button stays disabled until the user
     * picks a type.
     */
    private GiftOilTypeEntity selectedGiftCard;
    /**
     * The card type row is not in the layout's binding, so it is looked up.
     */
    private TextView tvCardType;
    /**
     * Picker positions index straight into this list, so it must keep the same order as
     * oilTypeNames.
     */
    private ArrayList<?> giftCards;
    /**
     * Labels for the picker, one per card type. The picker opens only when this list is non-empty.
     */
    private ArrayList<GiftOilTypeNameEntity> oilTypeNames;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_exchange);
        setActionBarTitle("添加礼品卡");
        setActionBarRight(R.drawable.icon_reflect, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GiftExchangeActivity.this, LoadWebActivity.class);
                intent.putExtra("mTitle", "礼品卡规则说明");
                intent.putExtra("mLoadUrl", AppConstants.GIFT_RULES_URL);
                startActivity(intent);
            }
        });
        binding.setClickListener(this);
        View cardTypeRow = findViewById(R.id.rl_Coupon);
        cardTypeRow.setVisibility(View.VISIBLE);
        cardTypeRow.setOnClickListener(this);
        tvCardType = (TextView) findViewById(R.id.tv_card_type);
        presenter = new GiftPresenterImpl(this);
        presenter.loadOilProducts();

        // The transformation changes only what is displayed; the stored text keeps its typed case,
        // which is why the code is upper-cased before every presenter call.
        binding.couponEdit.setTransformationMethod(new UpperCaseTransformation());
        // Caps the code at 10 characters, so longer pasted text is cut to fit.
        binding.couponEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.couponEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the button after every edit, so clearing the field disables it again.
                updateSubmitState();
            }
        });

        EventBus.getDefault().register(this);
    }

    private void updateSubmitState() {
        // Enabled only when the trimmed code is non-empty and a card with a non-empty name is
        // selected. For example, typing only spaces trims to "", which leaves the button disabled.
        binding.confirmButton.setEnabled(!TextUtils.isEmpty(binding.couponEdit.getText().toString().toUpperCase().trim()) && selectedGiftCard != null && !TextUtils.isEmpty(selectedGiftCard.getName()));
    }

    @Override
    public void onClick(View view) {
        // Hides the soft keyboard before any click is handled, so the picker or dialog is not
        // covered.
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            inputmanger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        switch (view.getId()) {
            case R.id.btn_submit:
                // Requires both the shown card label and the trimmed code to be non-empty. The
                // code is trimmed and then upper-cased, the same form that the exchange step
                // sends.
                if (!StringUtils2.isEmpty(tvCardType.getText().toString().trim()) && !StringUtils2.isEmpty(binding.couponEdit.getText().toString().trim())) {
                    presenter.loadGiftDetail(binding.couponEdit.getText().toString().trim().toUpperCase(), selectedGiftCard.getName());
                }
                break;
            case R.id.rl_Coupon:
                if (null != oilTypeNames && oilTypeNames.size() > 0) {
                    SelectUtil.showPicker(this, oilTypeNames, new SelectUtil.OnSelectListener() {
                        @Override
                        public void onSelect(View v, int position) {
                            // Works because label i was built from card i. Picking the third label
                            // (position 2) selects giftCards.get(2).
                            selectedGiftCard = (GiftOilTypeEntity) giftCards.get(position);
                            tvCardType.setText(selectedGiftCard.getDesc().trim());
                            updateSubmitState();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void showGiftDetail(GiftEntity info) {
        if (info != null) {
            new GiftInfoDialog(this)
                    .setGiftCard(info)
                    .setOnConfirmListener(new GiftInfoDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Reads the code field again when the user confirms, then closes the
                            // dialog after starting the exchange.
                            presenter.exchangeGift(binding.couponEdit.getText().toString().toUpperCase().trim(), selectedGiftCard.getName());
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void showOilProducts(List<GiftOilTypeEntity> list) {
        // Keeps the list so the picker callback can turn a position back into a card entity.
        giftCards = (ArrayList<?>) list;
        // Rebuilt on every call. A null or empty list gives an empty label list, which keeps the
        // picker from opening.
        oilTypeNames = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // The id is the list index, so the first card gets id 0 and the third gets id 2.
                oilTypeNames.add(new GiftOilTypeNameEntity(i, list.get(i).getDesc()));
            }
        }
        if (!oilTypeNames.isEmpty()) {
            System.out.print(oilTypeNames.get(0).toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Index 300 closes this screen.
        if (messageEvent.getIndex() == 300) {
            finish();
        }
    }

    @Override
    public void onGiftCardSelected(GiftInfoEntity giftCard) {
    }

    @Override
    public void shareToWeChat(ShareEntity shareEntity) {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void shareGiftCard(GiftInfoEntity giftCard) {
    }

    @Override
    public void showGiftHistory(List<GiftInfoEntity> data) {
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView. Unregistering before super means no events
        // reach a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
