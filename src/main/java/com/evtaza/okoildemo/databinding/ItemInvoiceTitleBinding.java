/*
 * Binds an invoice-title row with two texts, a checkbox and two images. The three setters store
 * their value, raise one bit each and schedule a rebind. executeBindings() takes and clears the
 * flags under synchronized(this). It then works out the checkbox visibility, the two texts and the
 * second text's visibility, and attaches one click listener to the checkbox and both images. Each
 * group runs only when its own bit or the all bit 0x8 is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity;

public class ItemInvoiceTitleBinding extends ViewDataBinding {
    @SuppressWarnings("hiding")
    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    @SuppressWarnings("hiding")
    private static final SparseIntArray viewsWithIds =
            null;
    // views
    public final CheckBox cbSelect;
    public final ImageView ivFirst;
    public final ImageView ivSecond;
    /**
     * The root at index 0; its name shadows the constructor parameter.
     */
    private final LinearLayout root;
    public final TextView tvFirst;
    public final TextView tvSecond;
    // variables
    private Boolean mShowCheckbox;
    private android.view.View.OnClickListener mClickListener;
    private InvoiceTitleEntity mItem;

    public ItemInvoiceTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, filled from binding tags: root 0, tvFirst 1, tvSecond 2, cbSelect 3, ivSecond
        // 4, ivFirst 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.cbSelect = (CheckBox) bindings[3];
        this.cbSelect.setTag(null);
        this.ivFirst = (ImageView) bindings[5];
        this.ivFirst.setTag(null);
        this.ivSecond = (ImageView) bindings[4];
        this.ivSecond.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvFirst = (TextView) bindings[1];
        this.tvFirst.setTag(null);
        this.tvSecond = (TextView) bindings[2];
        this.tvSecond.setTag(null);
        // root here is the View parameter, not the LinearLayout field.
        setRootTag(root);
        invalidateAll();
    }

    // Binds an inflated view; its tag must name this layout.
    public static ItemInvoiceTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_invoice_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInvoiceTitleBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // The all bit alone is enough, because every mask in executeBindings() (0x9, 0xc,
                // 0xa) includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Must be non-null by the next pass. executeBindings() unboxes it whenever 0x9 is set, and the first pass
     * always has that bit set.
     */
    public void setShowCheckbox(Boolean ShowCheckbox) {
        this.mShowCheckbox = ShowCheckbox;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Raises 0x2, which only the 0xa mask reads, so a new listener rewires the three click targets
     * without touching texts or visibility.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Raises 0x4, read by the 0xc mask, so the texts and tvSecond's visibility are recomputed on
     * the next pass.
     */
    public void setItem(InvoiceTitleEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed in one locked step, so a setter that runs during the pass
            // raises a bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags, outside the lock; a value set just after the
        // snapshot is still picked up, and its bit triggers another pass.
        java.lang.Boolean showCheckbox = mShowCheckbox;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity item = mItem;
        java.lang.String itemInvoiceTitle = null;
        boolean itemHasTaxpayerIdNumber = false;
        int showCheckboxCbSelectAndroidVisibility = 0;
        java.lang.String itemTaxpayerIdNumber = null;
        int itemTaxpayerIdVisibility = 0;

        // Entered for setShowCheckbox() or a full invalidate; after setItem() alone, 0x4 & 0x9 = 0
        // and cbSelect keeps its visibility.
        if ((dirtyFlags & 0x9L) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                if (showCheckbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read showCheckbox ? View.VISIBLE : View.GONE
                showCheckboxCbSelectAndroidVisibility = ((showCheckbox) ? (0) : (8));
        }
        // 0xc is item or all. A null item keeps the defaults: no taxpayer number, so tvSecond gets
        // 8 (View.GONE) and both texts receive null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (item != null) {
                    // read item.hasTaxpayerIdNumber()
                    itemHasTaxpayerIdNumber = item.hasTaxpayerIdNumber();
                    // read item.invoiceTitle
                    itemInvoiceTitle = item.getInvoiceTitle();
                    // read item.taxpayerIdNumber
                    itemTaxpayerIdNumber = item.getTaxpayerIdNumber();
                }
            if ((dirtyFlags & 0xcL) != 0) {
                if (itemHasTaxpayerIdNumber) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read item.hasTaxpayerIdNumber() ? View.VISIBLE : View.GONE
                itemTaxpayerIdVisibility = ((itemHasTaxpayerIdNumber) ? (0) : (8));
        }
        // 0xa is listener or all; the same listener goes to three views, so it must distinguish
        // them by the View passed to onClick.
        if ((dirtyFlags & 0xaL) != 0) {

            this.cbSelect.setOnClickListener(clickListener);
            this.ivFirst.setOnClickListener(clickListener);
            this.ivSecond.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.cbSelect.setVisibility(showCheckboxCbSelectAndroidVisibility);
        }
        // Both texts and tvSecond's visibility come from one read of the item, so they always
        // change together in the same pass.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvFirst, itemInvoiceTitle);
            TextViewBindingAdapter.setText(this.tvSecond, itemTaxpayerIdNumber);
            this.tvSecond.setVisibility(itemTaxpayerIdVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, since invalidateAll() leaves 0x8 set.
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showCheckbox
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): item
        flag 3 (0x8L): all
        flag 4 (0x10L): showCheckbox is false
        flag 5 (0x20L): showCheckbox is true
        flag 6 (0x40L): item.hasTaxpayerIdNumber() is false
        flag 7 (0x80L): item.hasTaxpayerIdNumber() is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id casts its value to the setter's type, so a wrong type throws
        // ClassCastException here; unknown ids return false.
        switch (variableId) {
            case 9:
                setShowCheckbox((Boolean) variable);
                return true;
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setItem((InvoiceTitleEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
