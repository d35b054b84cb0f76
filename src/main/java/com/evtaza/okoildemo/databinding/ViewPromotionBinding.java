/*
 * Binds the promotion grid, where three LinearLayout cells get click listeners from two bindable
 * variables. The second listener is attached to the left and middle cells, and the first listener
 * to the right cell. setFirstClickListener sets bit 0x1, setSecondClickListener sets bit 0x2 and
 * invalidateAll sets bit 0x4. executeBindings reapplies each listener only when its own bit or 0x4
 * is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ViewPromotionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * No view is found by id; all four slots come from layout tags.
	 */
	private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout leftLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout rightLayout;
    private final GridLayout gridLayout;
    private android.view.View.OnClickListener firstClickListener;
    private android.view.View.OnClickListener secondClickListener;
    private long dirtyFlags = -1L;
    
    public ViewPromotionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the GridLayout root, 1 is left, 2 is right and 3 is middle.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.leftLayout = ((LinearLayout) bindings[1]);
        this.leftLayout.setTag(null);
        this.middleLayout = ((LinearLayout) bindings[3]);
        this.middleLayout.setTag(null);
        this.rightLayout = ((LinearLayout) bindings[2]);
        this.rightLayout.setTag(null);
        this.gridLayout = ((GridLayout) bindings[0]);
        this.gridLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public static ViewPromotionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_promotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPromotionBinding(bindingComponent, view);
    }
    
    public void setFirstClickListener(android.view.View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // 14 is the id that setVariable maps to the first listener.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;

        // 0x6 is the second-listener bit or the full-rebind bit. After only
        // setSecondClickListener, dirtyFlags is 0x2, so the left and middle cells are updated and
        // the right cell is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.leftLayout.setOnClickListener(secondClickListener);
            this.middleLayout.setOnClickListener(secondClickListener);
        }
        // 0x5 is the first-listener bit or the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rightLayout.setOnClickListener(firstClickListener);
        }
    }
    
    public void setSecondClickListener(android.view.View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        // 13 is the id that setVariable maps to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks, so all three cells get their listeners again.
                this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Ids 14 and 13 select the first and second listener; a value that is not an
            // OnClickListener throws ClassCastException.
            case 14:
                setFirstClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 13:
                setSecondClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Listeners are plain references, so there are no field changes to handle.
        return false;
    }
}
