/*
 * Binds the phone top-up screen. The constructor maps the inflated view tree into typed fields
 * once, and after that a single click-listener variable is pushed onto the button. setListener
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each then asks for a rebind.
 * executeBindings takes and clears those bits under the object lock, then applies the listener.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sylavel.baselibrary.view.LastInputEditText;
import com.evtaza.okoildemo.R;

public class ActivityPhoneTopUpBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_phone_number, 2);
    sViewsWithIds.put(R.id.et_phone_number_again, 3);
  }
  // views
  public final Button button;
  public final LastInputEditText etPhoneNumber;
  public final LastInputEditText etPhoneNumberAgain;
  private final LinearLayout layoutRoot;
  // variables
  private View.OnClickListener listener;
  // dirty flag
  private  long dirtyFlags = -1l;

  public ActivityPhoneTopUpBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Four slots: the root is at 0, the button at 1, and the two phone inputs, found by id, at 2
    // and 3.
    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.button = (Button) bindings[1];
    this.button.setTag(null);
    this.etPhoneNumber = (LastInputEditText) bindings[2];
    this.etPhoneNumberAgain = (LastInputEditText) bindings[3];
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // Makes the first rebind set the button's listener even if setListener is never called, in
    // which case the listener is null.
    invalidateAll();
  }
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  public static ActivityPhoneTopUpBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root with any other tag, including a null tag, throws before any field is mapped.
    if (!"layout/activity_phone_top_up_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ActivityPhoneTopUpBinding(bindingComponent, view);
  }
  public void setListener(View.OnClickListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(12);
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
    // 0x3 combines the listener bit 0x1 and the invalidate bit 0x2; after construction the flags
    // are 0x2, so the listener is applied.
    if ((dirtyFlags & 0x3l) != 0) {

        this.button.setOnClickListener(listener);
    }
  }
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2l;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 12:
        // This is the only variable accepted; a value that is not a click listener throws
        // ClassCastException, and other ids return false.
        setListener((View.OnClickListener) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
