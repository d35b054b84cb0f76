package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;

/**
 * Binding for the storage card header. Bit 0x1 is the click listener, 0x2 the card and 0x4 the
 * initial pass.
 */
public class ItemStorageOilCardHeaderBinding extends android.a.j {

    private static final android.a.j.b_2 sIncludes = null;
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

    public ItemStorageOilCardHeaderBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 bound views and no id-only views; slots 0..7 must match the casts below.
        final Object[] bindings = a(bindingComponent, root, 8, sIncludes, sViewsWithIds);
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
        a(root);
        initDirtyFlags();
    }

    public static ItemStorageOilCardHeaderBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_storage_oil_card_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStorageOilCardHeaderBinding(bindingComponent, view);
    }

    public void initDirtyFlags() {
        synchronized (this) {
            // 0x4 is in both masks b() tests (0x5 for the listener, 0x6 for the card), so the
            // first pass applies both.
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
        // Stored before the bit is set under the lock, so the next b() that sees 0x1 reads this
        // listener.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(12);
        super.f();
    }

    public void setStorageCard(StorageOilCardEntity StorageCard) {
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
            // Copy and clear under the lock; a setter running during the update sets a bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        final View.OnClickListener clickListener = mClickListener;
        String storageCardDateRangeString = null;
        String storageCardFrozenOilMoneyString = null;
        // Stays 0 (View.VISIBLE) unless the card or initial-pass bit is pending, in which case it
        // is computed below.
        int storageCardDateRangeViewVISIBLEViewGONE = 0;
        String storageCardRestOil95MoneyString = null;
        final StorageOilCardEntity storageCard = mStorageCard;
        String storageCardRestMoneyString = null;
        String storageCardHeaderTextString = null;

        if ((dirtyFlags & 0x6L) != 0) {
            boolean storageCardDateRangeVisible;
            if (storageCard != null) {
                // read storageCard.dateRange
                storageCardDateRangeString = storageCard.getDateRange();
                // read storageCard.dateRangeVisible
                storageCardDateRangeVisible = storageCard.isDateRangeVisible();
                // read storageCard.frozenOilMoney
                storageCardFrozenOilMoneyString = storageCard.getFrozenOilMoney();
                // read storageCard.restMoney
                storageCardRestMoneyString = storageCard.getRestMoney();
                // read storageCard.restOil95Money
                storageCardRestOil95MoneyString = storageCard.getRestOil95Money();
                // read storageCard.headerText
                storageCardHeaderTextString = storageCard.getHeaderText();
            } else {
                // A null card hides the title view (dateRangeVisible false gives GONE) and passes
                // null to every header text.
                storageCardDateRangeVisible = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (storageCardDateRangeVisible) {
                    // These two bits are only added to the local copy; nothing after this reads
                    // them.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            storageCardDateRangeViewVISIBLEViewGONE = storageCardDateRangeVisible ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // layoutAction and ivEdit share one listener, so the handler must distinguish them by
            // view; a null listener is passed on to both.
            this.layoutAction.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.ivEdit.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.a.a.c_2.a(this.tvHeaderA, storageCardRestOil95MoneyString);
            android.a.a.c_2.a(this.tvHeaderB, storageCardRestMoneyString);
            android.a.a.c_2.a(this.tvHeaderC, storageCardFrozenOilMoneyString);
            android.a.a.c_2.a(this.tvHeaderD, storageCardHeaderTextString);
            // The title view carries the date range, and its visibility follows dateRangeVisible
            // from the same card.
            android.a.a.c_2.a(this.tvHeaderTitle, storageCardDateRangeString);
            this.tvHeaderTitle.setVisibility(storageCardDateRangeViewVISIBLEViewGONE);
        }
    }
}
