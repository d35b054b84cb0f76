/*
 * Binds the recommend-storage-oil-card layout. One click listener, set through setClickListener,
 * is attached to the card LinearLayout, and a RecyclerView is exposed for the owning code to fill.
 * Bit 0x1 marks a listener change and bit 0x2 a full rebind; executeBindings applies the listener
 * when either bit is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evtaza.okoildemo.R;

public class ViewRecommendStorageOilCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is reached by id in slot 2; the root and card layouts come from layout
        // tags in slots 0 and 1.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    private final LinearLayout rootLayout;
    public final LinearLayout cardLayout;
    private android.view.View.OnClickListener clickListener;
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1L;
    
    public ViewRecommendStorageOilCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardLayout = ((LinearLayout) bindings[1]);
        this.cardLayout.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }
    
    public static ViewRecommendStorageOilCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_recommend_storage_oil_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRecommendStorageOilCardBinding(bindingComponent, view);
    }
    
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Keeps any pending 0x2 so a full rebind requested earlier is not dropped.
            this.dirtyFlags |= 0x1L;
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
        android.view.View.OnClickListener clickListener = this.clickListener;

        // If setClickListener runs before the first rebind, 0x2 | 0x1 gives 0x3; either bit on its
        // own also passes this mask.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardLayout.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, since 0x2 already covers the only binding.
                this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                // Routes id 12 to the listener; other ids return false, and a value of the wrong
                // type throws ClassCastException.
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here reacts to changes.
        return false;
    }
}
