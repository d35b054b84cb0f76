/*
 * Shows the user's bound plates and hands off to the binding screen when there are none or the
 * user adds one. Plates are reloaded on every onResume, so returning from the binding screen
 * refreshes the list, and each response lands in showPlates. confirmDelete asks for confirmation,
 * then sends a request through the same presenter, and its result is rendered by the same
 * showPlates path.
 */
package com.evtaza.okoildemo.mine.license_plate.view;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityLicensePlateListBinding;
import com.evtaza.okoildemo.mine.license_plate.adapter.LicensePlateAdapter;
import com.evtaza.okoildemo.mine.license_plate.entity.LicensePlateEntity;
import com.evtaza.okoildemo.mine.license_plate.entity.LicensePlateBindingEntity;
import com.evtaza.okoildemo.mine.license_plate.presenter.LicensePlatePresenter;
import com.evtaza.okoildemo.mine.license_plate.presenter.LicensePlatePresenterImpl;
import com.evtaza.okoildemo.view.ConfirmDialog;

public class LicensePlateListActivity extends BaseActivity implements View.OnClickListener, LicensePlateView {

    private LicensePlatePresenter presenter;
    private ActivityLicensePlateListBinding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_license_plate_list);
        setActionBarTitle("");
        binding.setClickListener(this);

        presenter = new LicensePlatePresenterImpl(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(llm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on each return, keeping the list in step with binds made on the
        // binding screen.
        presenter.loadPlates();
    }

    @Override
    public void showPlates() {
        LicensePlateBindingEntity resultData = presenter.getInfo();
        // With no plates the whole entity is forwarded, because the binding screen needs its oil
        // types, and this screen closes. The binding screen reopens it after the first bind.
        if (resultData.getLicenceInfoList().size() == 0) {
            openActivityWithSerializable(LicensePlateBindingActivity.class, resultData);
            finish();
        } else {
            binding.recyclerView.setAdapter(new LicensePlateAdapter(this, resultData.getLicenceInfoList()));
            // Add stays enabled only below the holding limit, e.g. a limit of 3 with 3 plates
            // disables it.
            binding.button.setEnabled(resultData.getLicenceInfoList().size() < resultData.getLicenceMaxHold());
            binding.setTitle("*\u5355\u4e2a\u7528\u6237\u6700\u591a\u7ed1\u5b9a" + resultData.getLicenceMaxHold() + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                openActivityWithSerializable(LicensePlateBindingActivity.class, presenter.getInfo());
                break;
            default:
                break;
        }
    }

    @Override
    public void confirmDelete(final int pos) {
        new ConfirmDialog(this).setTitleText("")
                .setContent("")
                .setCancelText("取消")
                .setConfirmText("确认")
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // pos indexes the list the presenter holds at confirm time. The call sends
                        // "01" with that plate's stored number, type, oil type and id, and its
                        // response replaces the list.
                        LicensePlateEntity plate = presenter.getInfo().getLicenceInfoList().get(pos);
                        presenter.bindPlateWithType("01", plate.getLicenceNumber(), plate.getLicenceType(), plate.getOilType(), plate.getLicenceId());
                    }
                }).show();
    }
}
