package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.evtaza.okoildemo.R;

public class ActivityRecyclerViewBinding extends android.a.j {

  private static final android.a.j.b_2 sIncludes;
  static {
    sIncludes = new android.a.j.b_2(4);
    sIncludes.a(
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

  public ActivityRecyclerViewBinding(android.a.d_2 bindingComponent, View root) {
    super(bindingComponent, root, 1);
    Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.layoutNoData = (NoDataLayoutBinding) bindings[2];
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.frameLayout = (FrameLayout) bindings[1];
    this.frameLayout.setTag(null);
    this.recyclerView = (PullToRefreshRecyclerView) bindings[3];
    a(root);
    h();
  }
  public boolean c() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (layoutNoData.c()) {
        return true;
    }
    return false;
  }
  public static ActivityRecyclerViewBinding bind(View view, android.a.d_2 bindingComponent) {
    if (!"layout/activity_recycler_view_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ActivityRecyclerViewBinding(bindingComponent, view);
  }
  @Override
  protected void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    layoutNoData.a();
  }
  public void h() {
    synchronized(this) {
        dirtyFlags = 0x2l;
    }
    layoutNoData.h();
    f();
  }
}
