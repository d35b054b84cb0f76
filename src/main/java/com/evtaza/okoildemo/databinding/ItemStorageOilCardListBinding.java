/*
 * Binds one storage oil card list row to a StorageOilCardEntity and a click listener. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings() takes and
 * clears the flags, then sets the content layout's listener when 0x1 or 0x4 is set, and five card
 * texts when 0x2 or 0x4 is set. invalidateAll(), called from the constructor, sets 0x4 so the
 * first pass covers both.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;

public class ItemStorageOilCardListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private View.OnClickListener mClickListener;
    private StorageOilCardEntity mStorageCard;
    private final FrameLayout rootLayout;
    private final LinearLayout layoutContent;
    private final TextView tvCardNo;
    private final TextView tvCardOwner;
    private final TextView tvCardType;
    private final TextView tvCardBalance;
    private final TextView tvCardDate;

    public ItemStorageOilCardListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the frame root, the content layout and five text views, and each has
        // its tag cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutContent = (LinearLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.tvCardNo = (TextView) bindings[2];
        this.tvCardNo.setTag(null);
        this.tvCardOwner = (TextView) bindings[3];
        this.tvCardOwner.setTag(null);
        this.tvCardType = (TextView) bindings[4];
        this.tvCardType.setTag(null);
        this.tvCardBalance = (TextView) bindings[5];
        this.tvCardBalance.setTag(null);
        this.tvCardDate = (TextView) bindings[6];
        this.tvCardDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Rejects a root without this layout's tag by throwing a RuntimeException that quotes the tag.
     */
    public static ItemStorageOilCardListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_storage_oil_card_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStorageOilCardListBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks executeBindings() tests (0x5 and 0x6), so the first pass sets the listener
            // and all five texts.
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
        // Stored before the bit is set under the lock, so a executeBindings() that observes 0x1 reads this
        // listener.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which only mask 0x6 tests, so replacing the card rewrites the five texts but
     * not the listener.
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
     * A lone setStorageCard leaves flags 0x2, so the texts are rewritten and the listener is kept.
     * With a null card, all five strings stay null and every text is cleared.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String storageCardCardDateString = null;
        String storageCardCardNoString = null;
        final View.OnClickListener clickListener = mClickListener;
        String storageCardCardOwnerString = null;
        final StorageOilCardEntity storageCard = mStorageCard;
        String storageCardCardBalanceString = null;
        String storageCardCardTypeString = null;

        if ((dirtyFlags & 0x6L) != 0) {
            if (storageCard != null) {
                // read storageCard.stationBalanceText
                storageCardCardDateString = storageCard.getStationBalanceText();
                // read storageCard.cardName
                storageCardCardNoString = storageCard.getCardName();
                // read storageCard.useRangeCn
                storageCardCardOwnerString = storageCard.getUseRangeCn();
                // read storageCard.balanceYuanText
                storageCardCardBalanceString = storageCard.getBalanceYuanText();
                // read storageCard.oilMarketValueText
                storageCardCardTypeString = storageCard.getOilMarketValueText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Only layoutContent receives the listener; the frame root has none set here.
            this.layoutContent.setOnClickListener(clickListener);
        }
        // The names do not match what they hold. tvCardDate shows the station balance text,
        // tvCardNo the card name, tvCardOwner the Chinese use range, tvCardBalance the balance in
        // yuan and tvCardType the oil market value.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvCardBalance, storageCardCardBalanceString);
            TextViewBindingAdapter.setText(this.tvCardDate, storageCardCardDateString);
            TextViewBindingAdapter.setText(this.tvCardNo, storageCardCardNoString);
            TextViewBindingAdapter.setText(this.tvCardOwner, storageCardCardOwnerString);
            TextViewBindingAdapter.setText(this.tvCardType, storageCardCardTypeString);
        }
    }

    /**
     * Ids 12 and 4 map to the two setters; any other id returns false.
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
     * No observable fields are registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
