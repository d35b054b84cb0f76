/*
 * Maps the product-list screen's views and carries no variables. A swipe-refresh root sits at slot
 * 0, and nine views found by id sit at slots 1 to 9: a custom scroll view, two recycler views, two
 * captions and three divider lines. The rebind cycle still runs, but executeBindings only clears
 * the flags, so the binding's value lies in the typed fields the screen code reads.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.view.MyScrollView;
import com.manyit.mitbase.view.SwipeRefreshLayout;

public class ActivityProductListBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.my_ScrollView, 1);
    sViewsWithIds.put(R.id.txt_evtazaToOne, 2);
    sViewsWithIds.put(R.id.line1, 3);
    sViewsWithIds.put(R.id.ll_info_one, 4);
    sViewsWithIds.put(R.id.recycler_One_info, 5);
    sViewsWithIds.put(R.id.line2, 6);
    sViewsWithIds.put(R.id.txt_evtazaToTwo, 7);
    sViewsWithIds.put(R.id.line3, 8);
    // Slots 1 to 9 of the ten; together with the root they account for every field.
    sViewsWithIds.put(R.id.recycler_Two_info, 9);
  }
  // views
  public final View line1;
  public final View line2;
  public final View line3;
  public final RelativeLayout llInfoOne;
  public final MyScrollView myScrollView;
  public final SwipeRefreshLayout swipeRefresh;
  public final RecyclerView recyclerOneInfo;
  public final RecyclerView recyclerTwoInfo;
  public final TextView txtEvtazaToOne;
  public final TextView txtEvtazaToTwo;
  // dirty flag
  private  long dirtyFlags = -1l;

  public ActivityProductListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.line1 = (View) bindings[3];
    this.line2 = (View) bindings[6];
    this.line3 = (View) bindings[8];
    this.llInfoOne = (RelativeLayout) bindings[4];
    this.myScrollView = (MyScrollView) bindings[1];
    this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
    // Only the root has its tag cleared; the id-located views keep theirs.
    this.swipeRefresh.setTag(null);
    this.recyclerOneInfo = (RecyclerView) bindings[5];
    this.recyclerTwoInfo = (RecyclerView) bindings[9];
    this.txtEvtazaToOne = (TextView) bindings[2];
    this.txtEvtazaToTwo = (TextView) bindings[7];
    setRootTag(root);
    invalidateAll();
  }
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  public static ActivityProductListBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_product_list_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ActivityProductListBinding(bindingComponent, view);
  }
  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false until
    // invalidateAll runs again.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  public void invalidateAll() {
    synchronized(this) {
        // Apart from the starting -1, 0x1 is the only flag value this class assigns.
        dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // With no variables, every id is rejected and nothing is stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so change callbacks never cause a rebind.
    return false;
  }
}
