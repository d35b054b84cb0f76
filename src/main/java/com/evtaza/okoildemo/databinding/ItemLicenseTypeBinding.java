package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

/**
 * One selectable licence type entry. When selected, the text is primary_blue and shows icon_tick;
 * otherwise it is text_color_3 with no icon.
 */
public class ItemLicenseTypeBinding extends ViewDataBinding {
    @SuppressWarnings("hiding")
    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    @SuppressWarnings("hiding")
    private static final SparseIntArray viewsWithIds =
            null;
    // views
    private final LinearLayout root;
    public final TextView tvLicenseType;
    // variables
    private Boolean mSelected;

    public ItemLicenseTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and tvLicenseType at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvLicenseType = (TextView) bindings[1];
        this.tvLicenseType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds an inflated view; its tag must name this layout.
    public static ItemLicenseTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_license_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLicenseTypeBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // The all bit alone is enough, because the only mask in executeBindings() is 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Must be non-null by the next pass. executeBindings() unboxes it whenever 0x3 is set, and the first pass
     * always has that bit set.
     */
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock. A setter that runs after the snapshot raises its bit
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        int tvLicenseTypeTextColor = 0;
        Drawable tvLicenseTypeDrawable = null;

        // 0x3 means selected or all. The colour and the drawable are both resolved against
        // tvLicenseType, which the constructor assigns first.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read selected ? @color/primary_blue : @color/text_color_3
                tvLicenseTypeTextColor = ((selected) ? (getColorFromResource(tvLicenseType, R.color.primary_blue)) : (getColorFromResource(tvLicenseType, R.color.text_color_3)));
                // read selected ? @drawable/icon_tick : null
                tvLicenseTypeDrawable = ((selected) ? (getDrawableFromResource(tvLicenseType, R.drawable.icon_tick)) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.tvLicenseType, tvLicenseTypeDrawable);
            TextViewBindingAdapter.setDrawableEnd(tvLicenseType, tvLicenseTypeDrawable);

            // The colour is set on every pass of this group, so deselecting restores text_color_3.
            this.tvLicenseType.setTextColor(tvLicenseTypeTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): all
        flag 2 (0x4L): selected is false (text color)
        flag 3 (0x8L): selected is true (text color)
        flag 4 (0x10L): selected is false (drawable)
        flag 5 (0x20L): selected is true (drawable)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 18:
                setSelected((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
