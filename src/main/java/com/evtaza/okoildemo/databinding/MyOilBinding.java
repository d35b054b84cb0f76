/*
 * Binds the my-oil screen: a swipe-refresh area, an oil-type toggle, a round progress bar, text
 * fields, a recycler and an included no-data layout. It has no variables, so a bind pass does
 * nothing for its own views and only flushes the included NoDataLayoutBinding. The public fields
 * give callers direct access to the views. invalidateAll and hasPendingBindings also cover the
 * child.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.superclass.RoundProgressBar;
import com.manyit.mitbase.view.SwipeRefreshLayout;

public class MyOilBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots. frameOil in slot 1 includes layout_no_data, whose binding goes into slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"layout_no_data"},
                new int[]{2},
                new int[]{R.layout.layout_no_data});
        // Eleven views are found by id into slots 3 to 13, and these keep their tags because they
        // had no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_fresh, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.frame_oil_type, 5);
        sViewsWithIds.put(R.id.mTogBtn, 6);
        sViewsWithIds.put(R.id.img_bg, 7);
        sViewsWithIds.put(R.id.roundProgressBar, 8);
        sViewsWithIds.put(R.id.tv_holdoil, 9);
        sViewsWithIds.put(R.id.tv_oil_type, 10);
        sViewsWithIds.put(R.id.tv_chargedoil, 11);
        sViewsWithIds.put(R.id.tv_savecash, 12);
        sViewsWithIds.put(R.id.recle_data, 13);
    }

    public final SwipeRefreshLayout swipeRefresh;
    public final FrameLayout frameOil;
    public final FrameLayout frameOilType;
    public final ImageView imgBg;
    public final NoDataLayoutBinding includedNoData;
    public final ToggleButton toggleButton;
    public final RecyclerView recyclerData;
    public final RoundProgressBar roundProgressBar;
    public final TextView textChargedOil;
    public final TextView textContent;
    public final TextView textHoldOil;
    public final TextView textOilType;
    public final TextView textSaveCash;
    // views
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MyOilBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[3];
        this.frameOil = (FrameLayout) bindings[1];
        this.frameOil.setTag(null);
        this.frameOilType = (FrameLayout) bindings[5];
        this.imgBg = (ImageView) bindings[7];
        // Slot 2 is the child binding object, not a view.
        this.includedNoData = (NoDataLayoutBinding) bindings[2];
        this.toggleButton = (ToggleButton) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerData = (RecyclerView) bindings[13];
        this.roundProgressBar = (RoundProgressBar) bindings[8];
        this.textChargedOil = (TextView) bindings[11];
        this.textContent = (TextView) bindings[4];
        this.textHoldOil = (TextView) bindings[9];
        this.textOilType = (TextView) bindings[10];
        this.textSaveCash = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public static MyOilBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted. Any other tag, or none, throws.
        if (!"layout/activity_myoil_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyOilBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared so hasPendingBindings turns false, but no view of this layout is
        // set from them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in a pass is flushing the included layout's bindings.
        this.includedNoData.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child keeps the parent reporting pending.
        if (includedNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 serves as the full-rebind marker here, and the child is invalidated as well.
            mDirtyFlags = 0x2L;
        }
        includedNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is handled.
        return false;
    }
}
