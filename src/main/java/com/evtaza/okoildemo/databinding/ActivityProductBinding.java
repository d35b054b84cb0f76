/*
 * Binds the product screen, which holds an included action-bar layout with its own binding and a
 * view pager found by id. The binding has no variables, so its own work is forwarding.
 * invalidateAll, executeBindings and hasPendingBindings each also act on the action-bar binding,
 * which keeps the child's state in step with the parent's.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evtaza.okoildemo.R;

public class ActivityProductBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include sits inside the root at slot 0, and its child binding is stored at slot 1 of the
    // three slots.
    sIncludes.setIncludes(
        0, new String[] {"action_bar_with_tab_layout"},
        new int[] {1}, new int[] {R.layout.action_bar_with_tab_layout});
  }
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 2);
  }
  // views
  public final ActionBarWithTabLayoutBinding actionBar;
  private final LinearLayout layoutRoot;
  public final ViewPager viewPager;
  // dirty flag
  private  long dirtyFlags = -1l;

  public ActivityProductBinding(DataBindingComponent bindingComponent, View root) {
    // Passes 1 as the observed local-field count; onFieldChange still ignores every change.
    super(bindingComponent, root, 1);
    Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.actionBar = (ActionBarWithTabLayoutBinding) bindings[1];
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.viewPager = (ViewPager) bindings[2];
    setRootTag(root);
    invalidateAll();
  }
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child action bar also counts, so the parent reports pending even when
    // its own flags are clear.
    if (actionBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  public static ActivityProductBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_product_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ActivityProductBinding(bindingComponent, view);
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Rebinding the parent also flushes the child action bar right away.
    actionBar.executePendingBindings();
  }
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4l;
    }
    actionBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
