package com.evtaza.okoildemo.databinding;

import android.binding.d_2;
import android.binding.j;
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
public class ItemLicenseTypeBinding extends j {
    @SuppressWarnings("hiding")
    private static final j.b_2 includes =
            null;
    @SuppressWarnings("hiding")
    private static final SparseIntArray viewsWithIds =
            null;
    // views
    private final LinearLayout root;
    public final TextView tvLicenseType;
    // variables
    private Boolean mSelected;

    public ItemLicenseTypeBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and tvLicenseType at 1.
        final Object[] bindings = a(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvLicenseType = (TextView) bindings[1];
        this.tvLicenseType.setTag(null);
        a(root);
        invalidateAll();
    }

    // Binds an inflated view; its tag must name this layout.
    public static ItemLicenseTypeBinding bind(View view, d_2 bindingComponent) {
        if (!"layout/item_license_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLicenseTypeBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // The all bit alone is enough, because the only mask in b() is 0x3.
                mDirtyFlags = 0x2L;
        }
        f();
    }

    /**
     * Must be non-null by the next pass. b() unboxes it whenever 0x3 is set, and the first pass
     * always has that bit set.
     */
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(18);
        super.f();
    }

    @Override
    protected void b() {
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
                tvLicenseTypeTextColor = ((selected) ? (android.a.f.a(tvLicenseType, R.color.primary_blue)) : (android.a.f.a(tvLicenseType, R.color.text_color_3)));
                // read selected ? @drawable/icon_tick : null
                tvLicenseTypeDrawable = ((selected) ? (android.a.f.b(tvLicenseType, R.drawable.icon_tick)) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.a.a.c_2.a(this.tvLicenseType, tvLicenseTypeDrawable);
            android.a.a.c_2.c(tvLicenseType, tvLicenseTypeDrawable);
            // The colour is set on every pass of this group, so deselecting restores text_color_3.
            this.tvLicenseType.setTextColor(tvLicenseTypeTextColor);
        }
    }

    @Override
    public boolean c() {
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
}
