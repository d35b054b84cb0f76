/*
 * Creates a new invoice title or edits an existing one. initView reads the mode and the title to
 * edit from the intent, then sets the radio buttons and the binding to match. onClick checks the
 * form and calls the add or update endpoint, depending on mode. Both calls share submitCallback.
 * On success it posts MessageEvent 502 and closes the screen, so the title list can reload.
 */
package com.evtaza.okoildemo.invoice.view;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.ActivityAddInvoiceBinding;
import com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity;

import org.greenrobot.eventbus.EventBus;

public class AddInvoiceActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private ActivityAddInvoiceBinding binding;
    /**
     * 0 means add and 1 means edit. It stays -1 when the "value" extra is missing; in that case
     * onClick sends nothing.
     */
    private int mode;
    /**
     * The title passed in under "serializable_data". In add mode it may be null; it is read again
     * in onClick only for its id when updating.
     */
    private InvoiceTitleEntity selectedTitle;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_invoice);

        // 0 adds a new title, 1 edits the passed one
        mode = getIntent().getIntExtra("value", -1);
        setActionBarTitle(mode == 0 ? "添加发票抬头" : "修改发票抬头");

        binding.setClickHandler(this);
        binding.typeGroup.setOnCheckedChangeListener(this);

        selectedTitle = (InvoiceTitleEntity) getIntent().getSerializableExtra("serializable_data");

        binding.setInvoice(selectedTitle);

        // Because the condition short-circuits on mode, a possibly null selectedTitle is never
        // read in add mode, which always starts as personal. A stored type other than "00" selects
        // company. Note that the binding's isPersonal flag is set true for company and false for
        // personal.
        if (mode != 0 && !selectedTitle.getTitleType().equals("00")) {
            binding.companyRadio.setChecked(true);
            binding.setIsPersonal(true);
            binding.typeText.setText("企业");
        } else {
            binding.personalRadio.setChecked(true);
            binding.setIsPersonal(false);
            binding.typeText.setText("个人");
        }

        // When editing, the type cannot be changed. The radio group is hidden and only the
        // read-only type text is shown.
        if (mode == 1) {
            binding.typeGroup.setVisibility(View.GONE);
            binding.typeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Copies the radio choice into the binding flag, using the same inverted sense as
        // initView. Any other id leaves the flag as it is.
        switch (checkedId) {
            case R.id.rb_personal:
                binding.setIsPersonal(false);
                break;
            case R.id.rb_company:
                binding.setIsPersonal(true);
                break;
        }
    }

    /**
     * Shared by the add and update requests. onFinish hides the loading indicator that onClick
     * showed, whatever the result.
     */
    ApiCallback<String> submitCallback = new ApiCallback<String>() {
        @Override
        protected void onError(String message) {
            showToast(message);
        }

        @Override
        protected void onSuccess(String data, PageInfo pageInfo) {
            // Index 502 makes InvoiceTitleActivity reload its list before this screen closes.
            EventBus.getDefault().post(new MessageEvent(502));
            finish();
        }

        @Override
        protected void onFinish() {
            hideLoading();
        }
    };

    @Override
    public void onClick(View view) {
        // Every click lands here without checking the view id, so any view bound to this handler
        // submits the form.
        boolean isPersonal = binding.personalRadio.isChecked();

        String titleType = isPersonal ? "00" : "01";//00 个人   01 企业
        // Each field is read from the view its binding fills: title in taxNumberEdit, tax number
        // in remarkEdit, bank in bankEdit, account in nameEdit, address in addressEdit, phone in
        // phoneEdit.
        String title = binding.taxNumberEdit.getText().toString();
        // For a personal title, every company field is sent as "". For example, personal gives
        // titleType "00", the entered title, and six empty strings.
        String revenueID = isPersonal ? "" : binding.remarkEdit.getText().toString();
        String bank = isPersonal ? "" : binding.bankEdit.getText().toString();
        String bankCard = isPersonal ? "" : binding.nameEdit.getText().toString();
        String address = isPersonal ? "" : binding.addressEdit.getText().toString();
        String phoneNumber = isPersonal ? "" : binding.phoneEdit.getText().toString();

        if (TextUtils.isEmpty(title)) {
            showToast("请填写发票抬头");
        } else if (binding.companyRadio.isChecked() && TextUtils.isEmpty(revenueID)) {
            showToast("请填写纳税人识别号");
        } else if (mode == 0) {
            showLoading();
            ApiClient.INSTANCE.getService().addInvoiceTitle(titleType, title, revenueID, bank, bankCard, address, phoneNumber).enqueue(submitCallback);
        } else if (mode == 1) {
            showLoading();
            // The update reuses the id of the title passed in and overwrites every field with the
            // current form values.
            ApiClient.INSTANCE.getService().updateInvoiceTitle(selectedTitle.getInvoiceTitleId(), titleType, title, revenueID, bank, bankCard, address, phoneNumber).enqueue(submitCallback);

        }
    }
}
