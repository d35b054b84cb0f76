/*
 * Lets the user pick a plate type and region, type a number and choose an oil type, then submits
 * the binding through the presenter. It runs in two modes chosen by the extra string: in register
 * mode it fetches the entity itself; otherwise the caller passes the entity as a serializable
 * extra. Either way that entity supplies the two oil-type labels and values. showPlates runs after
 * each successful response and, from mode and list size, fills the form, returns to the list
 * screen or closes.
 */
package com.evtaza.okoildemo.mine.license_plate.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sylavel.baselibrary.util.UpperCaseTransformation;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.LicensePlateBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.mine.license_plate.entity.LicensePlateBindingEntity;
import com.evtaza.okoildemo.mine.license_plate.presenter.LicensePlatePresenter;
import com.evtaza.okoildemo.mine.license_plate.presenter.LicensePlatePresenterImpl;

public class LicensePlateBindingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LicensePlateView {

    /**
     * Extra-string value for the mode where this screen loads plates itself, and the right action
     * set below only calls finish.
     */
    public static String ACTION_REGISTER = "register";

    /**
     * Length bounds apply only to plate type "00": the maximum through an input filter, the
     * minimum at submit.
     */
    private final int maxLength = 7;
    private final int minLength = 6;
    private LicensePlatePresenter presenter;
    private LicensePlateBinding binding;
    /**
     * Value code of the selected plate type; it starts at "00" to match the initial 7-character
     * filter.
     */
    private String plateType;
    /**
     * Source of the oil-type labels and values; indexes 0 and 1 are read without checks, so it
     * must hold at least two oil types.
     */
    private LicensePlateBindingEntity plateInfo;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_license_plate_binding);
        setActionBarTitle("");
        binding.setClickListener(this);

        presenter = new LicensePlatePresenterImpl(this);
        // In register mode the entity only arrives later in showPlates, so the radio labels are
        // set there instead.
        if (!TextUtils.isEmpty(getExtraString()) && getExtraString().equals(ACTION_REGISTER)) {
            setActionBarRight(0, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            presenter.loadPlates();
        } else {
            plateInfo = (LicensePlateBindingEntity) getExtraSerializable();
            binding.oilType0Radio.setText(plateInfo.getOilTypeList().get(0).getDesc());
            binding.oilType1Radio.setText(plateInfo.getOilTypeList().get(1).getDesc());
        }

        plateType = "00";
        binding.typeText.setText("");
        binding.numberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Changes only how the text is displayed; the stored text keeps its case, which is why
        // submit calls toUpperCase.
        binding.numberEdit.setTransformationMethod(new UpperCaseTransformation());
        // Returns true only for an enter key event; soft-keyboard actions that arrive with a null
        // event are not consumed.
        binding.numberEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consume the enter key
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        binding.numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reset the error colour once the number is edited
                binding.numberEdit.setTextColor(ContextCompat.getColor(LicensePlateBindingActivity.this, R.color.text_color_3));
            }
        });
        binding.agreeCheck.setOnCheckedChangeListener(this);
    }

    @Override
    public void showPlates() {
        // In register mode an empty list means no plate is bound yet, so the load result fills the
        // form. Any non-empty list, from the first load or after a bind, shows a toast and closes.
        if (!TextUtils.isEmpty(getExtraString()) && getExtraString().equals(ACTION_REGISTER)) {
            if (presenter.getInfo().getLicenceInfoList().size() == 0) {
                plateInfo = presenter.getInfo();
                binding.oilType0Radio.setText(plateInfo.getOilTypeList().get(0).getDesc());
                binding.oilType1Radio.setText(plateInfo.getOilTypeList().get(1).getDesc());
            } else {
                showToast("\u8f66\u724c\u7ed1\u5b9a\u6210\u529f");
                finish();
            }
        } else {
            // A list of exactly one plate after a bind means this was the first. The list screen
            // finished itself when it found none, so it is reopened here; with more plates it is
            // still underneath and reloads in onResume.
            if (presenter.getInfo().getLicenceInfoList().size() == 1) {
                openActivity(LicensePlateListActivity.class);
            }
            finish();
        }
    }

    @Override
    public void confirmDelete(int pos) {
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        binding.submitButton.setEnabled(isChecked);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type:
                // The current type label is passed so the matching row shows as selected.
                new LicensePlateTypeSelector(this, binding.typeText.getText().toString())
                        .setListener(new LicensePlateTypeSelector.OnTypeSelectedListener() {
                            @Override
                            public void onTypeSelected(String typeName, String type) {
                                binding.typeText.setText(typeName);
                                plateType = type;
                                // Only "00" plates show the region prefix. Switching type clears
                                // the number and swaps the filter: 7 characters for "00",
                                // effectively unlimited for any other code.
                                binding.titleText.setVisibility(plateType.equals("00") ? View.VISIBLE : View.GONE);
                                binding.numberEdit.setText("");
                                binding.numberEdit
                                        .setFilters(plateType.equals("00") ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)}
                                                : new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                            }
                        })
                        .showAsDropDown(findViewById(R.id.view_top), 0, 0);
                break;
            case R.id.tv_region:
                new RegionSelector(this)
                        .setListener(new RegionSelector.OnRegionSelectedListener() {
                            @Override
                            public void onRegionSelected(String region) {
                                binding.titleText.setText(region);
                            }
                        })
                        .showAsDropDown(findViewById(R.id.view_top), 0, 0);
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent(this, LoadWebActivity.class);
                intent.putExtra("mTitle", "");
                intent.putExtra("mLoadUrl", AppConstants.LICENCE_PROTOCOL_URL);
                startActivity(intent);
                break;
            // Checks run in order and stop at the first failure: type, number, oil choice, then
            // the minimum length for "00". A failed length check also turns the number red until
            // the next edit.
            case R.id.btn_submit:
                if (TextUtils.isEmpty(plateType)) {
                    showToast("");
                    break;
                }
                if (TextUtils.isEmpty(binding.numberEdit.getText().toString())) {
                    showToast("");
                    break;
                }
                if (!binding.oilType0Radio.isChecked() && !binding.oilType1Radio.isChecked()) {
                    showToast("");
                    break;
                }
                if (plateType.equals("00") && binding.numberEdit.getText().length() < minLength) {
                    showToast("");
                    binding.numberEdit.setTextColor(ContextCompat.getColor(this, R.color.primary_red));
                    break;
                }

                // For "00" the region label is prefixed, e.g. region "A" and typed "b1234c" give
                // "AB1234C"; other types send just the uppercased number.
                String plateNumber = plateType.equals("00")
                        ? binding.titleText.getText().toString() + binding.numberEdit.getText().toString().toUpperCase()
                        : binding.numberEdit.getText().toString().toUpperCase();
                // The oil value comes from index 0 when the first radio is checked, otherwise from
                // index 1, which the earlier check guarantees is checked.
                presenter.bindPlate("00", plateNumber, plateType,
                        binding.oilType0Radio.isChecked() ? plateInfo.getOilTypeList().get(0).getValue() : plateInfo.getOilTypeList().get(1).getValue());
                break;
            default:
                break;
        }
    }
}
