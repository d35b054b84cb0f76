/*
 * Binds a pay screen with a QR image, a remaining-times text and a scan button, and exposes all
 * three to callers. The only variable is a click listener. setClickListener() sets bit 0x1 and
 * invalidateAll() sets 0x2. executeBindings() re-attaches the listener to the scan button whenever
 * either bit is set (mask 0x3).
 */
package com.evtaza.okoildemo.databinding;

import android.view.View;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.evtaza.okoildemo.R;

public class ActivityRefuelPayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These two views are found by id, not by binding tag, so their tags are left untouched.
        sViewsWithIds.put(R.id.iv_qr_code, 2);
        sViewsWithIds.put(R.id.tv_remaining_times, 3);
    }

    public final android.widget.ImageButton btnScanQr;
    public final android.widget.ImageView ivQrCode;
    public final android.widget.TextView tvRemainingTimes;
    private android.view.View.OnClickListener clickListener;
    // views
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityRefuelPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, the tagged scan button 1, the QR image 2 and the remaining-times
        // text 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnScanQr = (android.widget.ImageButton) bindings[1];
        this.btnScanQr.setTag(null);
        this.ivQrCode = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRemainingTimes = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityRefuelPayBinding bind(View view,
                                                DataBindingComponent bindingComponent) {
        // Any view whose tag does not name this layout, including an untagged one, throws.
        if (!"layout/activity_refuel_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefuelPayBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidation bit is 0x2 here because this layout has only the one variable
            // bit below it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id that setVariable maps to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Example: after setClickListener() alone the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // button gets the new listener; a null listener clears it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnScanQr.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        // Unknown ids fall through to false, which tells the caller the variable is not part of
        // this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
