/*
 * Binds the re-login dialog, routing one click listener to the two text views at slots 1 and 2.
 * The title, content text and divider are only mapped by id. setListener (variable 12) sets bit
 * 0x1 and invalidateAll sets 0x2, and each is followed by a rebind request. executeBindings
 * snapshots and clears the flags under the lock and applies the listener when either bit was set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class ActivityReLoginDialogBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_content, 4);
    // Slots 3 to 5 of six; the binding never writes to these views.
    sViewsWithIds.put(R.id.view_divider, 5);
  }
  // views
  private final LinearLayout layoutRoot;
  public final TextView textViewFirst;
  public final TextView textViewSecond;
  public final TextView tvContent;
  public final TextView tvTitle;
  public final View viewDivider;
  // variables
  private View.OnClickListener listener;
  // dirty flag
  private  long dirtyFlags = -1l;

  public ActivityReLoginDialogBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The root is at 0, the two clickable texts at 1 and 2, and the id-located views at 3 to 5.
    Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.textViewFirst = (TextView) bindings[1];
    this.textViewFirst.setTag(null);
    this.textViewSecond = (TextView) bindings[2];
    this.textViewSecond.setTag(null);
    this.tvContent = (TextView) bindings[4];
    this.tvTitle = (TextView) bindings[3];
    this.viewDivider = (View) bindings[5];
    setRootTag(root);
    // The first rebind applies the listener even if none was set, which gives both texts a null
    // listener.
    invalidateAll();
  }
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  public static ActivityReLoginDialogBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_re_login_dialog_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ActivityReLoginDialogBinding(bindingComponent, view);
  }
  public void setListener(View.OnClickListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    // The rebind is only scheduled; both texts keep their old listener until executeBindings runs.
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
    // For example, calling setListener right after construction leaves the flags at 0x3 if no
    // rebind ran in between; 0x3 & 0x3 is non-zero, so one pass applies it.
    if ((dirtyFlags & 0x3l) != 0) {

        this.textViewFirst.setOnClickListener(listener);
        this.textViewSecond.setOnClickListener(listener);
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
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
