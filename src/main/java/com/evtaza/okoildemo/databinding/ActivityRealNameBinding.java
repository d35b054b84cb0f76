/*
 * Binds the real-name verification screen. One click listener goes to the button at slot 1, while
 * the two edit texts, the warning image and the tip text are only mapped by id. setListener
 * (variable 12) marks bit 0x1 and invalidateAll marks 0x2, and each asks for a rebind.
 * executeBindings snapshots and clears the flags under the lock and applies the listener when
 * either bit is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class ActivityRealNameBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_warn, 2);
    sViewsWithIds.put(R.id.tv_tip, 3);
    sViewsWithIds.put(R.id.edit_user_name, 4);
    // Slots 2 to 5 of six; the binding never writes to these views.
    sViewsWithIds.put(R.id.edit_user_carId, 5);
  }
  // views
  public final Button button;
  public final EditText editUserCarId;
  public final EditText editUserName;
  public final ImageView imgWarn;
  private final LinearLayout layoutRoot;
  public final TextView tvTip;
  // variables
  private View.OnClickListener listener;
  // dirty flag
  private  long dirtyFlags = -1l;

  public ActivityRealNameBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.button = (Button) bindings[1];
    this.button.setTag(null);
    this.editUserCarId = (EditText) bindings[5];
    this.editUserName = (EditText) bindings[4];
    this.imgWarn = (ImageView) bindings[2];
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.tvTip = (TextView) bindings[3];
    setRootTag(root);
    // The first rebind applies whatever listener is set by then, or null if none is.
    invalidateAll();
  }
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  public static ActivityRealNameBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_real_name_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ActivityRealNameBinding(bindingComponent, view);
  }
  public void setListener(View.OnClickListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      // Locked so this cannot interleave with executeBindings reading and zeroing the flags.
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
    android.view.View.OnClickListener listener = this.listener;
    // Right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the button gets
    // the current listener.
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
        setListener((View.OnClickListener) variable);
        // A value that is not a click listener throws ClassCastException; ids other than 12 return
        // false.
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
