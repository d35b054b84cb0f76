package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;

/**
 * Binding for one storage card row. Bit 0x1 is the click listener, 0x2 the card and 0x4 the
 * initial pass.
 */
public class ItemStorageOilCardListBinding extends android.a.j {

    private static final android.a.j.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private View.OnClickListener mClickListener;
    private StorageOilCardEntity mStorageCard;
    /**
     * The root is a FrameLayout; clicks are attached to the inner layoutContent, not to the root.
     */
    private final FrameLayout rootLayout;
    private final LinearLayout layoutContent;
    private final TextView tvCardNo;
    private final TextView tvCardOwner;
    private final TextView tvCardType;
    private final TextView tvCardBalance;
    private final TextView tvCardDate;

    public ItemStorageOilCardListBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 bound views and no id-only views; slots 0..6 match the casts below and all tags are
        // cleared.
        final Object[] bindings = a(bindingComponent, root, 7, sIncludes, sViewsWithIds);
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
        a(root);
        initDirtyFlags();
    }

    public static ItemStorageOilCardListBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_storage_oil_card_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStorageOilCardListBinding(bindingComponent, view);
    }

    public void initDirtyFlags() {
        synchronized (this) {
            // 0x4 lies in both masks b() tests (0x5 and 0x6), so the first pass sets the listener
            // and all five texts.
            mDirtyFlags = 0x4L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // Stored before the bit is set under the lock, so a b() that observes 0x1 reads this
        // listener.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(12);
        super.f();
    }

    public void setStorageCard(StorageOilCardEntity StorageCard) {
        // Same ordering as the listener: field first, then bit 0x2 under the lock.
        this.mStorageCard = StorageCard;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(4);
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and zero in one locked step; a setter racing with this update is picked up by
            // the next pass.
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
            // A null card passes null to all five text views in the update step.
            if (storageCard != null) {
                // read storageCard.cardDate
                storageCardCardDateString = storageCard.getCardDate();
                // read storageCard.cardNo
                storageCardCardNoString = storageCard.getCardNo();
                // read storageCard.cardOwner
                storageCardCardOwnerString = storageCard.getCardOwner();
                // read storageCard.cardBalance
                storageCardCardBalanceString = storageCard.getCardBalance();
                // read storageCard.cardType
                storageCardCardTypeString = storageCard.getCardType();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Only listener changes (0x1) or the first pass reassign it; a card change alone
            // leaves the current listener in place.
            this.layoutContent.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on card changes (0x2) or the first pass; a listener change alone does not touch
            // the texts.
            android.a.a.c_2.a(this.tvCardBalance, storageCardCardBalanceString);
            android.a.a.c_2.a(this.tvCardDate, storageCardCardDateString);
            android.a.a.c_2.a(this.tvCardNo, storageCardCardNoString);
            android.a.a.c_2.a(this.tvCardOwner, storageCardCardOwnerString);
            android.a.a.c_2.a(this.tvCardType, storageCardCardTypeString);
        }
    }
}
