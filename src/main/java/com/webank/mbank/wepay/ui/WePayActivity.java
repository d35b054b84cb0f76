/*
 * Runs the payment form. It logs in with the launch extras and fills in the order once order info
 * arrives. It lets the user list supported banks and enter card details, then opens
 * WePayOtpActivity and passes that screen's outcome back to its own caller. onCreate builds the
 * views, sets the ServerConfig endpoint, attaches three presenters to this activity and starts
 * login, and their replies come back through the view callbacks below. Later requests and the OTP
 * intent depend on orderNo from the extras and merchantId from the order response. Every finish()
 * here goes through finishWithResult.
 */
package com.webank.mbank.wepay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.webank.mbank.common.api.base.ServerConfig;
import com.webank.mbank.common.base.GlobalDataStorage;
import com.webank.mbank.common.utils.Logger;
import com.webank.mbank.wepay.R;
import com.webank.mbank.wepay.presenter.BankInfoPresenter;
import com.webank.mbank.wepay.presenter.CardListPresenter;
import com.webank.mbank.wepay.presenter.LoginPresenter;
import com.webank.mbank.wepay.view.BankInfoView;
import com.webank.mbank.wepay.view.CardListView;
import com.webank.mbank.wepay.view.LoginView;
import com.webank.mbank.wepay.view.OrderInfoView;
import com.webank.mbank.wepay.view.SimpleView;
import com.webank.mbank.wepay.base.WePayParams;
import com.webank.mbank.wepay.service.IBankInfoService;
import com.webank.mbank.wepay.service.ICardListService;
import com.webank.mbank.wepay.service.IOrderInfoService;
import com.webank.mbank.wepay.utils.ConstantUtils;
import com.webank.mbank.wepay.utils.WePayLogger;
import com.webank.mbank.wepay.utils.WePayToast;

import java.util.List;

public class WePayActivity extends AppCompatActivity implements View.OnClickListener,
        BankInfoView, CardListView, LoginView, OrderInfoView, SimpleView {

    private LoginPresenter loginPresenter;
    private CardListPresenter cardListPresenter;
    /**
     * Looks up the bank for the entered card number when Next is pressed. Its reply arrives in
     * onBankInfoLoaded.
     */
    private BankInfoPresenter paymentPresenter;

    /**
     * Only displayOrderInfo sets this, from a valid order response. Until then it is null, and the
     * card-list click does nothing.
     */
    private String merchantId;
    /**
     * Read from the launch extras in onCreate. isOrderInfoValid requires it to be non-empty, and
     * it is forwarded to WePayOtpActivity.
     */
    private String orderNo;

    private EditText payerNameInput;
    private TextView idNoInput;
    private TextView bankListView;
    private EditText cardNoInput;
    private Button nextButton;
    private TextView merchantNameView;
    private TextView orderNoView;
    private TextView amountView;
    private CheckBox protocolCheckBox;
    private TextView protocolView;

    /**
     * Filled by setData in onCreate and passed whole to the login presenter. If the activity
     * starts without extras, it is left as newly constructed.
     */
    private WePayParams params = new WePayParams();

    /**
     * Joins the bankName of each entry whose cardType matches type, ignoring case, with 、 between
     * names. For type "01" and the entries Alpha/01, Beta/02 and Gamma/01, the loop yields
     * "Alpha、Gamma". A null or empty type, or a null list, yields "". Entries with a null cardType
     * never match.
     */
    private String getBankNamesByCardType(String type, List<ICardListService.BankInfo> list) {
        String rst = "";

        if ((type != null) && (type.length() > 0) && (list != null)) {
            int count = list.size();
            WePayLogger.v("WePayActivity", "getCardListByCardType size=" + count);
            for (int i = 0; i < count; i++) {
                if (type.equalsIgnoreCase(list.get(i).getCardType())) {
                    if (i > 0 && rst.length() > 1) {
                        rst = rst + "、";
                    }
                    rst = rst + list.get(i).getBankName();
                    WePayLogger.v("WePayActivity", "getCardListByCardType rst=" + rst);
                }
            }
        }
        return rst;
    }

    /**
     * resultCode is not consulted; only the three extras sent back by the OTP screen decide the
     * outcome. If there are no extras, nothing happens and this activity stays open.
     */
    private void handleSubmitResult(int resultCode, Intent data) {
        if ((data != null) && (data.getExtras() != null)) {
            finishWithResult(data.getExtras().getBoolean("submit_result"),
                    data.getExtras().getString("ret_code"),
                    data.getExtras().getString("ret_msg"), false);
        }
    }

    /**
     * Finishes with result code 0 and the submit_result, ret_code and ret_msg extras when isOK is
     * true and retCode is exactly "0", or when force is set. Otherwise it only shows retMsg as a
     * toast and the page stays open. So isOK true with "0" finishes, isOK true with any other code
     * only toasts, and the cancel paths finish because they force.
     */
    private void finishWithResult(boolean isOK, String retCode, String retMsg, boolean force) {
        if ((isOK == true && "0".equals(retCode)) || force) {
            Intent data = new Intent();
            data.putExtra("submit_result", isOK);
            data.putExtra("ret_code", retCode);
            data.putExtra("ret_msg", retMsg);
            setResult(0, data);
            finish();
        } else {
            WePayToast.show(this, retMsg);
        }
    }

    /**
     * Checks the activity's own orderNo, not a field of rsp, so a response is rejected when the
     * launch extras had no order number.
     */
    private boolean isOrderInfoValid(IOrderInfoService.Rsp rsp) {
        return (rsp != null)
                && !TextUtils.isEmpty(orderNo)
                && !TextUtils.isEmpty(rsp.getAmount())
                && !TextUtils.isEmpty(rsp.getMerchantName());
    }

    /**
     * Only a valid response fills the screen; an invalid one leaves every field and merchantId
     * unchanged. A payer name or ID number supplied by the server is shown locked, and a missing
     * one leaves its field editable.
     */
    private void displayOrderInfo(IOrderInfoService.Rsp rsp) {
        Logger.d("WePayActivity", "dispalyOrderInfo hasPayerName=" + !isEmpty(rsp.getPayerName()));
        Logger.d("WePayActivity", "dispalyOrderInfo hasIdNo=" + !isEmpty(rsp.getIdNo()));
        Logger.d("WePayActivity", "dispalyOrderInfo hasPayerAcct=" + !isEmpty(rsp.getPayerAcct()));

        if (isOrderInfoValid(rsp)) {
            Logger.d("WePayActivity", "dispalyOrderInfo IOrderInfoService.Rsp  Valid");
            merchantNameView.setText(rsp.getMerchantName());
            orderNoView.setText(orderNo);
            amountView.setText("¥" + rsp.getAmount());
            if (!isEmpty(rsp.getPayerName())) {
                Logger.d("WePayActivity", "dispalyOrderInfo PayerName=null");
                payerNameInput.setEnabled(false);
                payerNameInput.setText(rsp.getPayerName());
            } else {
                Logger.d("WePayActivity", "dispalyOrderInfo PayerName!=null");
                payerNameInput.setEnabled(true);
            }

            if (!isEmpty(rsp.getIdNo())) {
                idNoInput.setEnabled(false);
                idNoInput.setText(rsp.getIdNo());
            } else {
                idNoInput.setEnabled(true);
            }
            if (!isEmpty(rsp.getPayerAcct())) {
                cardNoInput.setText(rsp.getPayerAcct());
            }
            merchantId = rsp.getMerchantId();
        }else{
            Logger.d("WePayActivity", "dispalyOrderInfo IOrderInfoService.Rsp  inValid");
        }
    }

    private boolean isEmpty(String str) {
        return (str == null || str.length() <= 0);
    }

    /**
     * The endpoint is set after the views and before the presenters are created, so it is already
     * in place when onCreate starts login.
     */
    private void initPage() {
        initBackButton();
        initViews();
        ServerConfig.gDefault.get().setEndpoint("https://test-open.payments.example/h/api");
        initPresenters();

    }

    private void initBackButton() {
        ((ImageView) findViewById(R.id.wepay_upIb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel is forced, so the activity finishes with isOK false even though retCode
                // is not "0".
                finishWithResult(false, "11370001", "交易取消", true);
            }
        });
    }

    private void initPresenters() {
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);

        cardListPresenter = new CardListPresenter();
        cardListPresenter.attachView(this);

        paymentPresenter = new BankInfoPresenter();
        paymentPresenter.attachView(this);
    }

    private void initViews() {
        merchantNameView = (TextView) findViewById(R.id.wepay_merchantName);
        orderNoView = (TextView) findViewById(R.id.wepay_orderNo);
        amountView = (TextView) findViewById(R.id.wepay_amount);
        payerNameInput = (EditText) findViewById(R.id.wepay_cardInfo_user);
        idNoInput = (TextView) findViewById(R.id.wepay_cardInfo_id_no);
        bankListView = (TextView) findViewById(R.id.wepay_cardInfo_cardlist);
        bankListView.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.wepay_next);
        nextButton.setOnClickListener(this);
        protocolView = (TextView) findViewById(R.id.wepay_protocol);
        protocolView.setOnClickListener(this);
        cardNoInput = (EditText) findViewById(R.id.wepay_cardInfo_id_card_no);
        protocolCheckBox = (CheckBox) findViewById(R.id.wepay_protocol_check);
        // Checking the box enables Next only if a card number has already been typed. With an
        // empty card field, checking shows a toast and leaves the button as it was. Unchecking
        // with a card number present disables Next again.
        protocolCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.d("initView-onCheckedChanged isChecked=" + isChecked);
                String text = cardNoInput.getText().toString();
                if (text == null || !(text.length() > 0)) {
                    if (isChecked)
                        WePayToast.show(WePayActivity.this, "银行卡号为空");
                } else {
                    nextButton.setEnabled(isChecked);
                }
            }
        });
    }


    @Override
    public void onLoginSuccess() {
        WePayLogger.v("WePayActivity", "loginSuccess");
    }

    @Override
    public void onBankInfoLoaded(IBankInfoService.Rsp rsp) {
        if (rsp != null) {
            WePayLogger.v("WePayActivity", "queryBankInfoSuccess BankName=" + rsp.getBankName());
            WePayLogger.v("WePayActivity", "queryBankInfoSuccess CardType=" + rsp.getCardType());
        }

        // Opens the OTP screen only when the bank lookup returned a card type. The required inputs
        // are checked in this order: ID number, payer name, card number. The first empty one stops
        // the flow with a toast.
        if (rsp != null && rsp.getCardType() != null) {
            Intent intent = new Intent(this, WePayOtpActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("cardType", rsp.getCardType());
            // The ID type is always sent as "01", whatever idType the order response reported.
            intent.putExtra("idType", "01");
            try {
                if (idNoInput.getText().toString().length() == 0) {
                    WePayToast.show(this, "请填写身份证");
                    return;
                }
                if (payerNameInput.getText().toString().length() == 0) {
                    WePayToast.show(this, "请填写付款人姓名");
                    return;
                }
                if (cardNoInput.getText().toString().length() == 0) {
                    WePayToast.show(this, "请填写银行卡");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("idNo", idNoInput.getText().toString());
            intent.putExtra("payerName", payerNameInput.getText().toString());
            intent.putExtra("cardNo", cardNoInput.getText().toString());
            // This request code must match the case in onActivityResult, which routes the OTP
            // screen's reply to handleSubmitResult.
            startActivityForResult(intent, ConstantUtils.REQUEST_CODE_SUBMIT_INNER);
            overridePendingTransition(R.anim.slider_in_right,R.anim.slider_out_left);
        }else{
            WePayToast.show(this, getString(R.string.wepay_error_tips01));
        }
    }

    @Override
    public void onCardListLoaded(ICardListService.Rsp rsp) {
        WePayLogger.v("WePayActivity", "getCardListSuccess CardList=" + rsp.getCardList());
        // A new dialog is shown for each reply. It lists the bank names of "01" cards and of "02"
        // cards as two strings built by getBankNamesByCardType.
        final CardListDialog dialog = new CardListDialog();
        dialog.setCardLists(getBankNamesByCardType("01", rsp.getCardList()),
                getBankNamesByCardType("02", rsp.getCardList()));
        dialog.setConfirmListener(new CardListDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        CardListDialog.showWithTag(getFragmentManager(), dialog, "banklist-dialog");
    }

    @Override
    public void onOrderInfoLoaded(IOrderInfoService.Rsp rsp) {
        WePayLogger.v("WePayActivity", "pullOrderInfoSuccess");
        displayOrderInfo(rsp);
    }


    @Override
    public void onBankInfoFailed(String msg) {
        WePayLogger.v("WePayActivity", "queryBankInfoFail msg=" + msg);
        WePayToast.show(this, msg);
    }

    @Override
    public void onCardListFailed(String msg) {
        WePayLogger.v("WePayActivity", "getCardListFail msg=" + msg);
        WePayToast.show(this, msg);
    }

    @Override
    public void onLoginFailed(String msg) {
        WePayLogger.v("WePayActivity", "loginFail msg=" + msg);
        WePayToast.show(this, msg);
        // force and isOK are both false here, so this call never finishes the activity. It only
        // shows msg again, and the user stays on the page.
        finishWithResult(false, "11370001", msg, false);
    }

    @Override
    public void onOrderInfoFailed(String msg) {
        WePayLogger.v("WePayActivity", "pullOrderInfoFail" + msg);
        WePayToast.show(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ConstantUtils.REQUEST_CODE_SUBMIT_INNER:
                handleSubmitResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wepay_cardInfo_cardlist) {
            // Without a merchantId from the order response, the click is ignored.
            if (merchantId != null)
                cardListPresenter.queryCardList(merchantId);
        } else if (id == R.id.wepay_next) {
            // Sends the card number as currently typed. The empty-field checks run later, in
            // onBankInfoLoaded, after the server has replied.
            paymentPresenter.queryBankInfo(merchantId, cardNoInput.getText().toString());
        } else if (id == R.id.wepay_protocol) {
            startActivity(new Intent(this, WePayProtocolActivity.class));
            overridePendingTransition(R.anim.slider_in_right,R.anim.slider_out_left);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wepay_activity);
        initPage();
        // Without extras, orderNo stays null and the global app id and version are not set, yet
        // login still runs with the unfilled params.
        if (getIntent().getExtras() != null) {
            params.setData(getIntent().getExtras());
            orderNo = params.getData().getOrderNo();
            GlobalDataStorage.gDefault.get().setApp_id(params.getData().getAppId()); // params中获取
            GlobalDataStorage.gDefault.get().setVersion("1.0.0");
        }
        loginPresenter.login(this, params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(false, "11370001", "交易取消", true);
        }
        return super.onKeyDown(keyCode, event);

    }

}
