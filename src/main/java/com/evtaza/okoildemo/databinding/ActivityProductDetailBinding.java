/*
 * Binds the product-detail screen. One click-listener variable is spread over six views: the title
 * and the two texts at slots 1 to 3, the image at 4, and two containers at 5 and 6. Sixteen more
 * views are only located by id for the screen code to use. setListener marks bit 0x1 and
 * invalidateAll marks 0x4. executeBindings snapshots and clears the flags under the lock and, if
 * either bit is set, applies the listener to all six views at once.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class ActivityProductDetailBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_userInstructions, 7);
    sViewsWithIds.put(R.id.tv_oiol_type, 8);
    sViewsWithIds.put(R.id.tv_end_date, 9);
    sViewsWithIds.put(R.id.tv_oil_price, 10);
    sViewsWithIds.put(R.id.tv_leftOilCn, 11);
    sViewsWithIds.put(R.id.recle_oil, 12);
    sViewsWithIds.put(R.id.ll_tip, 13);
    sViewsWithIds.put(R.id.tv_tip, 14);
    sViewsWithIds.put(R.id.tv_refuel_record, 15);
    sViewsWithIds.put(R.id.tv_Coupon, 16);
    sViewsWithIds.put(R.id.cb_agree, 17);
    sViewsWithIds.put(R.id.tv_protocol, 18);
    sViewsWithIds.put(R.id.tv_sum_oil, 19);
    sViewsWithIds.put(R.id.tv_sum_money, 20);
    sViewsWithIds.put(R.id.tv_buy_cn, 21);
    // Id-located views fill slots 7 to 22 of the 23 slots; none of them, including the agreement
    // checkbox, receives a listener here.
    sViewsWithIds.put(R.id.tv_new_produt, 22);
  }
  // views
  public final LinearLayout layoutTop;
  public final CheckBox cbAgree;
  public final ImageView imageView;
  public final View viewRoot;
  public final LinearLayout layoutInfo;
  private final RelativeLayout layoutRelative;
  public final RecyclerView recyclerOil;
  public final RelativeLayout layoutSecond;
  public final TextView tvBuyCn;
  public final TextView tvCoupon;
  public final TextView tvEndDate;
  public final TextView tvTitle;
  public final TextView tvLeftOilCn;
  public final TextView tvNewProduct;
  public final TextView tvOilPrice;
  public final TextView tvOiolType;
  public final TextView tvProtocol;
  public final TextView tvRefuelRecord;
  public final TextView tvFirst;
  public final TextView tvSecond;
  public final TextView tvSumMoney;
  public final TextView tvSumOil;
  public final TextView tvTip;
  public final TextView tvUserInstructions;
  // variables
  private View.OnClickListener listener;
  // dirty flag
  private  long dirtyFlags = -1l;

  public ActivityProductDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 23 slots: 0 to 6 are the views the binding writes to or clears tags on, and 7 to 22 come
    // from the id table above.
    Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
    this.layoutTop = (LinearLayout) bindings[6];
    this.layoutTop.setTag(null);
    this.cbAgree = (CheckBox) bindings[17];
    this.imageView = (ImageView) bindings[4];
    this.imageView.setTag(null);
    this.viewRoot = (View) bindings[0];
    this.viewRoot.setTag(null);
    this.layoutInfo = (LinearLayout) bindings[13];
    // viewRoot and layoutRelative both read slot 0, so they refer to the same root object, seen
    // once as a plain View and once as a RelativeLayout.
    this.layoutRelative = (RelativeLayout) bindings[0];
    this.layoutRelative.setTag(null);
    this.recyclerOil = (RecyclerView) bindings[12];
    this.layoutSecond = (RelativeLayout) bindings[5];
    this.layoutSecond.setTag(null);
    this.tvBuyCn = (TextView) bindings[21];
    this.tvCoupon = (TextView) bindings[16];
    this.tvEndDate = (TextView) bindings[9];
    this.tvTitle = (TextView) bindings[1];
    this.tvTitle.setTag(null);
    this.tvLeftOilCn = (TextView) bindings[11];
    this.tvNewProduct = (TextView) bindings[22];
    this.tvOilPrice = (TextView) bindings[10];
    this.tvOiolType = (TextView) bindings[8];
    this.tvProtocol = (TextView) bindings[18];
    this.tvRefuelRecord = (TextView) bindings[15];
    this.tvFirst = (TextView) bindings[3];
    this.tvFirst.setTag(null);
    this.tvSecond = (TextView) bindings[2];
    this.tvSecond.setTag(null);
    this.tvSumMoney = (TextView) bindings[20];
    this.tvSumOil = (TextView) bindings[19];
    this.tvTip = (TextView) bindings[14];
    this.tvUserInstructions = (TextView) bindings[7];
    setRootTag(root);
    // Makes the first rebind apply the listener to all six views, or null if none has been set.
    invalidateAll();
  }
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  public static ActivityProductDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_product_detail_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ActivityProductDetailBinding(bindingComponent, view);
  }
  public void setListener(View.OnClickListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(12);
    // Rebinding is deferred; the six views change only when the scheduled executeBindings runs.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener listener = this.listener;
    // 0x5 is the listener bit 0x1 plus the invalidate bit 0x4; for example, flags of 0x1 after
    // setListener give 0x1 & 0x5 = 0x1, so all six views are updated.
    if ((dirtyFlags & 0x5l) != 0) {

        // One listener instance receives clicks from all six views and gets the clicked view as
        // its argument.
        this.layoutTop.setOnClickListener(listener);
        this.imageView.setOnClickListener(listener);
        this.layoutSecond.setOnClickListener(listener);
        this.tvTitle.setOnClickListener(listener);
        this.tvFirst.setOnClickListener(listener);
        this.tvSecond.setOnClickListener(listener);
    }
  }
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4l;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 12:
        // Id 12 is the one variable here; a value of another type throws ClassCastException, and
        // other ids return false.
        setListener((View.OnClickListener) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever requests a rebind.
    return false;
  }
}
