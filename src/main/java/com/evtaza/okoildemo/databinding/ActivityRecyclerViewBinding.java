/*
 * Binds a screen with a pull-to-refresh recycler view and an included no-data layout inside a
 * frame layout. It has no variables, so its rebind work is forwarding to the child binding. The
 * child's invalidation, execution and pending state are driven together with the parent's.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.evtaza.okoildemo.R;

public class ActivityRecyclerViewBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include lives in the view at slot 1, the frame layout, and its binding object is stored
    // at slot 2 of four.
    sIncludes.setIncludes(
        1, new String[] {"layout_no_data"},
        new int[] {2}, new int[] {R.layout.layout_no_data});
  }
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 3);
  }
  // views
  public final PullToRefreshRecyclerView recyclerView;
  public final NoDataLayoutBinding layoutNoData;
  private final LinearLayout layoutRoot;
  private final FrameLayout frameLayout;
  // dirty flag
  private  long dirtyFlags = -1l;

  public ActivityRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.layoutNoData = (NoDataLayoutBinding) bindings[2];
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.frameLayout = (FrameLayout) bindings[1];
    this.frameLayout.setTag(null);
    // Found by id at slot 3, so its tag is not cleared.
    this.recyclerView = (PullToRefreshRecyclerView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The parent reports pending work whenever the child has any, even with its own flags clear.
    if (layoutNoData.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  public static ActivityRecyclerViewBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_recycler_view_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ActivityRecyclerViewBinding(bindingComponent, view);
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only the child binding has anything to apply.
    layoutNoData.executePendingBindings();
  }
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2l;
    }
    // The child is invalidated too, so the next parent rebind refreshes it fully.
    layoutNoData.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables: every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
