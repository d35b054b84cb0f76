/*
 * Binds the preference-station layout, which includes item_station as a nested ItemStationBinding
 * and holds one click listener for the station container. Pending state covers both this binding
 * and the include. invalidateAll and executeBindings forward to the nested binding, and
 * hasPendingBindings reports true if either one has work. setClickListener sets bit 0x2 and
 * invalidateAll sets bit 0x4.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evtaza.okoildemo.R;

public class ViewPreferenceStationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
        // The include table has 3 slots. Entry 0 says the root in slot 0 holds one include named
        // item_station, placed in slot 2 and built from R.layout.item_station, so mapBindings
        // stores a binding object there rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_station"},
            new int[] {2},
            new int[] {R.layout.item_station});
        sViewsWithIds = null;
    }
    private android.view.View.OnClickListener clickListener;
    public final ItemStationBinding stationInclude;
    public final LinearLayout stationContainer;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;
    
    public ViewPreferenceStationBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the local observable field count reserved in the base class; onFieldChange below
        // still returns false for every change.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.stationInclude = ((ItemStationBinding) bindings[2]);
        this.stationContainer = ((LinearLayout) bindings[1]);
        this.stationContainer.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public static ViewPreferenceStationBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_preference_station_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPreferenceStationBinding(bindingComponent, view);
    }
    
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 is the listener; bit 0x1 is never set by this class.
            this.dirtyFlags |= 0x2L;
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

        // 0x6 is the listener bit 0x2 or the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.stationContainer.setOnClickListener(clickListener);
        }
        // Runs unconditionally, so pending changes in the nested binding are applied in the same
        // pass as this one.
        stationInclude.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; the nested binding guards its own flags.
        if (stationInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Forwards the invalidation so the include is rebound together with this layout.
        stationInclude.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                // Routes id 12 to the listener; other ids return false.
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
