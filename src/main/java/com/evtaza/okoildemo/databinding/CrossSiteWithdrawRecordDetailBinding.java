/*
 * Shows the detail of one cross-site withdraw record. setRecord and setClickHandler store their
 * values and raise bits 0x2 and 0x1, and executeBindings reads every displayed value from the
 * record through its getters and format methods. The record decides the status icon, the title,
 * time, amount, channel and fee texts, the visibility and text of three detail rows, and whether
 * the detail button shows. The click handler goes only on that button. Every view is found through
 * its tag and has that tag cleared in the constructor.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class CrossSiteWithdrawRecordDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because all 14 views are reached through their tags, so mapBindings needs no
     * resource-id map.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout layoutHeader;
    private final android.widget.ImageView imgStatus;
    private final android.widget.TextView tvTitle;
    private final android.widget.TextView tvRecordTime;
    private final android.widget.TextView tvAmount;
    private final android.widget.TextView tvChannel;
    private final android.widget.LinearLayout layoutRow1;
    private final android.widget.TextView tvRow1;
    private final android.widget.LinearLayout layoutRow2;
    private final android.widget.TextView tvRow2;
    private final android.widget.LinearLayout layoutRow3;
    private final android.widget.TextView tvRow3;
    private final android.widget.TextView tvFee;
    public final android.widget.Button btnDetail;
    // variables
    private View.OnClickListener mClickHandler;
    private com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord mRecord;

    /**
     * Bit 0x1 is the click handler, 0x2 the record and 0x4 the full refresh from invalidateAll.
     * The record mask 0x6 and the handler mask 0x5 both include 0x4.
     */
    private long mDirtyFlags = -1L;

    public CrossSiteWithdrawRecordDetailBinding(DataBindingComponent bindingComponent, View root) {
         // 14 slots, one for each view field. The slot order differs from the field order, so the
         // casts below must keep their indexes.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CrossSiteWithdrawRecordDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. The record is not observed, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.layoutHeader = (android.widget.LinearLayout) bindings[0];
        this.layoutHeader.setTag(null);
        this.imgStatus = (android.widget.ImageView) bindings[1];
        this.imgStatus.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[10];
        this.tvTitle.setTag(null);
        this.tvRecordTime = (android.widget.TextView) bindings[11];
        this.tvRecordTime.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[12];
        this.tvAmount.setTag(null);
        this.tvChannel = (android.widget.TextView) bindings[2];
        this.tvChannel.setTag(null);
        this.layoutRow1 = (android.widget.LinearLayout) bindings[3];
        this.layoutRow1.setTag(null);
        this.tvRow1 = (android.widget.TextView) bindings[4];
        this.tvRow1.setTag(null);
        this.layoutRow2 = (android.widget.LinearLayout) bindings[5];
        this.layoutRow2.setTag(null);
        this.tvRow2 = (android.widget.TextView) bindings[6];
        this.tvRow2.setTag(null);
        this.layoutRow3 = (android.widget.LinearLayout) bindings[7];
        this.layoutRow3.setTag(null);
        this.tvRow3 = (android.widget.TextView) bindings[8];
        this.tvRow3.setTag(null);
        this.tvFee = (android.widget.TextView) bindings[9];
        this.tvFee.setTag(null);
        this.btnDetail = (android.widget.Button) bindings[13];
        this.btnDetail.setTag(null);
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
     * Raises only bit 0x1, so a new handler does not re-read the record or touch any visibility.
     */
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * A null record is accepted. The next pass then clears every text, hides the three rows and
     * the detail button, and shows the tick icon.
     */
    public void setRecord(com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 0x4 makes the next executeBindings re-read every getter of the current record and reset
     * the button's listener.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static CrossSiteWithdrawRecordDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact tag. A null tag also fails the equals test and throws.
        if (!"layout/activity_cross_site_withdraw_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrossSiteWithdrawRecordDetailBinding(bindingComponent, view);
    }
    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the views'
        // update is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable imgStatus1Drawable = null;
        // These locals start null so that a null record leaves channel, time and the first- and
        // third-row texts null, even though the else branch does not set them.
        java.lang.String recordChannel = null;
        java.lang.String recordTime = null;
        int detailViewVISIBLEViewGONE = 0;
        java.lang.String recordThirdRowText = null;
        java.lang.String recordFirstRowText = null;
        int thirdRowViewVISIBLEViewGONE = 0;
        java.lang.String recordTitle = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.String recordFee = null;
        java.lang.String recordAmount = null;
        java.lang.String recordSecondRowText = null;
        com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord record = mRecord;

        // Mask 0x6 means a new record or a full refresh. Every getter is called whenever either
        // happens, whichever views end up changed.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean recordThirdRowVisible;
            boolean recordDetailAvailable;
            boolean recordPending;
            // Status, detail availability and third-row visibility are read as booleans here and
            // decide the icon and three visibilities below.
            if (record != null) {
                recordChannel = record.getPayChannel();
                recordPending = record.isPending();
                recordTime = record.getCreatedTime();
                recordThirdRowText = record.formatPayStAtMoney();
                recordDetailAvailable = record.hasPayOilNum();
                recordFirstRowText = record.formatPayOilNum();
                recordThirdRowVisible = record.hasPayStAtMoney();
                recordTitle = record.getStatusCn();
                recordFee = record.formatWithdrawOilPrice();
                recordAmount = record.formatWithdrawOilMoney();
                recordSecondRowText = record.formatOilDetail();

            }
            else {
                // Java needs the three booleans definitely assigned before the ternaries read
                // them, so the null case sets them to false. That gives the tick icon and hides
                // rows and the button.
                recordTitle = null;
                recordDetailAvailable = false;
                recordPending = false;
                recordFee = null;
                recordAmount = null;
                recordSecondRowText = null;
                recordThirdRowVisible = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (recordPending) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (recordDetailAvailable) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (recordThirdRowVisible) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // a pending record shows the time icon, a finished one the tick
            imgStatus1Drawable = ((recordPending) ? (getDrawableFromResource(this.imgStatus, R.drawable.icon_header_time)) : (getDrawableFromResource(this.imgStatus, R.drawable.icon_header_tick)));
            // One flag, from hasPayOilNum, controls rows 1 and 2 and the detail button. Row 3 has
            // its own flag from hasPayStAtMoney, so a record with station money but no oil number
            // shows row 3 alone.
            detailViewVISIBLEViewGONE = ((recordDetailAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            thirdRowViewVISIBLEViewGONE = ((recordThirdRowVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All record-driven views update together. Only setRecord or invalidateAll sets a bit in
        // 0x6, so a change inside the same record object shows only after one of them is called.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgStatus, imgStatus1Drawable);
            TextViewBindingAdapter.setText(this.tvTitle, recordTitle);
            TextViewBindingAdapter.setText(this.tvRecordTime, recordTime);
            TextViewBindingAdapter.setText(this.tvAmount, recordAmount);
            TextViewBindingAdapter.setText(this.tvChannel, recordChannel);
            this.layoutRow1.setVisibility(detailViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvRow1, recordFirstRowText);
            this.layoutRow2.setVisibility(detailViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvRow2, recordSecondRowText);
            this.layoutRow3.setVisibility(thirdRowViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvRow3, recordThirdRowText);
            TextViewBindingAdapter.setText(this.tvFee, recordFee);
            this.btnDetail.setVisibility(detailViewVISIBLEViewGONE);
        }
        // The listener and the visibility use separate masks. Setting a new handler leaves the
        // button's visibility alone, and setting a record does not replace the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnDetail.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 12 and 4 are handled; any other id returns false. A value of the wrong type
        // fails the cast.
        switch (variableId) {
            case 12:
                setClickHandler((View.OnClickListener) variable);
                return true;
            case 4:
                setRecord((com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
