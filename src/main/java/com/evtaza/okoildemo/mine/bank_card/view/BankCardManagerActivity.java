/*
 * Screen for adding or replacing a bank card: the card passed in as an extra decides the mode, and
 * BankCardPresenter does the checks and network calls while this class implements BankCardView to
 * show their results. The bank name comes back from BankCheckActivity through onActivityResult.
 * The account region comes from a city picker dialog and is kept in the province, city and
 * district fields. Requesting a code disables its button until the presenter either starts a
 * CodeCountdownTimer or reports failure. Submit collects the fields and calls add or change on the
 * presenter, depending on mode.
 */
package com.evtaza.okoildemo.mine.bank_card.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityBankCardManagerBinding;
import com.evtaza.okoildemo.mine.bank_card.entity.BankCardInfo;
import com.evtaza.okoildemo.mine.bank_card.presenter.BankCardActions;
import com.evtaza.okoildemo.mine.bank_card.presenter.BankCardPresenter;
import com.evtaza.okoildemo.mine.reflectMonery.BankCheckActivity;

public class BankCardManagerActivity extends BaseActivity implements View.OnClickListener, BankCardView {
    /**
     * Mode values, set once in initView and used to pick the title, the button text and which
     * presenter call submit makes.
     */
    private final int MODE_ADD = 0;
    private final int MODE_CHANGE = 1;

    /**
     * Request code that marks the bank picker's result in onActivityResult.
     */
    private final int REQUEST_BANK_CHECK = 0x101;

    private ActivityBankCardManagerBinding binding;

    private BankCardInfo bankCard;
    private BankCardActions presenter;

    private int mode;
    /**
     * Chosen region parts: seeded from the card, replaced by picker selections and passed to the
     * presenter on submit; null makes the picker open at its fallback values.
     */
    private String province, city, district;
    /**
     * Only set after a successful code request; cancelled in onDestroy if present.
     */
    private CodeCountdownTimer countdownTimer;

    @Override
    public void startCountdown(boolean success) {
        if (success) {
            // 60200 ms in total with a tick every 1000 ms; the label comes from the timer's own
            // counter, not from the remaining time.
            countdownTimer = new CodeCountdownTimer(60200, 1000);
            countdownTimer.start();
        } else
            binding.getCodeButton.setClickable(true);
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_card_manager);

        // The extra must be a BankCardInfo; the phone used for the code request comes from the
        // logged-in user, not from the card.
        bankCard = (BankCardInfo) getExtraSerializable();
        bankCard.setPhone(AppApplication.getInstance().getLoginEntity().getPhone());
        // A card without an id has not been added yet
        mode = (bankCard.getBankCardId() == null || bankCard.getBankCardId().equals("")) ?
                MODE_ADD : MODE_CHANGE;

        // Only the title and the submit label differ between modes; the same layout serves both.
        switch (mode) {
            case MODE_ADD:
                setActionBarTitle("添加银行卡");
                binding.submitButton.setText("确认添加");
                break;
            case MODE_CHANGE:
                setActionBarTitle("更换银行卡");
                binding.submitButton.setText("确认更换");
                break;
        }

        // Seeding from the card makes the picker open at the card's saved region in change mode.
        province = bankCard.getAccountProvince();
        city = bankCard.getAccountCity();
        district = bankCard.getAccountArea();

        // The presenter holds this activity as its view; the card is bound to the layout and all
        // clicks are routed to onClick.
        presenter = new BankCardPresenter(this);
        binding.setBankCardItem(bankCard);
        binding.setClickListener(this);
    }

    @Override
    public void closePage() {
        // In this activity closePage closes the screen.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled bank picker leaves the shown bank unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_BANK_CHECK:
                // holderText is what submit later sends as the bank, so the chosen name goes
                // straight into the request.
                String bankName = data.getStringExtra("bank_result");
                binding.holderText.setText(bankName);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verify:
                // Disabled before the request so repeated taps can't ask for several codes;
                // startCountdown(false) or the timer's onFinish turns it back on.
                binding.getCodeButton.setClickable(false);
                presenter.loadBankCard(bankCard.getPhone());
                break;

            case R.id.ll_bank_check:
                startActivityForResult(new Intent(this, BankCheckActivity.class),
                        REQUEST_BANK_CHECK);
                break;

            case R.id.ll_bank_region_check:
                // The keyboard is hidden first so it does not cover the picker dialog.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.holderLayout.getWindowToken(), 0);

                // Without a chosen region the picker falls back to the literal province and city
                // given below and no district; otherwise it opens at the current choice.
                final com.lljjcoder.citypickerview.widget.CityPicker cityPicker = new com.lljjcoder.citypickerview.widget.CityPicker.Builder(this)
                        .textSize(20)
                        .title("")
                        .backgroundPop(0xA0000000)
                        .titleBackgroundColor("#ffffffff")
                        .titleTextColor("#000000")
                        .backgroundPop(0xA0000000)
                        .confirTextColor("#000000")
                        .cancelTextColor("#000000")
                        .province(province == null ? "上海市" : province)
                        .city(city == null ? "上海市" : city)
                        .district(district == null ? "" : district)
                        .textColor(Color.parseColor("#000000"))
                        .provinceCyclic(true)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .onlyShowProvinceAndCity(false)
                        .build();

                // Setting the listener after show still works, since no selection can happen
                // before this click handler returns on the main thread.
                cityPicker.show();

                //监听方法，获取选择结果
                cityPicker.setOnCityItemClickListener(new com.lljjcoder.citypickerview.widget.CityPicker.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        //省份
                        province = citySelected[0];
                        //城市
                        city = citySelected[1];
                        //区县
                        district = citySelected[2];
                        // Selections arrive as province, city, district; e.g. 广东省, 广州市, 天河区 is
                        // shown as "广东省,广州市,天河区".
                        binding.limitText.setText(province + "," + city + "," + district);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;

            case R.id.btn_submit:
                // Change also passes the id of the card being replaced; add has none.
                switch (mode) {
                    case MODE_ADD:
                        // Text is trimmed so surrounding spaces don't get past the presenter's
                        // emptiness checks; the region comes from the fields, not the layout.
                        presenter.addBankCard(binding.holderText.getText().toString().trim(),
                                binding.phoneInput.getText().toString().trim(),
                                province,
                                city,
                                district,
                                binding.cardNumberInput.getText().toString().trim(),
                                binding.verifyInput.getText().toString().trim());
                        break;
                    case MODE_CHANGE:
                        presenter.changeBankCard(binding.holderText.getText().toString().trim(),
                                binding.phoneInput.getText().toString().trim(),
                                province,
                                city,
                                district,
                                binding.cardNumberInput.getText().toString().trim(),
                                binding.verifyInput.getText().toString().trim(),
                                bankCard.getBankCardId());
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no later tick touches the binding after the screen is gone.
        if (countdownTimer != null) countdownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Inner, non-static class, so its ticks can reach the activity's code button through binding.
     */
    private class CodeCountdownTimer extends CountDownTimer {
        /**
         * Shown count: it starts at 60 and drops by one per tick, so the first tick shows (60) and
         * the next (59).
         */
        private int secondsLeft = 60;

        private CodeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.getCodeButton.setText("(" + secondsLeft + ")" + "秒后重发");
            secondsLeft--;
        }

        @Override
        public void onFinish() {
            // When time runs out, the button is usable again with its original label.
            binding.getCodeButton.setClickable(true);
            binding.getCodeButton.setText("获取验证码");
        }
    }
}
