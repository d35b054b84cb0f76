/*
 * Binds the result screen of a cross-site withdraw. setSuccess and setClickHandler store their
 * values and raise bits 0x1 and 0x2, and executeBindings turns them into the status icon, the two
 * buttons' visibility and their shared click listener. A true success value shows the tick icon
 * and both buttons; a false one shows the cross icon and hides both buttons. The summary and hint
 * texts are only exposed as fields for the caller to fill.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class CrossSiteWithdrawCompletedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The summary and hint texts are found by id in slots 4 and 5. The tagged layout, icon and
        // buttons take slots 0 to 3.
        sViewsWithIds.put(R.id.tv_summary, 4);
        sViewsWithIds.put(R.id.tv_hint, 5);
    }
    // views
    public final android.widget.Button btnLeft;
    public final android.widget.Button btnRight;
    private final android.widget.LinearLayout layoutButtons;
    private final android.widget.ImageView imgStatus;
    public final android.widget.TextView tvHint;
    public final android.widget.TextView tvSummary;
    // variables
    private Boolean mSuccess;
    private android.view.View.OnClickListener mClickHandler;

    /**
     * Bit 0x1 is the success value, 0x2 the click handler and 0x4 the full refresh from
     * invalidateAll. The start value -1L keeps every bit dirty until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public CrossSiteWithdrawCompletedBinding(DataBindingComponent bindingComponent, View root) {
         // 6 slots, one for each view field.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CrossSiteWithdrawCompletedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.btnLeft = (android.widget.Button) bindings[3];
        // The tagged views have their tags cleared; tvHint and tvSummary, found by id, keep
        // theirs.
        this.btnLeft.setTag(null);
        this.btnRight = (android.widget.Button) bindings[2];
        this.btnRight.setTag(null);
        this.layoutButtons = (android.widget.LinearLayout) bindings[0];
        this.layoutButtons.setTag(null);
        this.imgStatus = (android.widget.ImageView) bindings[1];
        this.imgStatus.setTag(null);
        this.tvHint = (android.widget.TextView) bindings[5];
        this.tvSummary = (android.widget.TextView) bindings[4];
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

    /**
     * Stores the value, then raises bit 0x1. The id passed to notifyPropertyChanged is the one
     * setVariable routes here.
     */
    public void setSuccess(Boolean Success) {
        this.mSuccess = Success;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is in both masks executeBindings tests (0x5 and 0x6), so one call refreshes the
     * icon, the button visibility and the listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static CrossSiteWithdrawCompletedBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag on the root throws before any view lookup.
        if (!"layout/activity_cross_site_withdraw_completed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrossSiteWithdrawCompletedBinding(bindingComponent, view);
    }
    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        // Starts at 0, which is View.VISIBLE, so only a false success changes it. A true value
        // leaves both buttons visible.
        int buttonsViewVISIBLEViewGONE = 0;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean success = mSuccess;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.graphics.drawable.Drawable imgStatus1Drawable = null;

        // Mask 0x5 means the success bit or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (success) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
            }
            // The visibility and the icon come from the same value. True gives VISIBLE and the
            // tick drawable; false gives GONE and the cross drawable.
            if (success != null) {
                // read success ? View.VISIBLE : View.GONE
                if (!success) {
                    buttonsViewVISIBLEViewGONE = android.view.View.GONE;
                }
                // read success ? @drawable/icon_header_tick : @drawable/icon_header_cross
                imgStatus1Drawable = ((success.booleanValue()) ? (getDrawableFromResource(this.imgStatus, R.drawable.icon_header_tick)) : (getDrawableFromResource(this.imgStatus, R.drawable.icon_header_cross)));
            }
        }
        // Mask 0x6 means the handler bit or a full refresh. Both buttons share the one listener,
        // which receives the clicked view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnLeft.setOnClickListener(clickHandler);
            this.btnRight.setOnClickListener(clickHandler);
        }
        // Written under the same mask used to compute them. After setSuccess(false) the flags are
        // 0x1, so in one pass both buttons go GONE and the cross icon shows, while the listeners
        // stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnLeft.setVisibility(buttonsViewVISIBLEViewGONE);
            this.btnRight.setVisibility(buttonsViewVISIBLEViewGONE);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgStatus, imgStatus1Drawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 28 and 12 are handled; any other id returns false.
        switch (variableId) {
            case 28:
                setSuccess((Boolean) variable);
                return true;
            case 12:
                setClickHandler((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
