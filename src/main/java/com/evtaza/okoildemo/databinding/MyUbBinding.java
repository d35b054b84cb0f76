/*
 * Binds the my-ub screen, which has a card area, a pull-to-refresh recycler and an included
 * no-data layout. It has no variables. Each pass only flushes the included NoDataLayoutBinding,
 * and invalidateAll and hasPendingBindings pass through to that child.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.evtaza.okoildemo.R;

public class MyUbBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots. frameLayout in slot 1 includes layout_no_data, whose binding goes into slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
                new String[]{"layout_no_data"},
                new int[]{2},
                new int[]{R.layout.layout_no_data});
        // Five views are located by id into slots 3 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.ll_card, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_text, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public final NoDataLayoutBinding includedNoData;
    public final LinearLayout llCard;
    public final PullToRefreshRecyclerView recyclerView;
    public final TextView textContent;
    public final TextView textPrice;
    public final TextView textText;
    // views
    private final LinearLayout rootLayout;
    private final FrameLayout frameLayout;
    private long mDirtyFlags = -1L;

    public MyUbBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The included layout's binding object, which receives no tag reset.
        this.includedNoData = (NoDataLayoutBinding) bindings[2];
        this.llCard = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.recyclerView = (PullToRefreshRecyclerView) bindings[7];
        this.textContent = (TextView) bindings[3];
        this.textPrice = (TextView) bindings[5];
        this.textText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static MyUbBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root tagged differently, or untagged, throws.
        if (!"layout/activity_myub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyUbBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Apart from clearing the flags, the only work is flushing the child's pending bindings.
        this.includedNoData.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work makes the parent report pending.
        if (includedNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind marker here, and the child is invalidated too.
            mDirtyFlags = 0x2L;
        }
        includedNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is handled.
        return false;
    }
}
