/*
 * Screen for entering a gift-card code and adding it to the account. The edit box holds at most 10
 * characters and shows them upper-cased, and the confirm button stays enabled only while the
 * trimmed text is non-empty. Submitting sends the trimmed, upper-cased code to the presenter. On
 * success, showMessage shows a toast and closes the screen. The screen also closes when a
 * MessageEvent with index 300 arrives. The other GiftView callbacks are left empty.
 */
package com.evtaza.okoildemo.myholdoil.gift.view;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sylavel.baselibrary.util.UpperCaseTransformation;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.GiftExchangeBinding;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftInfoEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftOilTypeEntity;
import com.evtaza.okoildemo.myholdoil.gift.presenter.GiftPresenter;
import com.evtaza.okoildemo.myholdoil.gift.presenter.GiftPresenterImpl;
import com.evtaza.okoildemo.share.ShareEntity;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.evtaza.okoildemo.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftAddActivity extends BaseActivity implements View.OnClickListener, GiftView {

    private GiftExchangeBinding binding;
    private GiftPresenter presenter;

    @Override
    public void showGiftDetail(GiftEntity giftEntity) {

    }

    @Override
    public void onGiftCardSelected(GiftInfoEntity giftCard) {

    }

    @Override
    public void shareToWeChat(ShareEntity shareEntity) {

    }

    /**
     * Reached from addGiftCard's success path, so a successful add closes this screen after the
     * toast.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
        finish();
    }

    @Override
    public void showOilProducts(List<GiftOilTypeEntity> data) {

    }

    @Override
    public void shareGiftCard(GiftInfoEntity giftCard) {

    }

    @Override
    public void showGiftHistory(List<GiftInfoEntity> data) {

    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_exchange);
        setActionBarTitle("添加礼品卡");
        binding.setClickListener(this);
        // Created after the binding so that later callbacks can reach the views.
        presenter = new GiftPresenterImpl(this);
        // UpperCaseTransformation changes only how the text is displayed. The code sent is still
        // the trimmed, upper-cased raw text.
        binding.couponEdit.setTransformationMethod(new UpperCaseTransformation());
        // setFilters replaces any filters already on the view with just the 10-character limit.
        binding.couponEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.couponEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluated after every edit, so the button tracks the text as it changes.
                updateSubmitState();
            }
        });
        // Paired with unregister in onDestroy. Without that, EventBus would keep this finished
        // activity registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void close() {
        finish();
    }

    private void updateSubmitState() {
        // Upper-casing does not change emptiness, so only trimming matters here. For example, "  "
        // trims to "" and the button is disabled, while " a " gives "A" and the button is enabled.
        binding.confirmButton.setEnabled(!TextUtils.isEmpty(binding.couponEdit.getText().toString().toUpperCase().trim()));
    }

    @Override
    public void onClick(View view) {
        // Only clicks from the btn_submit view do anything. Every other click is ignored.
        if (view.getId() == R.id.btn_submit) {
            if (!StringUtils2.isEmpty(binding.couponEdit.getText().toString().trim())) {
                // Trims, then upper-cases. For example, " ab12 " is sent as "AB12".
                presenter.addGiftCard(binding.couponEdit.getText().toString().trim().toUpperCase());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches the activity once it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Index 300 is what exchangeGift posts on success, and it closes this screen as well.
        if (event.getIndex() == 300) {
            finish();
        }
    }
}
