/*
 * Shows a bottom-anchored payment sheet whose contents depend on one of four modes, and reports
 * the chosen payment code back to a PayWayListener. Callers set the mode and order values through
 * one of the set...Detail methods before the dialog is created. onCreateDialog inflates the
 * layout, binds the views and fills them in updateViewsForMode, which also picks a default payment
 * code. The sheet has two panes, a summary and a list of payment options backed by PayTypeAdapter;
 * clicks slide between them, and a picked row comes back through onPayTypeSelected. The confirm
 * button passes selectedPayCode to the listener and dismisses the dialog.
 */
package com.evtaza.okoildemo.pay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PayDetailDialog extends DialogFragment implements PayTypeAdapter.PayTypeListener {

    /**
     * Receives the payment code held when confirm is pressed; the host activity is used as this
     * listener when it implements the interface and none was set.
     */
    public static interface PayWayListener {
        void onPayWaySelected(String selectedPayId);
    }

    /**
     * Values for mode; updateViewsForMode compares against these, and any other value leaves the
     * bound views as the layout inflates them.
     */
    public final int modeAddOil = 0;//加油
    public final int modePayDetail = 1;//订单详情
    public final int modeOilCard = 2; //订单详情--购买储油卡
    public final int modeTransfer = 3; //转让

    TextView titleText;
    public TextView buyNameText;
    public TextView productTypeText;
    public TextView endDayText;
    public TextView oilTypeText;
    public TextView buyNumText;
    public TextView moneyTypeText;
    public TextView buyNumPriceText;
    public TextView sumMoneyTypeText;
    public TextView sumMoneyText;
    TextView payTypeText;
    TextView productMoneyText;
    public RelativeLayout endDayLayout;
    public RelativeLayout oilLayout;
    public RelativeLayout moneyLayout;
    public RelativeLayout sumMoneyLayout;
    public LinearLayout productLayout;
    private RelativeLayout payWayLayout;
    private RelativeLayout payDetailLayout;
    private LinearLayout payWayListLayout;
    private Button confirmButton;
    private ImageView closeOneImage;
    private ImageView closeTwoImage;
    int mode;
    String productName;
    /**
     * Formats amounts with at least one integer digit and exactly two decimals, so 20 becomes
     * "20.00" and 0.5 becomes "0.50".
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");
    int days;
    BigDecimal oilVolume;
    String unitPrice;
    String totalPrice;
    /**
     * When null, storage oil is never preselected and the adapter treats the stock as not given.
     */
    BigDecimal remainingOil;       //现有库存
    private boolean useStoredOil = true;   //是否使用存油支付

    List<PayBean> payOptions;
    RecyclerView payRecycler;
    PayTypeAdapter payTypeAdapter;
    PayWayListener payListener;

    Animation slideLeftToLeft;
    Animation slideRightToLeft;
    Animation slideLeftToRight;
    Animation slideLeftToLeftIn;

    String apiWebPayUrl = "api/icbc/appToWeb";

    /**
     * Handles the four clickable views bound in bindViews. Animations are reloaded on every click;
     * onPayTypeSelected reuses slideLeftToLeftIn and slideLeftToRight, which stay null until a
     * click here has loaded them.
     */
    View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            slideLeftToLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left);
            slideRightToLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left);
            slideLeftToRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_right);
            slideLeftToLeftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left_in);

            switch (v.getId()) {
                case R.id.re_pay_way:   //支付方式响应点击事件
                    // Swaps panes: the summary slides out to the left and the option list comes in
                    // from the right.
                    payDetailLayout.startAnimation(slideLeftToLeft);
                    payDetailLayout.setVisibility(View.GONE);
                    payWayListLayout.startAnimation(slideRightToLeft);
                    payWayListLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.btn_confirm_pay:   //确认支付按钮响应
                    payDetailLayout.startAnimation(slideLeftToLeft);
                    // Reports the code held now, either the default from updateViewsForMode or the
                    // last row picked; payListener must have been set or taken from the activity
                    // in onCreate, or this throws NullPointerException.
                    payListener.onPayWaySelected(selectedPayCode);
                    getDialog().dismiss();
                    break;
                case R.id.close_two:   //关闭支付方式选择页面
                    // Reverse of the re_pay_way case: the list slides out to the right and the
                    // summary returns, with the selected code unchanged.
                    payDetailLayout.startAnimation(slideLeftToLeftIn);
                    payDetailLayout.setVisibility(View.VISIBLE);
                    payWayListLayout.startAnimation(slideLeftToRight);
                    payWayListLayout.setVisibility(View.GONE);
                    break;
                case R.id.close_one:
                    getDialog().dismiss();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The set...Detail values live only in fields, so they are written to the bundle in
        // onSaveInstanceState and read back here on recreation; without them a recreated dialog
        // would show empty values and updateViewsForMode would throw on a null price or volume.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("mode", mode);
            productName = savedInstanceState.getString("productName");
            days = savedInstanceState.getInt("days", days);
            oilVolume = (BigDecimal) savedInstanceState.getSerializable("oilVolume");
            unitPrice = savedInstanceState.getString("unitPrice");
            totalPrice = savedInstanceState.getString("totalPrice");
            remainingOil = (BigDecimal) savedInstanceState.getSerializable("remainingOil");
        }
        // A listener given through setPayListener is not kept in the bundle; after recreation one
        // is taken from the host activity only when that activity implements PayWayListener.
        if (payListener == null && getActivity() instanceof PayWayListener) {
            payListener = (PayWayListener) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys here must match those read in onCreate; the BigDecimal values go in as
        // Serializable.
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
        outState.putString("productName", productName);
        outState.putInt("days", days);
        outState.putSerializable("oilVolume", oilVolume);
        outState.putString("unitPrice", unitPrice);
        outState.putString("totalPrice", totalPrice);
        outState.putSerializable("remainingOil", remainingOil);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The content comes from setContentView on this Dialog, so bindViews looks every view up
        // on the dialog itself.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_produtpay_detail);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Multiplies before dividing so integer division keeps the fraction: a 1920-pixel display
        // gives 1920 * 3 / 5 = 1152, whereas 3 / 5 alone would be 0.
        wl.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 3 / 5;

        window.setAttributes(wl);

        // Binding must come before updateViewsForMode, which writes to the bound fields.
        bindViews(dialog);

        updateViewsForMode();

        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        ;
                    }
                    return false;
                }
            });
        }
        return dialog;
    }

    /**
     * Used with modePayDetail: the amount passed as totalPrice is stored in unitPrice, the field
     * that mode displays and parses, and orderNo becomes the displayed name.
     */
    public void setOrderDetail(int orderMode, String orderNo, String totalPrice) {
        this.mode = orderMode;
        this.productName = orderNo;
        this.unitPrice = totalPrice;
    }

    /**
     * Sets what modeOilCard shows: days, oilVolume and totalPrice. unitPrice is left as it was,
     * and modeAddOil and modePayDetail parse it.
     */
    public void setOilDetail(int storeMode, String productName, BigDecimal oilVolume, int OilingDays, String totalMoney) {
        this.mode = storeMode;
        this.productName = productName;
        this.oilVolume = oilVolume;
        this.days = OilingDays;
        this.totalPrice = totalMoney;
    }

    /**
     * Sets every field used by modeAddOil and modeTransfer; creditPrice becomes unitPrice, shown
     * per litre in transfer mode and parsed as the amount in add-oil mode.
     */
    public void setFullDetail(int orderMode, String orderNo, BigDecimal oilVolume, int OilingDays, String creditPrice, String totalprice) {
        this.mode = orderMode;
        this.productName = orderNo;
        this.oilVolume = oilVolume;
        this.unitPrice = creditPrice;
        this.days = OilingDays;
        this.totalPrice = totalprice;
    }

    public void setPayListener(PayWayListener listener) {
        this.payListener = listener;
    }

    /**
     * The four clickable views and the RecyclerView are used right away, so their ids must exist
     * in the layout or the calls below throw NullPointerException.
     */
    private void bindViews(Dialog dialog) {
        productLayout = (LinearLayout) dialog.findViewById(R.id.rl_produt);
        endDayLayout = (RelativeLayout) dialog.findViewById(R.id.rl_end_day);
        oilLayout = (RelativeLayout) dialog.findViewById(R.id.rl_oiol);
        moneyLayout = (RelativeLayout) dialog.findViewById(R.id.rl_money);
        sumMoneyLayout = (RelativeLayout) dialog.findViewById(R.id.rl_sum_money);

        productTypeText = (TextView) dialog.findViewById(R.id.tv_produt_type);
        buyNameText = (TextView) dialog.findViewById(R.id.buy_name);
        endDayText = (TextView) dialog.findViewById(R.id.tv_end_day);
        oilTypeText = (TextView) dialog.findViewById(R.id.tv_oil_type);

        buyNumText = (TextView) dialog.findViewById(R.id.buy_num);
        moneyTypeText = (TextView) dialog.findViewById(R.id.tv_mony_type);
        buyNumPriceText = (TextView) dialog.findViewById(R.id.buy_numprice);
        titleText = (TextView) dialog.findViewById(R.id.tv_pay_title);
        sumMoneyTypeText = (TextView) dialog.findViewById(R.id.tv_sum_mony_type);
        sumMoneyText = (TextView) dialog.findViewById(R.id.tv_sum_mony);
        payWayLayout = (RelativeLayout) dialog.findViewById(R.id.re_pay_way);
        payDetailLayout = (RelativeLayout) dialog.findViewById(R.id.re_pay_detail);
        payTypeText = (TextView) dialog.findViewById(R.id.tv_checkpaytype);
        payWayListLayout = (LinearLayout) dialog.findViewById(R.id.lin_pay_way);
        productMoneyText = (TextView) dialog.findViewById(R.id.buy_product_money);

        confirmButton = (Button) dialog.findViewById(R.id.btn_confirm_pay);
        closeOneImage = (ImageView) dialog.findViewById(R.id.close_one);
        closeTwoImage = (ImageView) dialog.findViewById(R.id.close_two);

        payWayLayout.setOnClickListener(payClickListener);
        confirmButton.setOnClickListener(payClickListener);
        closeOneImage.setOnClickListener(payClickListener);
        closeTwoImage.setOnClickListener(payClickListener);

        payRecycler = (RecyclerView) dialog.findViewById(R.id.recle_pay);
        // Only the layout manager is set here; the adapter is attached in updateViewsForMode for
        // the modes that list options.
        payRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Payment code handed to the listener on confirm; updateViewsForMode overwrites it in the
     * first three modes and onPayTypeSelected on each row pick, while modeTransfer leaves it as it
     * is.
     */
    String selectedPayCode = "06";

    /**
     * Each branch sets only the views it uses, so any visibility it leaves alone comes from the
     * layout. modeAddOil and modePayDetail build an option list, choose a default code and give
     * the adapter the same default so the list marks it; modeOilCard fixes the code to account
     * balance and disables the pane switch; modeTransfer hides the payment row.
     */
    private void updateViewsForMode() {

        if (mode == modeAddOil) {  //加油

            payWayLayout.setEnabled(true);

            titleText.setText("加油详情");

            buyNameText.setText(productName);

            productTypeText.setText("汽油油品");
            //到期时间
            endDayLayout.setVisibility(View.GONE);
            // The end-day row is hidden in this mode, so this text is not seen.
            endDayText.setText(days + "天");
            //加油升数
            oilTypeText.setText("加油升数");
            // format throws IllegalArgumentException for null, so oilVolume must be set in this
            // mode.
            buyNumText.setText(priceFormat.format(oilVolume) + "升");

            moneyTypeText.setText("加油金额");
            buyNumPriceText.setText(unitPrice + "元");
            //建立支付方式

            payOptions = new ArrayList<>();
            // The list order is the display order; storage oil comes first and appears only in
            // this mode.
            PayBean payBeanModel = new PayBean();
            payBeanModel.setPayType("04");    //存油支付
            payBeanModel.setPayTypeName("储油支付");
            payBeanModel.setIconId(R.drawable.icon_paytocy_yes);
            payOptions.add(payBeanModel);

            payBeanModel = new PayBean();
            payBeanModel.setPayType("03");
            payBeanModel.setPayTypeName("账户余额");
            payBeanModel.setIconId(R.drawable.icon_paytoye_yes);
            payOptions.add(payBeanModel);

            payBeanModel = new PayBean();
            payBeanModel.setPayType("02");
            payBeanModel.setPayTypeName("微信支付");
            payBeanModel.setIconId(R.drawable.icon_paytowx);
            payOptions.add(payBeanModel);

            payBeanModel = new PayBean();
            payBeanModel.setPayType("05");
            payBeanModel.setPayTypeName("支付宝支付");
            payBeanModel.setIconId(R.drawable.icon_ali_pay);
            payOptions.add(payBeanModel);

            // Storage oil is the default only when the stock is non-negative, the requested volume
            // fits in it and useStoredOil is true. For example, 20 L against 30 L stored picks
            // "04", while 40 L does not. No stock given (remainingOil null) means no storage oil.
            if (remainingOil != null && remainingOil.compareTo(BigDecimal.valueOf(0)) != -1
                    && oilVolume.compareTo(remainingOil) != 1
                    && useStoredOil) {
                payTypeText.setText("储油支付");
                selectedPayCode = "04";
            } else {
                // Fallback when storage oil is not chosen: balance and unitPrice are compared as
                // BigDecimals, so a balance of 50.00 against 80.5 falls to code 02, while a
                // balance equal to the price keeps code 03.
                if (BigDecimal.valueOf(AppApplication.getInstance().getLoginEntity().getExpendableMoney()).compareTo(BigDecimal.valueOf(Double.parseDouble(unitPrice))) == -1) {
                    payTypeText.setText("微信支付");
                    selectedPayCode = "02";
                } else {
                    payTypeText.setText("账户余额");
                    selectedPayCode = "03";
                }
            }

            // The adapter gets the same stock, volume and useStoredOil flag as the check above, so
            // the storage-oil row it enables agrees with the default chosen here.
            payTypeAdapter = new PayTypeAdapter(getActivity(), payOptions, Double.parseDouble(unitPrice), oilVolume, remainingOil, useStoredOil);
            // Without this the adapter keeps its own default of 03 and could mark a row other than
            // the one named in payTypeText.
            payTypeAdapter.setSelectedCode(selectedPayCode);
            payTypeAdapter.setListener(PayDetailDialog.this);
            payRecycler.setAdapter(payTypeAdapter);

            confirmButton.setText("确认支付");

        } else if (mode == modePayDetail) {  //订单行

            payWayLayout.setEnabled(true);

            // This mode shows only the order name and a single amount, so the oil, day and total
            // rows are hidden and the amount goes in productMoneyText.
            productLayout.setVisibility(View.VISIBLE);

            endDayLayout.setVisibility(View.GONE);

            oilLayout.setVisibility(View.GONE);

            sumMoneyLayout.setVisibility(View.GONE);

            moneyLayout.setVisibility(View.GONE);

            productMoneyText.setVisibility(View.VISIBLE);
            productMoneyText.setText("¥" + unitPrice);

            titleText.setText("付款详情");

            buyNameText.setText(productName);

            productTypeText.setText("订单信息");

            payOptions = new ArrayList<>();

            PayBean payBeanModel = new PayBean();
            payBeanModel.setPayType("03");
            payBeanModel.setPayTypeName("账户余额");
            payBeanModel.setIconId(R.drawable.icon_paytoye_yes);
            payOptions.add(payBeanModel);

            payBeanModel = new PayBean();
            payBeanModel.setPayType("02");
            payBeanModel.setPayTypeName("微信支付");
            payBeanModel.setIconId(R.drawable.icon_paytowx);
            payOptions.add(payBeanModel);

            payBeanModel = new PayBean();
            payBeanModel.setPayType("05");
            payBeanModel.setPayTypeName("支付宝支付");
            payBeanModel.setIconId(R.drawable.icon_ali_pay);
            payOptions.add(payBeanModel);

            // Same rule as the add-oil fallback: code 02 when the balance is below unitPrice,
            // otherwise 03.
            if (BigDecimal.valueOf(AppApplication.getInstance().getLoginEntity().getExpendableMoney()).compareTo(BigDecimal.valueOf(Double.parseDouble(unitPrice))) == -1) {
                payTypeText.setText("微信支付");
                selectedPayCode = "02";
            } else {
                payTypeText.setText("账户余额");
                selectedPayCode = "03";
            }

            // The four-argument constructor leaves the adapter's stock at -1; only the storage-oil
            // row reads it, and this list has none.
            payTypeAdapter = new PayTypeAdapter(getActivity(), payOptions, Double.parseDouble(unitPrice), oilVolume);
            payTypeAdapter.setSelectedCode(selectedPayCode);
            payTypeAdapter.setListener(PayDetailDialog.this);
            payRecycler.setAdapter(payTypeAdapter);

            confirmButton.setText("确认购买");

        } else if (mode == modeOilCard) {  //购买储油卡

            // No adapter is attached here and the payment row is disabled, so account balance
            // (code 03) is the only choice; its text shows the balance with two decimals.
            payWayLayout.setEnabled(false);

            titleText.setText("付款详情");

            productTypeText.setText("储油卡");

            buyNameText.setText(productName);

            endDayLayout.setVisibility(View.VISIBLE);

            endDayText.setText(days + "天");

            oilTypeText.setText("总油量");

            buyNumText.setText(priceFormat.format(oilVolume) + "升");

            moneyTypeText.setText("付款金额");

            buyNumPriceText.setText(totalPrice + "元");

            payTypeText.setText("账户余额" + "(剩余" + priceFormat.format(AppApplication.getInstance().getLoginEntity().getExpendableMoney()) + "元)");
            // Clears any compound drawables on the text, since the row cannot be opened in this
            // mode.
            payTypeText.setCompoundDrawables(null, null, null, null);

            selectedPayCode = "03";

            confirmButton.setText("确认支付");
        } else if (mode == modeTransfer) {  //转让

            // The payment row is hidden and no code is chosen, so confirm reports whatever
            // selectedPayCode already holds.
            payWayLayout.setVisibility(View.GONE);

            titleText.setText("转让详情");

            productTypeText.setText("储油卡");

            buyNameText.setText(productName);

            endDayLayout.setVisibility(View.VISIBLE);

            endDayText.setText(days + "天");

            oilTypeText.setText("转让升数");

            buyNumText.setText(priceFormat.format(oilVolume) + "升");

            sumMoneyLayout.setVisibility(View.VISIBLE);

            // Only this mode shows the sum-money row, here holding the per-litre price from
            // unitPrice, while totalPrice goes in the money row.
            sumMoneyTypeText.setText("转让单价");

            sumMoneyText.setText(unitPrice + "元/升");

            moneyTypeText.setText("转让总价");

            buyNumPriceText.setText(totalPrice + "元");

            confirmButton.setText("确认转让");
        }
    }

    /**
     * Called by PayTypeAdapter when a row is tapped: stores the code, shows the row's name on the
     * summary pane and slides back to it as the close_two case does, using the animations loaded
     * by payClickListener.
     */
    @Override
    public void onPayTypeSelected(String str, String payId) {
        selectedPayCode = payId;
        payTypeText.setText(str);
        payDetailLayout.startAnimation(slideLeftToLeftIn);
        payDetailLayout.setVisibility(View.VISIBLE);
        payWayListLayout.startAnimation(slideLeftToRight);
        payWayListLayout.setVisibility(View.GONE);
    }
}
