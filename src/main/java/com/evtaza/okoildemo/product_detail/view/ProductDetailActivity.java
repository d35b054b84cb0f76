/*
 * Drives the product detail screen. initView reads the extras, creates both presenters, registers
 * on EventBus and requests the product; showProduct fills the views, builds the amount grid and
 * resets the amount and coupon. The chosen amount and coupon feed orderMoney and payMoney, and
 * showSum prints them after every change. buy checks login, amount and agreement, then either asks
 * for a station purchase code or opens PayDetailDialog. The pay way picked there is kept in
 * selectedPayCode until showPayInfo starts the payment, and attachView opens the success page.
 */
package com.evtaza.okoildemo.product_detail.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.auth.PayInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.base.client.WxRespEvent;
import com.evtaza.okoildemo.coupon.entity.CouponEntity;
import com.evtaza.okoildemo.databinding.ActivityProductDetailBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.market_trends.entity.MarketForecastProtocolEntity;
import com.evtaza.okoildemo.pay.PayDetailDialog;
import com.evtaza.okoildemo.pay.contract.PayView;
import com.evtaza.okoildemo.pay.presenter.PayPresenter;
import com.evtaza.okoildemo.pay.presenter.PayPresenterImpl;
import com.evtaza.okoildemo.product_detail.adapter.OilAmountAdapter;
import com.evtaza.okoildemo.product_detail.coupon.ProductCouponActivity;
import com.evtaza.okoildemo.product_detail.model.ProductFeed;
import com.evtaza.okoildemo.product_detail.model.SingleProductFeed;
import com.evtaza.okoildemo.product_detail.presenter.ProductDataSource;
import com.evtaza.okoildemo.product_detail.presenter.ProductDetailPresenter;
import com.evtaza.okoildemo.refuel.view.RefuelPaySuccessfulActivity;
import com.evtaza.okoildemo.refuel.view.SuccessfulTradeActivity;
import com.evtaza.okoildemo.view.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 产品详情：shows a storage-oil product ("productId" extra), lets the user pick an amount and a
 * coupon, and buys it. The order is created by ProductDetailPresenter.createOrder and paid through
 * PayDetailDialog + PayPresenterImpl. A product opened from a single station's list ("str2" is
 * "01") is bought with an order QR code shown at that station (ProductDetailPresenter.buyProduct
 * -> OrderQRcodeActivity).
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailView, PayView,
        View.OnClickListener, OilAmountAdapter.OnAmountSelectListener, PayDetailDialog.PayWayListener {

    /**
     * Request code that onActivityResult matches to take the coupon picker's result.
     */
    private static final int REQUEST_COUPON = 101;
    /**
     * str2 of a product opened from a single station's product list
     */
    private static final String SINGLE_STATION = "01";

    private ActivityProductDetailBinding binding;
    private ProductDataSource presenter;
    private PayPresenter payPresenter;
    private OilAmountAdapter amountAdapter;

    private String productId;
    private String source;
    private ProductFeed product;
    /**
     * Litres chosen in the amount grid; 0 means nothing is chosen, which buy rejects.
     */
    private long selectedAmount;
    /**
     * Null when no coupon applies; cleared when a product loads or when the total falls below its
     * threshold.
     */
    private CouponEntity selectedCoupon;
    /**
     * Pay way chosen in PayDetailDialog for the order being created
     */
    private String selectedPayCode;

    /**
     * Always two decimals, with US symbols so the separator stays a dot in any locale: 7.5 prints
     * as 7.50 and 1234.567 as 1234.57.
     */
    private final DecimalFormat moneyFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        setActionBarTitle("产品详情");
        productId = getIntent().getStringExtra("productId");
        source = getIntent().getStringExtra("str2");

        presenter = new ProductDetailPresenter(this);
        payPresenter = new PayPresenterImpl(this);
        // Registered here and unregistered in onDestroy, so WeChat results reach onWxRespEvent
        // only while this screen exists.
        EventBus.getDefault().register(this);

        binding.setListener(this);
        binding.tvCoupon.setOnClickListener(this);
        binding.tvProtocol.setOnClickListener(this);
        binding.tvBuyCn.setOnClickListener(this);

        binding.recyclerOil.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerOil.setNestedScrollingEnabled(false);

        // Before the product arrives, product is null and the sum shows 0 litres and 0.00.
        showSum();
        presenter.loadProduct(productId, true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // ---- ProductDetailView ----

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showProduct(ProductFeed product) {
        // Stored even when null, so later clicks find no product and return early.
        this.product = product;
        if (product == null) {
            return;
        }
        binding.tvTitle.setText(product.getProductName());
        binding.tvFirst.setText(product.getStationName());
        showOptionalText(binding.tvSecond, product.getAdvTitle());
        if (!TextUtils.isEmpty(product.getProductImage())) {
            Glide.with(this).load(product.getProductImage()).into(binding.imageView);
        }
        TextView buttonText = (TextView) findViewById(R.id.tv_product_button);
        String showButton = product.getIsShowButton();
        // The extra button shows only with a URL and a show flag of "1", "01" or "true" in any
        // letter case; its label falls back to 查看详情 when the server gives no description.
        if (!TextUtils.isEmpty(product.getButtonUrl())
                && ("1".equals(showButton) || "01".equals(showButton) || "true".equalsIgnoreCase(showButton))) {
            buttonText.setText(TextUtils.isEmpty(product.getButtonDesc()) ? "查看详情" : product.getButtonDesc());
            binding.layoutSecond.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSecond.setVisibility(View.GONE);
        }

        binding.tvOiolType.setText("油品：" + nullToEmpty(product.getOilType()));
        binding.tvOilPrice.setText("今日价格：" + moneyFormat.format(product.getTodayPrice()) + "元/升");
        binding.tvEndDate.setText("有效期至：" + nullToEmpty(product.getExpireDate()));
        // Prefers the server's stock text; without it the number is formatted, so 500 shows as
        // 500.00升.
        binding.tvLeftOilCn.setText("库存：" + (TextUtils.isEmpty(product.getTotalLeftCn())
                ? moneyFormat.format(product.getTotalLeft()) + "升" : product.getTotalLeftCn()));
        showOptionalText(binding.tvUserInstructions, product.getUserInstructions());
        showOptionalText(binding.tvNewProduct, product.getProductDetail());

        // Amounts: the server's presets plus the custom-amount cell (0)
        List<Integer> amounts = new ArrayList<>();
        if (product.getBuyRangeList() != null) {
            amounts.addAll(product.getBuyRangeList());
        }
        // Adds the 0 cell only when the presets don't already hold it, so it never appears twice.
        if (!amounts.contains(0)) {
            amounts.add(0);
        }
        amountAdapter = new OilAmountAdapter(this, amounts, product.getTodayPrice(), buyLimitOf(product));
        amountAdapter.setOnAmountSelectListener(this);
        binding.recyclerOil.setAdapter(amountAdapter);

        // The server's word on whether this card can be bought (是否能购买加油卡)
        binding.tvTip.setText(product.getCanBuyCardFlagCn());
        binding.layoutInfo.setVisibility(TextUtils.isEmpty(product.getCanBuyCardFlagCn()) ? View.GONE : View.VISIBLE);
        // Single-station products get a purchase code instead of being paid here, so the button
        // label follows the source.
        binding.tvBuyCn.setText(SINGLE_STATION.equals(source) ? "生成购买码" : "立即购买");

        // A newly loaded product resets the choice, so no amount or coupon from an earlier load
        // carries over.
        selectedAmount = 0;
        selectedCoupon = null;
        showCoupon();
        showSum();
    }

    @Override
    public void showUsedProduct(ProductFeed product) {
        showProduct(product);
    }

    /**
     * The order QR code (single-station purchase) is shown by OrderQRcodeActivity, which polls the
     * order and opens the success page.
     */
    @Override
    public void showOrder(SingleProductFeed order) {
        order.setRangchange(SINGLE_STATION.equals(source));
        openActivityWithSerializable(OrderQRcodeActivity.class, order);
    }

    /**
     * The order exists: pay its payId the way chosen in PayDetailDialog.
     */
    @Override
    public void showPayInfo(PayInfo payInfo) {
        if (payInfo == null) {
            return;
        }
        String payId = String.valueOf(payInfo.getPayId());
        // "02" goes to the WeChat request and "05" to the Alipay request; every other code falls
        // to loadOrderInfo.
        if ("02".equals(selectedPayCode)) {
            payPresenter.requestWxPay(payId);
        } else if ("05".equals(selectedPayCode)) {
            payPresenter.requestAliPay(payId);
        } else {
            // "03" 账户余额
            payPresenter.loadOrderInfo(payId);
        }
    }

    // ---- PayView ----

    /**
     * Paid: the trade is shown on the success page and this screen closes.
     */
    @Override
    public void attachView(SuccessfulTradeEntity entity) {
        if (entity == null) {
            return;
        }
        // Single-station purchases set type 100 and open RefuelPaySuccessfulActivity; all others
        // set type 0 and open SuccessfulTradeActivity.
        if (SINGLE_STATION.equals(source)) {
            entity.setType(100);
            openActivityWithSerializable(RefuelPaySuccessfulActivity.class, entity);
        } else {
            entity.setType(0);
            openActivityWithSerializable(SuccessfulTradeActivity.class, entity);
        }
        // This screen finishes, so going back from the success page skips the paid product.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxRespEvent(WxRespEvent event) {
        // Code 0 asks the presenter to query the pay result; -2 and -1 only show a toast, and any
        // other code does nothing.
        switch (event.getErrCode()) {
            case 0:
                payPresenter.queryPayResult();
                break;
            case -2:
                showToast("取消支付");
                break;
            case -1:
                showToast("支付失败，稍后再试");
                break;
            default:
                break;
        }
    }

    // ---- choices ----

    @Override
    public void onAmountSelected(long amount) {
        selectedAmount = amount;
        // A coupon whose threshold the new total misses is dropped
        if (selectedCoupon != null && orderMoney().compareTo(BigDecimal.valueOf(selectedCoupon.getThreshold())) < 0) {
            // Example: threshold 100, price 7.5 and 10 litres give 75, which is below 100, so the
            // coupon is dropped and its label reset before the sum is redrawn.
            selectedCoupon = null;
            showCoupon();
        }
        showSum();
    }

    @Override
    public void onPayWaySelected(String selectedPayId) {
        selectedPayCode = selectedPayId;
        // The amount is narrowed to int for the order, and the coupon id is "" when none is
        // chosen.
        presenter.createOrder((int) selectedAmount, product.getProductUid(), couponId(), selectedPayId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK && data != null) {
            selectedCoupon = (CouponEntity) data.getSerializableExtra("CouponEntity");
            // The threshold is checked only once an amount is chosen; with 0 litres the coupon is
            // kept and checked again in onAmountSelected.
            if (selectedCoupon != null && selectedAmount > 0
                    && orderMoney().compareTo(BigDecimal.valueOf(selectedCoupon.getThreshold())) < 0) {
                selectedCoupon = null;
                showToast("订单金额未达到优惠券使用门槛");
            }
            showCoupon();
            showSum();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_Coupon) {
            chooseCoupon();
        } else if (id == R.id.tv_protocol) {
            showProtocol();
        } else if (id == R.id.tv_buy_cn) {
            buy();
        } else if (id == R.id.tv_product_adv) {
            if (product != null && !TextUtils.isEmpty(product.getAdvUrl())) {
                openWeb(product.getAdvTitle(), product.getAdvUrl());
            }
        } else if (id == R.id.rl_product_button) {
            if (product != null && !TextUtils.isEmpty(product.getButtonUrl())) {
                openWeb(product.getButtonDesc(), product.getButtonUrl());
            }
        }
    }

    private void chooseCoupon() {
        if (product == null) {
            return;
        }
        List<CouponEntity> coupons = product.getClientCouponInfoList();
        // Logged-out users go to login instead of the picker; the picker gets an ArrayList copy of
        // the product's coupons, empty when there are none, plus the current coupon id.
        if (AppApplication.getInstance().getLoginEntity() == null) {
            openActivity(LoginActivity.class);
            return;
        }
        Intent intent = new Intent(this, ProductCouponActivity.class);
        intent.putExtra("result", coupons == null ? new ArrayList<CouponEntity>() : new ArrayList<>(coupons));
        intent.putExtra("clientCouponId", couponId());
        startActivityForResult(intent, REQUEST_COUPON);
    }

    private void buy() {
        if (product == null) {
            return;
        }
        // Checks run in order: login, a positive amount, the agreement box; only then does the
        // source choose between a purchase code and the pay dialog.
        if (AppApplication.getInstance().getLoginEntity() == null) {
            openActivity(LoginActivity.class);
        } else if (selectedAmount <= 0) {
            showToast("请选择购买油量");
        } else if (!binding.cbAgree.isChecked()) {
            showToast("请先阅读并同意储油卡说明");
        } else if (SINGLE_STATION.equals(source)) {
            presenter.buyProduct((int) selectedAmount, product.getProductUid(), couponId());
        } else {
            PayDetailDialog dialog = new PayDetailDialog();
            // The dialog shows the amount due after the coupon, formatted the same way as the
            // on-screen sum.
            dialog.setOrderDetail(1, product.getProductName(), moneyFormat.format(payMoney()));
            dialog.setPayListener(this);
            dialog.show(getSupportFragmentManager(), "PayDetailDialog");
        }
    }

    private void showProtocol() {
        ApiClient.INSTANCE.getService().getStorageCardProtocol()
                .enqueue(new ApiCallback<MarketForecastProtocolEntity>() {
                    @Override
                    protected void onSuccess(MarketForecastProtocolEntity data, PageInfo pageInfo) {
                        if (data != null && data.getMsg() != null) {
                            // Literal backslash-n pairs in the server text become real line breaks
                            // before the dialog shows it.
                            new ConfirmDialog(ProductDetailActivity.this)
                                    .setTitleText("储油卡说明")
                                    .setContent(data.getMsg().replace("\\n", "\n"))
                                    .show();
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        showToast(message);
                    }
                });
    }

    private void openWeb(String title, String url) {
        Intent intent = new Intent(this, LoadWebActivity.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mLoadUrl", url);
        startActivity(intent);
    }

    // ---- sums ----

    private String couponId() {
        // Gives an empty string, not null, when no coupon is chosen; createOrder, buyProduct and
        // the coupon picker all receive this value.
        return selectedCoupon == null ? "" : String.valueOf(selectedCoupon.getClientCouponId());
    }

    private BigDecimal orderMoney() {
        double price = product == null ? 0 : product.getTodayPrice();
        // BigDecimal.valueOf goes through the double's shortest text form, so 7.35 × 20 gives
        // exactly 147.00 without binary rounding noise.
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(selectedAmount));
    }

    /**
     * Amount × today's price, less the coupon's saving; never below 0.
     */
    private BigDecimal payMoney() {
        BigDecimal money = orderMoney();
        if (selectedCoupon != null && selectedCoupon.getSaveMoney() != null) {
            try {
                // Example: 147.00 less a saving of "20" gives 127.00; a saving of "200" would give
                // a negative total, which is clamped to 0 below.
                money = money.subtract(new BigDecimal(selectedCoupon.getSaveMoney()));
            } catch (NumberFormatException ignored) {
                // a saving that isn't a number is not taken off
            }
        }
        return money.signum() < 0 ? BigDecimal.ZERO : money;
    }

    private void showSum() {
        binding.tvSumOil.setText("购买油量：" + selectedAmount + "升");
        binding.tvSumMoney.setText("应付金额：" + moneyFormat.format(payMoney()) + "元");
    }

    private void showCoupon() {
        if (selectedCoupon != null) {
            binding.tvCoupon.setText("优惠券：" + nullToEmpty(selectedCoupon.getPreferentialTypeCn())
                    + " -" + nullToEmpty(selectedCoupon.getSaveMoney()) + "元");
        } else {
            List<CouponEntity> coupons = product == null ? null : product.getClientCouponInfoList();
            int count = coupons == null ? 0 : coupons.size();
            // With no coupon chosen, shows how many the product offers, such as 3张可选, or 暂无可用 when
            // it offers none.
            binding.tvCoupon.setText(count > 0 ? "优惠券：" + count + "张可选" : "优惠券：暂无可用");
        }
    }

    /**
     * The most the user may buy: the remaining purchase quota, capped by the per-order maximum.
     */
    private static double buyLimitOf(ProductFeed product) {
        double limit = product.getBuyLimit();
        // A maximum of 0 or less means no per-order cap. Example: quota 300 and maximum 200 give
        // 200; quota 100 and maximum 200 stay at 100.
        if (product.getMaxBuyLimit() > 0 && product.getMaxBuyLimit() < limit) {
            limit = product.getMaxBuyLimit();
        }
        return limit;
    }

    private static void showOptionalText(TextView view, String text) {
        view.setText(text);
        // Hides the view for null or empty text, so no blank row is left on screen.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
