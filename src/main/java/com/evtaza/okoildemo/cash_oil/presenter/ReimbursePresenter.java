/*
 * Drives the oil cash-out and receipt reimbursement form. It keeps the chosen form and fuel type,
 * builds dropdown options from the form's fuel list, and sends either an exchange request through
 * submit or a reimbursement. Reimbursement is a chain: checkSign fetches an upload signature,
 * uploadReceipt sends the receipt file with it, and on upload success submitReimburse sends the
 * file URL. setForm must run before the other methods, because they read selectedForm and
 * selectedFuel. Upload callbacks are posted to the main thread through mainHandler before they
 * touch the view.
 */
package com.evtaza.okoildemo.cash_oil.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.auth.SignInfo;
import com.evtaza.okoildemo.cash_oil.model.CashInfoEntity;
import com.evtaza.okoildemo.cash_oil.model.CashSuccessfulEntity;
import com.evtaza.okoildemo.cash_oil.model.OilInfoEntity;
import com.evtaza.okoildemo.cash_oil.model.ReimburseSuccessfulEntity;
import com.evtaza.okoildemo.cash_oil.view.CashOilView;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.evtaza.okoildemo.view.dropdown.TextDropdownMenuEntity;
import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;
import com.tencent.upload.task.data.FileInfo;
import com.tencent.upload.task.impl.FileUploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReimbursePresenter implements ReimburseContract {

    private CashOilView view;

    private CashInfoEntity selectedForm;

    /**
     * The fuel entry that requests, limits and tips use. It starts as the form's first entry and
     * changes through selectOption.
     */
    private OilInfoEntity selectedFuel;

    /**
     * The signature returned by getUploadSign. It is stored just before uploadReceipt runs, which
     * attaches it to the upload task.
     */
    private String uploadToken;

    /**
     * Dropdown entries built by setForm, one per fuel in the form, in the same order.
     */
    private List<TextDropdownMenuEntity> options = new ArrayList<>();

    // 上传回调在后台线程, 界面操作转回主线程
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReimbursePresenter(CashOilView view) {
        this.view = view;
    }

    private void uploadReceipt(String filePath, final String amount, final String remarks) {
        String fileId;
        String fileName = new File(filePath).getName();
        String ext = "";

        // Since ext is empty, the remote id is a slash plus the bare file name:
        // /sdcard/DCIM/r1.jpg becomes /r1.jpg.
        if (StringUtils2.isEmpty(ext)) {
            fileId = "/" + fileName;
        } else {
            fileId = "";
        }
        // Uploads under okoilbox/ticket. A failure hides the indicator that checkSign showed, and
        // a success continues the chain with submitReimburse.
        FileUploadTask task = new FileUploadTask("okoilbox/ticket", filePath, fileId, "", false,
                new IUploadTaskListener() {
            @Override
            public void onUploadProgress(long current, long total) {
            }

            @Override
            public void onUploadSucceed(final FileInfo result) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // result.url, the address of the uploaded file, becomes the img argument
                        // of the reimbursement request.
                        submitReimburse(result.url, amount, remarks);
                    }
                });
            }

            @Override
            public void onUploadStateChange(ITask.TaskState statusCode) {

            }

            @Override
            public void onUploadFailed(final int errCode, String errMsg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        // The toast includes errCode so the user can quote it when reporting the
                        // problem.
                        view.showToast("上传失败，请将错误码" + errCode + "反馈给我们的工作人员我们会及时给您解决");
                    }
                });
            }
        });
        //设置上传所需的签名
        task.setAuth(uploadToken);

        //发起上传任务
        AppApplication.uploadManager.upload(task);
    }

    private void submitReimburse(String img, String amount, String remarks) {
        // Shown again although checkSign's indicator is still up. onFinish hides it when this
        // request ends.
        view.showLoading();
        ApiClient.INSTANCE.getService()
                .submitOilExpense(img, amount, remarks, selectedFuel.getOilType())
                .enqueue(new ApiCallback<ReimburseSuccessfulEntity>() {

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(ReimburseSuccessfulEntity data, PageInfo pageInfo) {
                        view.showReimburseSuccess(data);
                    }

                    @Override
                    protected void onError(String msg) {
                        view.showToast(msg);
                    }
                });
    }

    @Override
    public List<TextDropdownMenuEntity> getOptions() {
        return options;
    }

    @Override
    public void setForm(CashInfoEntity form) {
        selectedForm = form;
        // get(0) throws on an empty fuel list. The first fuel becomes the default, which matches
        // the option marked selected below.
        selectedFuel = form.getOilList().get(0);
        // Appends one option per fuel to options, with the display name and the type id that
        // selectOption later matches on.
        for (OilInfoEntity fuel : selectedForm.getOilList()) {
            TextDropdownMenuEntity item = new TextDropdownMenuEntity();
            item.setSelected(false);
            item.setItemName(fuel.getOilTypeCn());
            item.setItemType(fuel.getOilType());
            options.add(item);
        }
        if (options.size() > 0) {
            options.get(0).setSelected(true);
        }
        view.showCashOilInfo(selectedForm, selectedFuel);
    }

    @Override
    public void selectOption(TextDropdownMenuEntity item) {
        // Matches on fuel type. If nothing matches, the previous fuel stays selected and is still
        // written back to the form.
        for (OilInfoEntity fuel : selectedForm.getOilList()) {
            if (item.getItemType().equals(fuel.getOilType())) {
                selectedFuel = fuel;
                break;
            }
        }
        // The choice is stored on the form as well. The view is not redrawn here; refresh does
        // that.
        selectedForm.setOilInfo(selectedFuel);
    }

    @Override
    public void submit(double amount) {
        view.showLoading();
        ApiClient.INSTANCE.getService()
                .exchangeOilForCash(selectedForm.getStationId(), selectedFuel.getOilType(), amount)
                .enqueue(new ApiCallback<CashSuccessfulEntity>() {

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(CashSuccessfulEntity data, PageInfo pageInfo) {
                        view.showCashSuccess(data);
                    }

                    @Override
                    protected void onError(String msg) {
                        view.showToast(msg);
                    }

                    @Override
                    protected void onUnauthorized() {
                        view.closePage();
                    }
                });
    }

    @Override
    public void refresh() {
        view.showCashOilInfo(selectedForm, selectedFuel);
    }

    @Override
    public void checkSign(final String filePath, final String amount, final String remarks) {
        // The indicator stays up through the signature request and the upload, until an error path
        // or submitReimburse's onFinish hides it.
        view.showLoading();
        ApiClient.INSTANCE.getService()
                .getUploadSign()
                .enqueue(new ApiCallback<SignInfo>() {
                    @Override
                    protected void onSuccess(SignInfo data, PageInfo pageInfo) {
                        // Kept in a field because uploadReceipt reads it when it builds the task.
                        uploadToken = data.getSign();
                        uploadReceipt(filePath, amount, remarks);
                    }

                    @Override
                    protected void onError(String msg) {
                        view.hideLoading();
                        view.showToast("访问签名失败 请重新提交");
                    }
                });
    }

    @Override
    public void setAmountFilter(EditText amount) {
        // Returning null keeps the typed text, and returning an empty string drops it.
        amount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing a dot into an empty field inserts 0. instead.
                if (".".equals(source.toString().trim()) && dest.toString().length() == 0) {
                    return "0.";
                }
                // A second leading zero is dropped: typing 0 when the field holds only 0 changes
                // nothing.
                if ("0".equals(source.toString().trim()) && dest.toString().length() == 1 && dest.toString().equals("0")) {
                    return "";
                }
                // at most two decimal places
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String mlength = dest.toString().substring(index);
                    // The substring from the dot has length 3 once two decimals exist. For 12.34
                    // it is .34, so further input is refused.
                    if (mlength.length() == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @Override
    public double getBalance() {
        // Reads only the selected fuel, so a selectOption call changes the result.
        return selectedFuel.getExchangePrice();
    }

    @Override
    public double getMaxReimburse() {
        // Combines the selected fuel's left amount and exchange price through
        // CommonUtils.multiplyMoney. getRemainTip displays this value.
        return CommonUtils.multiplyMoney(selectedFuel.getLeftAmount(), selectedFuel.getExchangePrice());
    }

    @Override
    public String getOverLimitTip() {
        // Both placeholders reuse argument 1, so a maximum of 200 prints 200.00 twice.
        return String.format(Locale.getDefault(), "加油金额超过%1$1.2f元,将按照%1$1.2f元报销", selectedForm.getMaxExpensesMoney());
    }

    @Override
    public String getRemainTip() {
        // Shows the fuel type's name, the remaining litres and the maximum amount, with the numbers to
        // two decimals.
        return String.format(Locale.getDefault(), "您的%1$s储油仅剩%2$1.2f升, 最多可报销%3$1.2f元", selectedFuel.getOilTypeCn(),
                selectedFuel.getLeftAmount(), getMaxReimburse());
    }
}
