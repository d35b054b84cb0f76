/*
 * Binds the header of a storage oil card to a StorageOilCardEntity and a click listener. Each
 * setter ORs its bit into mDirtyFlags and requests a rebind. executeBindings() takes and clears
 * the flags, then rebinds the listeners when 0x1 or the first-pass bit 0x4 is set, and the card's
 * texts and title visibility when 0x2 or 0x4 is set. The constructor maps eight views and calls
 * invalidateAll(), so the first pass applies both groups.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;

public class ItemStorageOilCardHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private StorageOilCardEntity mStorageCard;
    private View.OnClickListener mClickListener;
    public final ImageView ivEdit;
    public final LinearLayout layoutAction;
    private final LinearLayout rootLayout;
    private final TextView tvHeaderTitle;
    private final TextView tvHeaderA;
    private final TextView tvHeaderB;
    private final TextView tvHeaderC;
    public final TextView tvHeaderD;

    public ItemStorageOilCardHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All eight slots are bound views with their tags cleared; none is found by id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivEdit = (ImageView) bindings[3];
        this.ivEdit.setTag(null);
        this.layoutAction = (LinearLayout) bindings[5];
        this.layoutAction.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHeaderTitle = (TextView) bindings[1];
        this.tvHeaderTitle.setTag(null);
        this.tvHeaderA = (TextView) bindings[4];
        this.tvHeaderA.setTag(null);
        this.tvHeaderB = (TextView) bindings[6];
        this.tvHeaderB.setTag(null);
        this.tvHeaderC = (TextView) bindings[7];
        this.tvHeaderC.setTag(null);
        this.tvHeaderD = (TextView) bindings[2];
        this.tvHeaderD.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root tagged for this layout; any other tag throws a RuntimeException naming
     * the tag found.
     */
    public static ItemStorageOilCardHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_storage_oil_card_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStorageOilCardHeaderBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks executeBindings() tests (0x5 for the listener, 0x6 for the card), so the
            // first pass applies both.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // Stored before the bit is set under the lock, so the next executeBindings() that sees 0x1 reads this
        // listener.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which only mask 0x6 tests, so a new card never rebinds the listeners.
     */
    public void setStorageCard(StorageOilCardEntity StorageCard) {
        this.mStorageCard = StorageCard;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * For example, a lone setClickListener leaves flags 0x1. That meets 0x5 but not 0x6, so
     * layoutAction and ivEdit get the new listener while every header text stays as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener clickListener = mClickListener;
        String storageCardDateRangeString = null;
        String storageCardFrozenOilMoneyString = null;
        int storageCardDateRangeViewVISIBLEViewGONE = 0;
        String storageCardRestOil95MoneyString = null;
        final StorageOilCardEntity storageCard = mStorageCard;
        String storageCardRestMoneyString = null;
        String storageCardHeaderTextString = null;

        if ((dirtyFlags & 0x6L) != 0) {
            boolean storageCardDateRangeVisible;
            if (storageCard != null) {
                // read storageCard.useRangeDesc
                storageCardDateRangeString = storageCard.getUseRangeDesc();
                // read storageCard.hasUseRangeDesc()
                storageCardDateRangeVisible = storageCard.hasUseRangeDesc();
                // read storageCard.frozenOilMoneyText
                storageCardFrozenOilMoneyString = storageCard.getFrozenOilMoneyText();
                // read storageCard.balanceText (the balance that a tap on layoutAction passes on)
                storageCardRestMoneyString = storageCard.getBalanceText();
                // read storageCard.oilAvailableText
                storageCardRestOil95MoneyString = storageCard.getOilAvailableText();
                // read storageCard.useRangeCn
                storageCardHeaderTextString = storageCard.getUseRangeCn();
            } else {
                // A null card hides the title view (no use-range description gives GONE) and passes
                // null to every header text.
                storageCardDateRangeVisible = false;
            }
            // Neither bit set here is tested later in this method.
            if ((dirtyFlags & 0x6L) != 0) {
                if (storageCardDateRangeVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            storageCardDateRangeViewVISIBLEViewGONE = storageCardDateRangeVisible ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // One listener is attached to both layoutAction and ivEdit. It receives the tapped
            // view in onClick, which is how the two taps can be told apart.
            this.layoutAction.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.ivEdit.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Text mapping: tvHeaderA shows the available oil text, tvHeaderB the balance,
            // tvHeaderC the frozen oil money and tvHeaderD the Chinese use range.
            TextViewBindingAdapter.setText(this.tvHeaderA, storageCardRestOil95MoneyString);
            TextViewBindingAdapter.setText(this.tvHeaderB, storageCardRestMoneyString);
            TextViewBindingAdapter.setText(this.tvHeaderC, storageCardFrozenOilMoneyString);
            TextViewBindingAdapter.setText(this.tvHeaderD, storageCardHeaderTextString);
            // The title view carries the use-range description, and it shows only when the card
            // has one.
            TextViewBindingAdapter.setText(this.tvHeaderTitle, storageCardDateRangeString);
            this.tvHeaderTitle.setVisibility(storageCardDateRangeViewVISIBLEViewGONE);
        }
    }

    /**
     * Ids 12 and 4 route to the listener and card setters; other ids return false and change
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setStorageCard((StorageOilCardEntity) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
