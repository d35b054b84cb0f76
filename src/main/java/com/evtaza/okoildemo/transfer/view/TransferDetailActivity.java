/*
 * Shows a transfer order passed in as a serializable extra, titled by whether it is a
 * just-submitted application. Any click asks for confirmation and then cancels the transfer
 * through a TransferConfirmPresenter; showOrder lets a presenter replace the order being shown.
 */
package com.evtaza.okoildemo.transfer.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityTransferDetailBinding;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.presenter.TransferConfirmPresenter;

public class TransferDetailActivity extends BaseActivity implements View.OnClickListener,
    TransferDetailView {

  private VendCardEntity order;
  private ActivityTransferDetailBinding binding;


  @Override
  public void showOrder(VendCardEntity entity) {
    this.order = entity;
    binding.setTransferInfo(order);
  }

  @Override
  public void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_detail);
    // The extra must be present, because isApply is read from it on the very next line.
    order = (VendCardEntity) getExtraSerializable();
    boolean isApply = order.isApply();
    setActionBarTitle(isApply ? "转让申请已提交" : "转让详情");
    binding.setClickListener(this);
    binding.setTransferInfo(order);
  }

  /**
   * Every click reaches this dialog, whatever the view id.
   */
  @Override
  public void onClick(View v) {
    showConfirmCancelDialog("确认取消转让吗?", "确认", "再想想", new SweetAlertDialog.OnSweetClickListener() {
      @Override
      public void onClick(SweetAlertDialog sweetAlertDialog) {
        dismissDialog();
        // A new presenter is made on each confirm, and it uses the uid of the current order, which
        // showOrder may have replaced.
        new TransferConfirmPresenter(TransferDetailActivity.this)
            .acceptTransfer(order.getTransferSellUid());
      }
    });
  }

}
