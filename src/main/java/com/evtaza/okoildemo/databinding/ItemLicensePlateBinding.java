/*
 * Binds a row in which three text views show the item's licence number, licence type and oil type,
 * and an image button carries the click listener. The setters store their value, raise a bit and
 * schedule a rebind. executeBindings() takes and clears mDirtyFlags under synchronized(this) and
 * writes the texts, then the button listener, each only when its bit or the all bit is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.mine.license_plate.entity.LicensePlateEntity;

public class ItemLicensePlateBinding extends ViewDataBinding {
    @SuppressWarnings("hiding")
    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    @SuppressWarnings("hiding")
    private static final SparseIntArray viewsWithIds =
            null;
    // views
    private final LinearLayout root;
    private final TextView tvFirst;
    private final TextView tvSecond;
    private final TextView tvThird;
    private final ImageButton btnAction;
    // variables
    private View.OnClickListener mClickListener;
    private LicensePlateEntity mItem;

    public ItemLicensePlateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots from binding tags: root 0, the three texts 1 to 3, the button 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvFirst = (TextView) bindings[1];
        this.tvFirst.setTag(null);
        this.tvSecond = (TextView) bindings[2];
        this.tvSecond.setTag(null);
        this.tvThird = (TextView) bindings[3];
        this.tvThird.setTag(null);
        this.btnAction = (ImageButton) bindings[4];
        this.btnAction.setTag(null);
        // root here is the View parameter, not the LinearLayout field that shadows it.
        setRootTag(root);
        invalidateAll();
    }

    // Binds an inflated view; its tag must name this layout.
    public static ItemLicensePlateBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_license_plate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLicensePlateBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // The all bit alone is enough, because both masks in executeBindings() include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Raises 0x1, which only the 0x5 mask reads, so changing the listener never re-reads the item.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * A null item is accepted; the next pass then gives all three texts null.
     */
    public void setItem(LicensePlateEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter racing with this pass raises a
            // new bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemLicenceTypeCn = null;
        com.evtaza.okoildemo.mine.license_plate.entity.LicensePlateEntity item = mItem;
        java.lang.String itemLicenceNumber = null;
        java.lang.String itemOilTypeCn = null;

        // 0x6 is item or all; for example, setClickListener() alone gives 0x1 & 0x6 = 0, so the
        // texts are neither re-read nor rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.licenceTypeCn
                    itemLicenceTypeCn = item.getLicenceTypeCn();
                    // read item.licenceNumber
                    itemLicenceNumber = item.getLicenceNumber();
                    // read item.oilTypeCn
                    itemOilTypeCn = item.getOilTypeCn();
                }
        }
        // Uses the same 0x6 mask as the read step, so texts are written only in passes where they
        // were just read.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvFirst, itemLicenceNumber);
            TextViewBindingAdapter.setText(this.tvSecond, itemLicenceTypeCn);
            TextViewBindingAdapter.setText(this.tvThird, itemOilTypeCn);
        }
        // 0x5 is listener or all; only btnAction gets the listener, and the root and texts are not
        // given one here.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnAction.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until the first pass, because the constructor's invalidateAll() leaves 0x4
            // set.
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12 and 4 map to the two setters; a value of the wrong type throws ClassCastException
        // in the cast, and other ids return false.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setItem((LicensePlateEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
