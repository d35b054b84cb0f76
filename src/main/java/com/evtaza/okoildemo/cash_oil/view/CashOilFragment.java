/*
 * Screen where the user either cashes out an oil balance with a stepped seek bar or files a
 * reimbursement with a date, an amount and a receipt photo. initFromBundle builds a
 * ReimbursePresenter from the CashInfoEntity in the arguments, and the presenter calls back
 * through CashOilView. showCashOilInfo sets cashAmount and maxAmount, the seek bar range and the
 * submit button state. The two check boxes switch between the cash and reimbursement panels and
 * decide which branch validateAndSubmit takes. The receipt photo comes from the camera or a picker
 * under request codes 1 and 2, and pickSource tells the shared permission callback which of the
 * two to start.
 */
package com.evtaza.okoildemo.cash_oil.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.sylavel.baselibrary.bubbleseekbar.GasStationSeekBar;
import com.sylavel.baselibrary.view.SelectPopupWindow;
import com.odysaxx.photograph.PhotoPickerActivity;
import com.odysaxx.photograph.utils.PhotoFileUtils;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.cash_oil.model.CashInfoEntity;
import com.evtaza.okoildemo.cash_oil.model.CashSuccessfulEntity;
import com.evtaza.okoildemo.cash_oil.model.OilInfoEntity;
import com.evtaza.okoildemo.cash_oil.model.ReimburseSuccessfulEntity;
import com.evtaza.okoildemo.cash_oil.presenter.ReimburseContract;
import com.evtaza.okoildemo.cash_oil.presenter.ReimbursePresenter;
import com.evtaza.okoildemo.databinding.FragmentCashOilBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.evtaza.okoildemo.utils.ImageUtils;
import com.evtaza.okoildemo.view.DateSelectorPopup;
import com.evtaza.okoildemo.view.dropdown.TextDropdownMenu;
import com.evtaza.okoildemo.view.dropdown.TextDropdownMenuEntity;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CashOilFragment extends BaseFragment implements View.OnClickListener,
        GasStationSeekBar.OnProgressChangedListener, CashOilView {
    private FragmentCashOilBinding binding;

    /**
     * Path of the compressed, orientation-fixed receipt, set in onActivityResult and null until a
     * pick succeeds; on confirm it goes to presenter.checkSign.
     */
    private String imagePath;
    /**
     * Temp file the camera writes into. openCamera creates it before launch so that
     * onActivityResult can read it or delete it.
     */
    private File cameraFile;
    /**
     * 1 for camera, 2 for album. It is set before the shared permission request (code 0) so that
     * onRequestPermissionsResult knows which picker to start.
     */
    private int pickSource;
    /**
     * Reimbursement limit taken from cashInfo.getMaxExpensesMoney(); validateAndSubmit compares
     * the typed amount against it.
     */
    private double maxAmount;
    /**
     * Amount to cash out. It starts as the smaller of the exchange maximum and the remaining oil,
     * then follows the settled seek bar value; zero keeps submit disabled.
     */
    private double cashAmount;
    /**
     * Read from the reimburse_enabled argument; it decides the submit button state whenever the
     * reimbursement panel is active.
     */
    private boolean reimburseEnabled;
    /**
     * Created on the first receipt tap and reused on later taps.
     */
    private SelectPopupWindow photoPopup;
    private ReimburseContract presenter;

    // 油型选择器监听
    private TextDropdownMenu.OnMenuItemSelectedListener oilTypeListener =
            new TextDropdownMenu.OnMenuItemSelectedListener() {
                @Override
                public void onItemSelected(TextDropdownMenuEntity itemEntity) {
                    // Restores the down arrow that the ll_oil_type click swapped to an up arrow
                    // while the menu was open. It runs before the null check, so the arrow resets
                    // even when no item comes back.
                    setArrowDrawable(binding.tvLabel4, R.drawable.icon_more_down_arrow);
                    if (itemEntity != null) {
                        // Marks only the options whose item type equals the chosen one as selected
                        // and clears the rest, so the next menu built from presenter.getOptions()
                        // shows the new choice.
                        for (TextDropdownMenuEntity entity : presenter.getOptions()) {
                            if (itemEntity.getItemType().equals(entity.getItemType())) {
                                presenter.selectOption(itemEntity);
                                entity.setSelected(true);
                            } else {
                                entity.setSelected(false);
                            }
                        }
                        // Refresh runs once, after the loop, by which time selectOption has
                        // recorded the choice.
                        presenter.refresh();
                        binding.tvLabel4.setText(itemEntity.getItemName());
                    }
                }
            };

    // 打开相机
    private View.OnClickListener cameraOption = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pickSource = 1;
            // 判断权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager
                        .PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager
                        .PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                        .PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    String[] permissons = new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Asks for all three permissions under request code 0.
                    // onRequestPermissionsResult reads the answers in this array order.
                    requestPermissions(permissons, 0);
                }
            } else {
                openCamera();
            }

            // The popup closes whether the camera opened or permissions were requested.
            photoPopup.dismiss();
        }
    };

    // 打开相册
    private View.OnClickListener albumOption = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Album choice. It asks for the same three permissions as the camera option, but the
            // permission callback then reads only the two storage answers.
            pickSource = 2;
            // 判断权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager
                        .PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager
                        .PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                        .PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    String[] permissons = new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(permissons, 0);
                }
            } else {
                openAlbum();
            }

            photoPopup.dismiss();
        }
    };

    @Override
    public void initFromBundle(Bundle savedInstanceState) {
        // Stays disabled until showCashOilInfo finds the balance exchangeable and non-zero.
        binding.seekBar.setEnabled(false);
        binding.seekBar.setOnProgressChangedListener(this);
        binding.seekBar.setSectionUnit("");
        binding.seekBar.setThumbBitmap(((BitmapDrawable) ContextCompat
                .getDrawable(getActivity(), R.drawable.icon_seek_bar_thumb))
                .getBitmap());

        // The presenter receives the CashInfoEntity passed as serializable_data and installs its
        // input filter on the amount field. The click handler is bound so that layout clicks reach
        // onClick.
        presenter = new ReimbursePresenter(this);
        presenter.setForm((CashInfoEntity) getArguments()
                .getSerializable("serializable_data"));
        presenter.setAmountFilter(binding.etAmount);
        binding.setClickHandler(this);

        binding.seekBar.setOnTouchListener(new View.OnTouchListener() {
            // 阻止父布局拦截滑动事件，进度条才能正常拖动
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch for the seek bar to handle as usual; this call
                // only keeps the parent from taking it.
                binding.seekBar.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @Override
    public void showCashOilInfo(CashInfoEntity cashInfo, OilInfoEntity oilInfo) {
        // maxAmount is read here, before any reimbursement submit can compare against it.
        maxAmount = cashInfo.getMaxExpensesMoney();
        // 报销开关: CashActivity 传入的报销信息 (expenseFlag), 与兑现开关无关
        reimburseEnabled = getArguments() != null && getArguments().getBoolean("reimburse_enabled");

        binding.setViewModel(cashInfo);
        // 先应用绑定, 下面按兑现额度设置的按钮状态才不会被随后的绑定覆盖
        binding.executePendingBindings();
        // The thumb starts at full progress, to match cashAmount, which is set to the full
        // available amount just below.
        binding.seekBar.setProgress(100.0F);
        // Smaller of the exchange maximum and the remaining oil amount; for example, a maximum of
        // 500 and 300 left gives 300.
        cashAmount = cashInfo.getExchangeAmountMax() < oilInfo.getLeftAmount() ? cashInfo.getExchangeAmountMax() : oilInfo.getLeftAmount();
        // Displays cashAmount multiplied by the presenter's balance through
        // CommonUtils.multiplyMoney; onProgressSettled repeats this for each new amount.
        binding.tvCashAmount.setText(String.format(Locale.getDefault(), "", CommonUtils.multiplyMoney(cashAmount,
                presenter.getBalance())));
        // When the balance is not exchangeable or there is nothing to cash, both submit and the
        // seek bar are disabled. The cb_cash click later reads seekBar.isEnabled() to restore this
        // state.
        if (!cashInfo.isExchangeable() || cashAmount == 0) {
            binding.submitButton.setEnabled(false);
            binding.seekBar.setEnabled(false);
        } else {
            binding.submitButton.setEnabled(true);
            binding.seekBar.setEnabled(true);
        }
        // If the reimbursement panel is already active, the submit state follows reimburseEnabled
        // instead of the cash rules above.
        if (binding.checkBox2.isChecked()) {
            binding.submitButton.setEnabled(reimburseEnabled);
        }

        // Step count is cashAmount divided by the exchange unit at scale 0 with rounding mode 0
        // (BigDecimal.ROUND_UP). For example, 300 over 100 gives 3 and 250 over 100 also gives 3.
        int sectionCount = BigDecimal.valueOf(cashAmount).divide(BigDecimal.valueOf(cashInfo.getExchangeAmountUnit()),
                0, 0).intValue();
        // A count of zero, which comes from a cashAmount of 0, is raised to a single section.
        binding.seekBar.setSectionCount(sectionCount == 0 ? 1 : sectionCount);
        binding.seekBar.setSectionValue((float) cashInfo.getExchangeAmountUnit());
        binding.seekBar.setSectionMaxValue(cashAmount);

        // 95# oil gets red thumb text and red gradients; every other type gets blue. The track
        // uses the same colors at alpha 76, so it shows as a faded version of the opaque progress
        // fill.
        if ("95#".equals(oilInfo.getOilTypeCn())) {
            binding.seekBar.setThumbTextColor(ContextCompat.getColor(getActivity(),
                    R.color.primary_red));
            binding.seekBar.setTrackGradient(Color.argb(76, 255, 88, 109), Color.argb(76, 255, 165, 111));
            binding.seekBar.setProgressGradient(Color.argb(255, 255, 88, 109), Color.argb(255, 255, 165, 111));
        } else {
            binding.seekBar.setThumbTextColor(ContextCompat.getColor(getActivity(),
                    R.color.primary_blue));
            binding.seekBar.setTrackGradient(Color.argb(76, 115, 165, 255), Color.argb(76, 155, 146, 255));
            binding.seekBar.setProgressGradient(Color.argb(255, 115, 165, 255), Color.argb(255, 155, 146, 255));
        }
        // Redraws so that the new colors and sections show at once.
        binding.seekBar.invalidate();
    }

    @Override
    public void showCashSuccess(CashSuccessfulEntity entity) {
        // Opens the success page with the result entity and finishes the host activity, so that
        // going back does not return to the submitted form.
        openActivityWithSerializable(CashSuccessfulActivity.class, entity);
        getActivity().finish();
    }

    @Override
    public void showReimburseSuccess(ReimburseSuccessfulEntity entity) {
        // Same flow as a cash success, with the reimbursement result page.
        openActivityWithSerializable(ReimburseSuccessfulActivity.class, entity);
        getActivity().finish();
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every other method uses the binding created here, starting with initFromBundle.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cash_oil,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result first clears the previous path; only a successful shot or pick sets it
        // again. After a cancel, validateAndSubmit therefore asks for a receipt again.
        imagePath = null;
        // Request code 1 comes from openCamera.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (cameraFile != null) {
                    // Compresses the captured file to 720 by 720 and passes the original path to
                    // fixOrientation; the path it returns becomes imagePath.
                    imagePath = ImageUtils.fixOrientation(ImageUtils.compressImage(cameraFile.getAbsolutePath(),
                            720,
                            720), cameraFile.getAbsolutePath());
                }
            } else {
                // A cancelled or failed capture deletes the temp file created before launch.
                if (cameraFile != null && cameraFile.exists()) {
                    cameraFile.delete();
                }
            }
        } else if (requestCode == 2) {
            // Request code 2 comes from openAlbum. A null intent returns early, leaving imagePath
            // null and loading nothing.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                // openAlbum asks for at most one photo, so only the first entry of picker_result
                // is used. A missing or empty list leaves imagePath null.
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra("picker_result");
                if (selectedPhotos != null && selectedPhotos.size() > 0) {
                    imagePath = ImageUtils.fixOrientation(ImageUtils.compressImage(selectedPhotos.get(0),
                            720,
                            720), selectedPhotos.get(0));
                }
            }
        }

        // Glide loads the receipt preview only when this result produced a new path.
        if (imagePath != null) {
            Glide.with(this)
                    .load(new File(imagePath))
                    .into(binding.imageView);
        }
    }

    @Override
    public void onProgressChanged(int progress, float progressFloat) {

    }

    @Override
    public void onProgressTouchUp(int progress, float progressFloat) {

    }

    @Override
    public void onProgressSettled(int progress, float progressFloat) {
        // The value of the section where the thumb settled becomes cashAmount, which a cash submit
        // later sends to the presenter; zero disables submit.
        cashAmount = binding.seekBar.getSelectedSectionValue();
        if (cashAmount == 0) {
            binding.submitButton.setEnabled(false);
        } else {
            binding.submitButton.setEnabled(true);
        }
        binding.tvCashAmount.setText(String.format(Locale.getDefault(), "",
                CommonUtils.multiplyMoney(cashAmount, presenter.getBalance())));
    }

    @Override
    public void onClick(View view) {
        // 关闭键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard on any bound click, before the id switch runs.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tv_record:
                openActivity(CashHistoryActivity.class);
                break;
            case R.id.tv_description:
                Intent intent = new Intent(getActivity(), LoadWebActivity.class);
                intent.putExtra("mTitle", "");
                intent.putExtra("mLoadUrl", AppConstants.CASH_DESCRIPTION_URL);
                startActivity(intent);
                break;
            // Cash mode: submit stays off when cashAmount is zero; otherwise it mirrors the seek
            // bar's enabled state set in showCashOilInfo.
            case R.id.cb_cash:
                binding.checkBox1.setChecked(true);
                binding.checkBox2.setChecked(false);
                binding.llCash.setVisibility(View.VISIBLE);
                binding.llReimburse.setVisibility(View.GONE);
                if (cashAmount == 0) {
                    binding.submitButton.setEnabled(false);
                } else {
                    binding.submitButton.setEnabled(binding.seekBar.isEnabled());
                }
                break;
            // Reimbursement mode: submit depends on reimburseEnabled alone.
            case R.id.cb_reimburse:
                binding.checkBox1.setChecked(false);
                binding.checkBox2.setChecked(true);
                binding.llCash.setVisibility(View.GONE);
                binding.llReimburse.setVisibility(View.VISIBLE);
                binding.submitButton.setEnabled(reimburseEnabled);
                break;
            case R.id.btn_submit:
                validateAndSubmit();
                break;
            case R.id.iv_ticket_img:
                // Option order must match listener order: the first row opens the camera and the
                // second the album.
                List<String> options = new ArrayList<>();
                options.add("");
                options.add("从手机相册选择");

                List<View.OnClickListener> listeners = new ArrayList<>();
                listeners.add(cameraOption);
                listeners.add(albumOption);

                if (photoPopup == null) {
                    photoPopup = new SelectPopupWindow(getActivity(), options, listeners);
                }
                photoPopup.showAsDropDown(getActivity()
                        .findViewById(R.id.view_top), 0, 0);
                break;
            case R.id.tv_date:
                // The popup starts from the date already shown in tvLabel1, and the pick is
                // written back there; validateAndSubmit and checkSign read that label.
                DateSelectorPopup dateSelector = new DateSelectorPopup(getActivity(), binding.tvLabel1.getText()
                        .toString().trim());
                dateSelector.showAsDropDown(getActivity().findViewById(R.id.view_top), 0, 0);
                dateSelector.setOnDateSelectedListener(new DateSelectorPopup.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String selected) {
                        binding.tvLabel1.setText(selected);
                    }
                });
                break;
            case R.id.ll_oil_type:
                // The arrow points up while the menu is open, and oilTypeListener turns it down
                // again.
                setArrowDrawable(binding.tvLabel4, R.drawable.icon_more_up_arrow);
                showOilTypePopup(binding.llOption, oilTypeListener);
                break;
        }
    }

    // 打开相机
    private void openCamera() {
        // 判断相机可用
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can take pictures; in that case no temp file is
        // created and a toast is shown instead.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            cameraFile = PhotoFileUtils.createTmpFile(getActivity());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri fileUri = FileProvider.getUriForFile(getActivity(),
                        CommonUtils.getFileProviderAuthority(getActivity()), cameraFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            }
            // The result returns to onActivityResult with request code 1.
            startActivityForResult(intent, 1);
        } else {
            showToast("...");
        }
    }

    public void openAlbum() {
        // Opens the picker without a camera entry, with select_mode 0 and max_num 1. The chosen
        // paths come back under picker_result with request code 2.
        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", false);
        intent.putExtra("select_mode", 0);
        intent.putExtra("max_num", 1);
        startActivityForResult(intent, 2);
    }

    private void showOilTypePopup(View view, TextDropdownMenu.OnMenuItemSelectedListener listener) {
        // A new menu is built on every open from the presenter's options, so the selection flags
        // set in oilTypeListener appear the next time.
        TextDropdownMenu menu = new TextDropdownMenu(getActivity(), presenter.getOptions());
        menu.setListener(listener);
        menu.showAsDropDown(view, 0, 0);
    }

    private void setArrowDrawable(TextView textView, int drawableId) {
        // setCompoundDrawables uses the drawable's own bounds, so they are first set to its
        // minimum size; the arrow goes on the right side.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    private void showConfirmDialog(String msg) {
        // On confirm, the presenter gets the receipt path, the trimmed amount text and the date
        // label text.
        showCustomDialog("", msg, "取消", "确认", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // 先关闭确认框, 否则会把随后显示的加载框一起关掉
                dismissDialog();
                presenter.checkSign(imagePath, binding.etAmount.getText().toString().trim(),
                        binding.tvLabel1.getText().toString().trim());
            }
        });
    }

    private void validateAndSubmit() {
        // Cash mode confirms cashAmount and its multiplied money value, then calls
        // presenter.submit with cashAmount.
        if (binding.checkBox1.isChecked()) {
            showCustomDialog("",
                    String.format(Locale.getDefault(), "", cashAmount,
                            CommonUtils.multiplyMoney(cashAmount, presenter.getBalance())), "取消",
                    "确认", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            dismissDialog();
                            presenter.submit(cashAmount);
                        }
                    });
        } else {
            // Reimbursement checks run in order: date, then amount text, then receipt, then
            // limits. The first failure shows a toast and stops. Rejecting empty text and a lone
            // "." keeps the Double.valueOf parses below from failing.
            if (binding.tvLabel1.getText().toString().trim().equals("")) {
                showToast("请选择加油日期");
            } else if (binding.etAmount.getText().toString().trim().equals("") || binding.etAmount.getText()
                    .toString().trim().equals(".")) {
                showToast("");
            } else if (imagePath == null || imagePath.equals("")) {
                showToast("请选择上传小票");
            } else if (isAmountOverBalance() && presenter.getMaxReimburse() < maxAmount) {
                // An amount above the presenter's reimbursable maximum, while that maximum is
                // below maxAmount, shows the remaining tip. For example, maxAmount 200,
                // getMaxReimburse 150 and an amount of 180 land here.
                showConfirmDialog(presenter.getRemainTip());
            } else if (Double.valueOf(binding.etAmount.getText().toString().trim()) > maxAmount) {
                // An amount above maxAmount shows the over-limit tip. For example, maxAmount 200,
                // getMaxReimburse 300 and an amount of 250 fail the test above (250 is not over
                // 300) and land here.
                showConfirmDialog(presenter.getOverLimitTip());
            } else {
                // Within both limits, the confirm dialog just shows the amount.
                showConfirmDialog(String.format(Locale.getDefault(),
                        "", Double.valueOf(binding.etAmount.getText().toString().trim())));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both photo options use code 0, so pickSource decides which branch reads the answers.
        if (requestCode == 0) {
            if (pickSource == 1) {
                // The camera branch reads only index 0, the CAMERA answer. An empty result, as
                // when the request is interrupted, does nothing.
                if (grantResults.length >= 1) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAccepted) {
                        openCamera();
                    } else {
                        showToast("请开启相机权限");
                    }
                }
            } else {
                // The album branch reads indices 1 and 2, the read and write storage answers in
                // the order requested. Fewer than three results does nothing.
                if (grantResults.length >= 3) {
                    boolean readPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean writePermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (readPermission && writePermission) {
                        openAlbum();
                    } else {
                        showToast("请开启文件储存权限");
                    }
                }
            }
        }
    }

    /**
     * Parses the amount text, so callers must first reject empty text and "."; the parsed value is
     * compared with presenter.getMaxReimburse().
     */
    private boolean isAmountOverBalance() {
        return Double.valueOf(binding.etAmount.getText()
                .toString().trim()) > presenter.getMaxReimburse();
    }
}
