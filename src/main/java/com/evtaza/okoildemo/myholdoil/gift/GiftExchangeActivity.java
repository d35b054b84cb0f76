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

import com.sylavel.baselibrary.util.UpperCaseTransformation;
import com.manyit.mitbase.view.selectUtil.SelectUtil;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.event.MessageEvent;
import com.evtaza.okoildemo.databinding.ActivityGiftExchangeBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.myholdoil.gift.dialog.GiftConfirmDialog;
import com.evtaza.okoildemo.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftExchangeActivity extends BaseActivity implements View.OnClickListener, GiftExchangeView {

    private ActivityGiftExchangeBinding binding;
    private GiftExchangePresenter presenter;
    private GiftCard selectedGiftCard;
    private ArrayList<?> giftCards;
    private ArrayList<GiftOilTypeNameEntity> oilTypeNames;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_exchange);
        initToolbar("添加礼品卡");
        initRightActionView(R.drawable.icon_reflect, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GiftExchangeActivity.this, LoadWebActivity.class);
                intent.putExtra("mTitle", "礼品卡规则说明");
                intent.putExtra("mLoadUrl", AppConstants.GIFT_RULES_URL);
                startActivity(intent);
            }
        });
        binding.setClickListener(this);
        presenter = new GiftExchangePresenterImpl(this);
        presenter.loadGiftCards();

        // This only changes how the text is shown. The stored text keeps its case, so it is
        // uppercased wherever it is read.
        binding.etCardCode.setTransformationMethod(new UpperCaseTransformation());
        // Card codes are capped at 10 characters.
        binding.etCardCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.etCardCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        EventBus.getDefault().register(this);
    }

    /**
     * Submit is enabled only when the trimmed code is non-empty and a card with a non-empty id is
     * selected. Called after each edit and after each pick.
     */
    private void updateSubmitState() {
        binding.btnSubmit.setEnabled(!TextUtils.isEmpty(binding.etCardCode.getText().toString().toUpperCase().trim()) && selectedGiftCard != null && !TextUtils.isEmpty(selectedGiftCard.getId()));
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        switch (view.getId()) {
            case R.id.btn_submit:
                if (!StringUtils2.isEmpty(binding.tvCardType.getText().toString().trim()) && !StringUtils2.isEmpty(binding.etCardCode.getText().toString().trim())) {
                    // The type label is only filled by a pick, so a non-empty label implies a
                    // selected card.
                    presenter.checkGiftCard(binding.etCardCode.getText().toString().trim().toUpperCase(), selectedGiftCard.getId());
                }
                break;
            case R.id.rl_Coupon:
                if (null != oilTypeNames && oilTypeNames.size() > 0) {
                    SelectUtil.showPicker(this, oilTypeNames, new SelectUtil.OnSelectListener() {
                        @Override
                        public void onSelect(View v, int position) {
                            // The picker position indexes giftCards directly. This works because
                            // oilTypeNames is built from the same list in the same order.
                            selectedGiftCard = (GiftCard) giftCards.get(position);
                            binding.tvCardType.setText(selectedGiftCard.getName().trim());
                            updateSubmitState();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void showConfirmDialog(GiftConfirmInfo info) {
        if (info != null) {
            new GiftConfirmDialog(this)
                    .setInfo(info)
                    .setOnConfirmListener(new GiftConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Reads the field and the selected card again at confirm time.
                            presenter.exchangeGiftCard(binding.etCardCode.getText().toString().toUpperCase().trim(), selectedGiftCard.getId());
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void showGiftCards(List<GiftCard> list) {
        // The list is kept as-is so picker positions map straight back to cards.
        giftCards = (ArrayList<?>) list;
        // Always replaced with a new list. It stays empty for a null or empty list, which keeps
        // the picker from opening.
        oilTypeNames = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                oilTypeNames.add(new GiftOilTypeNameEntity(i, list.get(i).getName()));
            }
        }
        if (!oilTypeNames.isEmpty()) {
            System.out.print(oilTypeNames.get(0).toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Code 300 closes this screen.
        if (messageEvent.getCode() == 300) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so this destroyed screen gets no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
