/*
 * The screen for withdrawing a balance to a bank card. It builds the layout, creates the presenter
 * and starts loading cards. It then shows either the selected card or an add-card prompt, together
 * with fee and balance hints. The presenter calls back into setWithdrawEnabled as the amount
 * changes, and the button also stays off until a card with an id is selected. A BankCardInfo
 * posted on EventBus replaces the selected card, and some MessageEvents reload the list. Every
 * click first requires a logged-in, identity-verified user.
 */
package com.evtaza.okoildemo.mine.withdraw.view;

import android.view.View;
import android.content.Intent;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.BankInfo;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.WithdrawBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.mine.RealNameDialogActivity;
import com.evtaza.okoildemo.mine.bank_card.entity.BankCardEntity;
import com.evtaza.okoildemo.mine.bank_card.entity.BankCardInfo;
import com.evtaza.okoildemo.mine.bank_card.view.BankCardManagerActivity;
import com.evtaza.okoildemo.mine.view.WithdrawHistoryActivity;
import com.evtaza.okoildemo.mine.withdraw.entity.WithdrawEntity;
import com.evtaza.okoildemo.mine.withdraw.presenter.WithdrawPresenter;
import com.evtaza.okoildemo.mine.withdraw.presenter.WithdrawPresenterImpl;
import com.evtaza.okoildemo.utils.CommonUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.databinding.DataBindingUtil;

/**
 * 描述 : 提现页面
 */
public class WithdrawActivity extends BaseActivity implements View.OnClickListener, WithdrawView {

    private WithdrawPresenter presenter;
    private WithdrawBinding binding;
    private String realName;
    private String idCard;

    @Override
    public void showBankCards(BankCardEntity card) {
        // These are cached so they can be copied onto each selected card, here and in
        // onBankCardInfo. The card handed to BankCardManagerActivity therefore carries them.
        realName = AppApplication.getInstance().getLoginEntity().getRealName();
        idCard = AppApplication.getInstance().getLoginEntity().getIdcard();
        BankCardInfo newCard;
        // With no list or an empty one, an empty card is stored and the add-card prompt replaces
        // the card row. Otherwise the first card is shown.
        if (card == null || card.getBankCardList() == null || card.getBankCardList().size() == 0) {
            newCard = new BankCardInfo();
            binding.tvAll.setVisibility(View.VISIBLE);
            binding.llBankCard.setVisibility(View.GONE);
        } else {

            newCard = card.getBankCardList().get(0);
            binding.setBankCardInfo(newCard);
            binding.tvAll.setVisibility(View.GONE);
            binding.llBankCard.setVisibility(View.VISIBLE);
            binding.ivBank.setImageResource(BankInfo.getLogoResByName(newCard.getBank()));
        }
        newCard.setName(realName);
        newCard.setIdCard(idCard);
        presenter.setBankCard(newCard);
        // A null card, which comes from a failed load, shows 0.00 for both the fee and the balance
        // hint.
        binding.tvFee.setText(CommonUtils.fromHtml(getString(R.string.withdraw_fee,
                card != null?card.getFee():0.00)));
        binding.tvHint.setText(CommonUtils.fromHtml(getString(R.string.withdraw_hint,
                card != null?card.getDepositMoney():0.00)));
    }

    @Override
    public void showWithdrawResult(WithdrawEntity data) {
        // Finishes after opening the result screen, so pressing back does not return to the
        // filled-in form.
        openActivityWithSerializable(WithdrawSuccessfulActivity.class, data);
        finish();
    }

    @Override
    public void setWithdrawEnabled(boolean enable) {
        // A card without an id, such as the empty placeholder, keeps the button disabled whatever
        // amount is typed.
        if (presenter.getBankCard().getBankCardId() == null || presenter.getBankCard().getBankCardId().equals("")) {
            binding.btnWithdrawAll.setEnabled(false);
        } else {
            binding.btnWithdrawAll.setEnabled(enable);
        }
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        setActionBarTitle("提现");
        setActionBarRight(R.drawable.icon_reflect, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawActivity.this, LoadWebActivity.class);
                intent.putExtra("mTitle", "提现说明");
                intent.putExtra("mLoadUrl", AppConstants.protocol5Url);
                startActivity(intent);
            }
        });
        // The presenter must exist before showBankCards and setWithdrawEnabled below, because both
        // call into it. The binding is set before the load so that its callback can update the
        // views.
        presenter = new WithdrawPresenterImpl(this);
        presenter.loadBankCards();
        binding.setClickListener(this);
        // Renders a placeholder at once so that the presenter holds a card before the network
        // response re-renders the page.
        showBankCards(new BankCardEntity());
        setWithdrawEnabled(false);
        presenter.bindAmountInput(binding.etAmount);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankCardInfo(BankCardInfo info) {
        info.setName(realName);
        info.setIdCard(idCard);
        presenter.setBankCard(info);
        binding.setBankCardInfo(info);
        binding.tvAll.setVisibility(View.GONE);
        binding.llBankCard.setVisibility(View.VISIBLE);
        binding.ivBank.setImageResource(BankInfo.getLogoResByName(info.getBank()));
        // Re-enables only when an amount is already typed, and setWithdrawEnabled still checks the
        // new card's id.
        if (presenter.getInputAmount() > 0) {
            setWithdrawEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Both gates run before the switch, so no button works without a login and an id card
        // number.
        if (AppApplication.getInstance().getLoginEntity()==null){
            openActivity(LoginActivity.class);
            return;
        }
        if((AppApplication.getInstance().getLoginEntity().getIdcard()==null||AppApplication.getInstance().getLoginEntity().getIdcard().equals(""))){
            openActivity(RealNameDialogActivity.class);
            return;
        }

        switch (v.getId()) {
            case R.id.tv_add_bank_card:
            case R.id.ll_bank_card_info:
                openActivityWithSerializable(BankCardManagerActivity.class, presenter.getBankCard());
                break;
            case R.id.tv_withdraw_all:
                // Uses Locale.US so the text always has a dot decimal, which Double.valueOf in the
                // presenter can parse; for example, 256.7 becomes "256.70". setText fires the
                // amount watcher, which updates inputAmount and the button.
                binding.etAmount.setText(String.format(Locale.US, "%1$1.2f", presenter.getAvailableAmount()));
                break;
            case R.id.btn_withdraw:
                presenter.withdraw();
                break;
            case R.id.tv_schedule:
                openActivity(WithdrawHistoryActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only index 0 and index 201 reload the cards; other events are ignored.
        if (event.getIndex() == 0) {
            presenter.loadBankCards();
        } else if (event.getIndex() == 201) {
            presenter.loadBankCards();
        }
    }


}
