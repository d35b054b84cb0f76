/*
 * Gives the scan screen a typed handle to its scanner view and nothing more. The layout declares
 * no variables, so setVariable rejects every id and executeBindings only clears the flag that
 * invalidateAll sets.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Binding for layout/activity_scan_code. It has no variables: it only hands the scanner view to
 * the screen. 0x1 is the full invalidate.
 */
public class ActivityScanCodeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The only entry maps the scanner's id to slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.zxingview, 1);
    }
    /**
     * Public so the screen can drive the scanner itself; this binding never calls it.
     */
    public final ZXingView zxingView;
    private long dirtyFlags = -1;

    public ActivityScanCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 the root, 1 the scanner found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Slot 0, the root, is kept in no field, and its tag is not cleared here.
        this.zxingView = (ZXingView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the flags are only cleared.
        synchronized (this) {
            // With this cleared, hasPendingBindings reports false after the first pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only invalidateAll can make this true again, since there are no setters.
            return dirtyFlags != 0;
        }
    }

    public static ActivityScanCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_scan_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanCodeBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
