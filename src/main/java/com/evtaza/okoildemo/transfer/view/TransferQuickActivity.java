/*
 * Lets the user list oil from a held card for sale. It loads a summary for the id in the intent
 * extra, shows it with an animated ring of available liters, and checks the entered liters and
 * unit price before opening PayDetailDialog. Picking a pay way in that dialog calls
 * onPayWaySelected, which submits through TransferOrderLoader. onTransferCreated then posts the
 * new VendCardEntity on the EventBus, opens its detail screen and closes this one. The fields
 * liters and unitPrice are shared by click handling, the all-transfer button and submission, and
 * allFilled records whether the amount field was filled by that button.
 */
package com.evtaza.okoildemo.transfer.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.TransferQuickBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.pay.PayDetailDialog;
import com.evtaza.okoildemo.superclass.RoundProgressBar;
import com.evtaza.okoildemo.transfer.model.TransferQuickEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.presenter.TransferOrderLoader;
import com.evtaza.okoildemo.transfer.presenter.TransferOrderPresenter;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.evtaza.okoildemo.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TransferQuickActivity extends BaseActivity
        implements View.OnClickListener, PayDetailDialog.PayWayListener, TransferQuickView {

    /**
     * Upper bound for the entered unit price; onClick rejects anything above it.
     */
    private double maxUnitPrice = 10;//填写的最大数字
    /**
     * Liters must lie between minLiters and maxLiters and must not exceed the available oil.
     */
    private double maxLiters = 10000;//最大升数
    private double minLiters = 10;//最小升数
    /**
     * Preset to the standard price when the summary arrives, overwritten by the parsed price in
     * onClick, and submitted by onPayWaySelected.
     */
    private double unitPrice = 0;//填写价格
    /**
     * Set either by parsing the amount field in onClick or by the all-transfer button.
     */
    private double liters = 0;//填写升数
    private TransferOrderLoader presenter;
    private String transferId;
    private TransferQuickBinding binding;
    private TransferQuickEntity transferDetail;
    /**
     * True after the all-transfer button fills etAmount; touching that field or pressing next on
     * the price field clears the text and resets the flag.
     */
    private boolean allFilled;
    /**
     * Always prints two decimals and at least one integer digit, e.g. 1234.5 becomes "1234.50" and
     * 0.5 becomes "0.50".
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * The four colors handed to the progress ring in showTransferDetail.
     */
    private int[] progressColors = new int[]{
            Color.parseColor("#ffffff"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#ffffff")
    };
    /**
     * 动画展示剩余的油量
     */
    private void animateProgress(final RoundProgressBar progressBar, final double i) {
        //i 实际的数值
        new Thread(new Runnable() {
            @Override
            public void run() {
                // For zero the ring is reset and redrawn once, with no animation.
                if (i == 0) {
                    progressBar.setProgress(0);
                    SystemClock.sleep(1);
                    // postInvalidate is the view call for requesting a redraw from a thread other
                    // than the main thread, which is where this loop runs.
                    progressBar.postInvalidate();
                } else {
                    progressBar.setProgress(0);
                    // Counts up by one every 20 ms until the value reaches i; for i = 50.5 it
                    // stops at 51 after 51 steps, about one second.
                    while (progressBar.getProgress() < i) {
                        progressBar.setProgress(progressBar.getProgress() + 1);
                        SystemClock.sleep(20);
                        progressBar.postInvalidate();
                    }
                }
            }
        }).start();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    private void setupListeners() {
        binding.etRemark.addTextChangedListener(new PriceWatcher());
        binding.etAmount.addTextChangedListener(new LitersWatcher());
        binding.checkBox.setOnCheckedChangeListener(new CheckListener());
        //全部转让填入后，再次触摸时清空内容
        binding.etAmount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (allFilled) {
                    binding.etAmount.getText().clear();
                    binding.etAmount.setCursorVisible(true);
                    allFilled = false;
                }
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement work as usual.
                return false;
            }
        });
        //单价点下一步的时候，如果数量是全部转让填入的，就清空，否则不动现有的内容
        binding.etRemark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (allFilled) {
                        binding.etAmount.getText().clear();
                        allFilled = false;
                    }
                    // Focus moves to the amount field whether or not its content was cleared.
                    binding.etAmount.setCursorVisible(true);
                    binding.etAmount.requestFocus();
                }
                return false;
            }
        });
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showTransferDetail(TransferQuickEntity entity) {
        if (entity != null) {
            //1.给外层布局设置内容
            transferDetail = entity;//设置对象
            // Preset only; onClick replaces it with the typed price before the dialog can open.
            unitPrice=transferDetail.getStandardPrice();
            binding.setTransferInfo(entity);
            //2.给油品的左侧布局设置内容
            binding.setTransferDetail(transferDetail.getTransferProduct());
            //3.画进度条
            binding.roundProgressBar.setMax((int) entity.getTransferProduct().getTotalOilNum());
            binding.roundProgressBar.setColors(progressColors);
            animateProgress(binding.roundProgressBar, entity.getTransferProduct().getAvailableOilNum());
            binding.etAmount.setHint("不超过" + priceFormat.format(entity.getTransferProduct().getAvailableOilNum()) + "升");
            binding.etRemark.setHint("0.00");
        }
    }

    @Override
    public void onTransferCreated(VendCardEntity entity) {
        if (entity != null) {
            // Posting reloads subscribed list fragments; setApply(true) is then set on the same
            // object that is passed to the detail screen.
            EventBus.getDefault().post(entity);
            entity.setApply(true);
            openActivityWithSerializable(TransferDetailActivity.class, entity);
            finish();
        } else {
            // A null result shows an error toast and keeps this screen open.
            ToastUtils.show("购买错误");
        }
    }


    @Override
    public void onPayWaySelected(String payWayName) {
        // The values are sent as text built from doubles, so 12 liters is sent as "12.0". The
        // listing is made from the held position this screen was opened for.
        presenter.submitTransfer(transferId, liters + "", unitPrice + "");

    }

    @Override
    public void initView() {
        // binding has to be assigned first because every later step and callback uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_quick);
        setActionBarTitle(getResources().getString(R.string.transfer_quick));
        // The same extra id is used both to load the summary and to submit the listing.
        transferId = getExtraString();
        presenter = new TransferOrderPresenter(this);
        binding.setClickListener(this);
        // The result arrives through showTransferDetail; until then transferDetail is null, so the
        // transfer button stops after its empty-field checks and the all-transfer button does
        // nothing.
        presenter.loadSummary(transferId);
        setupRecyclerView();
        setupListeners();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_transfer) {
            // Checks run in order: price empty, liters empty, then summary loaded.
            if (StringUtils2.isEmpty(binding.etRemark.getText().toString().trim())) {
                ToastUtils.show("请输入单价");
            } else if (StringUtils2.isEmpty(binding.etAmount.getText().toString().trim())) {
                ToastUtils.show("请输入升数");
            } else if (transferDetail != null) {
                try {
                    // Liters are parsed first, so if the price then fails to parse, liters keeps
                    // the new value while unitPrice keeps the old one.
                    liters = Double.parseDouble(binding.etAmount.getText().toString().trim());
                    unitPrice = Double.parseDouble(binding.etRemark.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入正确数字");
                    return;
                }
                // Example with 500 available liters: 5 fails the minimum, 600 passes both bounds
                // but fails the available-oil check, and 100 liters at price 12 fails the price
                // check.
                if (liters > maxLiters) {
                    ToastUtils.show("转让升数最多为" + maxLiters + "升");
                } else if (liters < minLiters) {
                    ToastUtils.show("转让升数最少为" + minLiters + "升");
                } else if (liters > transferDetail.getTransferProduct().getAvailableOilNum()) {
                    ToastUtils.show("转让油量不得超过剩余油量");
                } else if (unitPrice > maxUnitPrice) {
                    ToastUtils.show("单价不能超过" + priceFormat.format(maxUnitPrice) + "元");
                } else {
                    PayDetailDialog payDetailDialog;
                    try {
                        payDetailDialog = new PayDetailDialog();
                        payDetailDialog.setPayListener(this);
                        // The total shown is CommonUtils.multiplyMoney(unitPrice, liters) as text;
                        // any exception while building or showing the dialog ends in the
                        // bad-number toast below.
                        payDetailDialog.setFullDetail(3,
                                transferDetail.getTransferProduct().getProductName(),
                                BigDecimal.valueOf(liters),
                                Integer.valueOf(transferDetail.getTransferProduct().getLeftDays()),
                                priceFormat.format(unitPrice),
                                CommonUtils.multiplyMoney(unitPrice, liters) + "");
                        payDetailDialog.show(getSupportFragmentManager(), "payDetailFragment");
                    } catch (Exception e) {
                        ToastUtils.show("请输入正确数字");
                    }
                }
            }
        } else if (v.getId() == R.id.button_all_transfer && transferDetail != null) {
            // The field shows the available oil with two decimals, e.g. 37.5 as "37.50", while
            // liters takes the unformatted value.
            binding.etAmount.setText(priceFormat.format(transferDetail.getTransferProduct().getAvailableOilNum()));
            liters = transferDetail.getTransferProduct().getAvailableOilNum();
            StringUtils2.setCursorToEnd(binding.etAmount, this);
            // Set last, so the next touch on the amount field clears the filled text.
            allFilled = true;
        } else if (v.getId() == R.id.tv_protocol) {
            Intent intent = new Intent(this, LoadWebActivity.class);
            intent.putExtra("mTitle", "易加卡转让协议");
            // LoadWebActivity receives the page title and AppConstants.protocolUrl through the
            // "mTitle" and "mLoadUrl" extras.
            intent.putExtra("mLoadUrl", AppConstants.protocolUrl);
            startActivity(intent);
        }
    }

    /**
     * Stores the current amount text in lastText on each change; afterTextChanged does nothing.
     */
    class LitersWatcher implements TextWatcher {
        private CharSequence lastText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Rewrites the price field as the user types so it keeps at most two decimals, gets a zero
     * before a leading dot and has no leading zero before a digit.
     */
    class PriceWatcher implements TextWatcher {
        private CharSequence lastText = "";
        private int decimalDigits = 2;//小数点后面的位数

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence ss, int start, int before, int count) {
            try {
                if (ss.toString().contains(".")) {
                    // Counts the characters after the dot: "3.456" has length 5 with the dot at 1,
                    // giving 3, so the text is cut to "3.45".
                    int length = (ss.length() - 1) - ss.toString().indexOf(".");
                    if (length > 2) {
                        ss = ss.toString().subSequence(0, ss.toString().indexOf(".") + 3);
                        // setText fires this watcher again with the shortened text, which then
                        // passes every check without change.
                        binding.etRemark.setText(ss);
                        binding.etRemark.setSelection(ss.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (ss.toString().trim().substring(0).equals(".")) {
                    ss = "0" + ss;
                    binding.etRemark.setText(ss);
                    binding.etRemark.setSelection(2);
                }
                if (ss.toString().startsWith("0")
                        && ss.toString().trim().length() > 1) {
                    // A leading zero followed by anything other than a dot is cut back to "0",
                    // e.g. "05" becomes "0", so after a zero only a dot is accepted.
                    if (!ss.toString().substring(1, 2).equals(".")) {
                        binding.etRemark.setText(ss.subSequence(0, 1));
                        binding.etRemark.setSelection(1);
                    }
                }
            } catch (Exception e) {
                // Any exception from these rewrites shows an input-error toast.
                ToastUtils.show("输入错误");
            }
        }

        public void afterTextChanged(Editable s) {

        }
    }

    class CheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // btnCancel stays enabled only while the check box is checked.
            binding.btnCancel.setEnabled(isChecked);
        }
    }
}
