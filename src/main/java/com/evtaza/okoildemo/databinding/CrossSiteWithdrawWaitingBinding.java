/*
 * Binds the waiting screen of a cross-site withdraw by looking up the root layout and three text
 * views, for tens, ones and a summary. The text views are exposed as fields. There are no
 * variables, so setVariable and onFieldChange always return false and a rebind only clears the
 * dirty flags. All text on these views is set by callers through the fields.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class CrossSiteWithdrawWaitingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are filled from these ids; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.tv_tens, 1);
        sViewsWithIds.put(R.id.tv_ones, 2);
        sViewsWithIds.put(R.id.tv_summary, 3);
    }
    // views
    private final android.widget.LinearLayout layoutRoot;
    public final android.widget.TextView tvOnes;
    public final android.widget.TextView tvSummary;
    public final android.widget.TextView tvTens;

    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CrossSiteWithdrawWaitingBinding(DataBindingComponent bindingComponent, View root) {
         // 4 slots, one for each view field.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CrossSiteWithdrawWaitingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Only the root was found through its tag, so only its tag is cleared.
        this.layoutRoot.setTag(null);
        this.tvOnes = (android.widget.TextView) bindings[2];
        this.tvSummary = (android.widget.TextView) bindings[3];
        this.tvTens = (android.widget.TextView) bindings[1];
        setRootTag(root);

        invalidateAll();
    }
    // Reports whether any change still waits to be applied to the views.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // The only bit this binding uses. It keeps hasPendingBindings true until the next
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static CrossSiteWithdrawWaitingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is null or different throws here.
        if (!"layout/activity_cross_site_withdraw_waiting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrossSiteWithdrawWaitingBinding(bindingComponent, view);
    }
    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
