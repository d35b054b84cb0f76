/*
 * Binds a refuel-history detail screen to one record object and one click listener. Each setter
 * stores its value, sets a dirty bit (0x1 for the listener, 0x2 for the record), notifies
 * observers and requests a rebind; invalidateAll() sets 0x4. executeBindings() takes and clears
 * the bits under the lock, then re-evaluates only what they cover. Mask 0x5 re-attaches the
 * listener to the share, delete and edit buttons. Mask 0x6 reads every record getter and pushes
 * text and visibility to the views. A null record blanks the texts and hides every optional
 * section while showing the delete button.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.refuel_record.entity.RefuelHistoryEntity;

public class ActivityRefuelHistoryDetailBinding extends ViewDataBinding {

    /**
     * There are no includes and no views found by id, so every view used here must carry a binding
     * tag, which mapBindings uses to place it in the 24-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.Button btnShare;
    public final android.widget.Button btnDelete;
    public final android.widget.Button btnEdit;
    /**
     * One listener, set by setClickListener, is attached to all three buttons; a handler that
     * needs to tell them apart has to look at the clicked view.
     */
    private android.view.View.OnClickListener clickListener;
    /**
     * Record read on each pass that has bit 0x2 or 0x4 set; may be null.
     */
    private RefuelHistoryEntity refuelRecord;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView imgHeaderIcon;
    private final android.widget.LinearLayout layoutStation;
    private final android.widget.TextView tvStationName;
    private final android.widget.LinearLayout layoutDiscount;
    private final android.widget.TextView tvDiscount;
    private final android.widget.TextView tvSaveMoney;
    private final android.widget.TextView tvOilPrice;
    private final android.widget.TextView tvRefuelTime;
    private final android.widget.TextView tvPayMoney;
    private final android.widget.TextView tvSerialNumber;
    private final android.widget.TextView tvPayChannel;
    private final android.widget.TextView tvStatus;
    private final android.widget.LinearLayout layoutFee;
    private final android.widget.TextView tvOilType;
    private final android.widget.LinearLayout layoutWash;
    private final android.widget.TextView tvWash;
    private final android.widget.LinearLayout layoutEinvoice;
    private final android.widget.TextView tvEinvoice;
    private final android.widget.LinearLayout layoutRealPay;
    private final android.widget.TextView tvRealPay;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityRefuelHistoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each slot holds the view tagged with that index. Each view is cast to the widget type
        // the layout uses at that slot, so a mismatch fails here with ClassCastException. Its
        // binding tag is then cleared with setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnShare = (android.widget.Button) bindings[22];
        this.btnShare.setTag(null);
        this.btnDelete = (android.widget.Button) bindings[20];
        this.btnDelete.setTag(null);
        this.btnEdit = (android.widget.Button) bindings[23];
        this.btnEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgHeaderIcon = (android.widget.ImageView) bindings[1];
        this.imgHeaderIcon.setTag(null);
        this.layoutStation = (android.widget.LinearLayout) bindings[10];
        this.layoutStation.setTag(null);
        this.tvStationName = (android.widget.TextView) bindings[11];
        this.tvStationName.setTag(null);
        this.layoutDiscount = (android.widget.LinearLayout) bindings[12];
        this.layoutDiscount.setTag(null);
        this.tvDiscount = (android.widget.TextView) bindings[13];
        this.tvDiscount.setTag(null);
        this.tvSaveMoney = (android.widget.TextView) bindings[14];
        this.tvSaveMoney.setTag(null);
        this.tvOilPrice = (android.widget.TextView) bindings[15];
        this.tvOilPrice.setTag(null);
        this.tvRefuelTime = (android.widget.TextView) bindings[16];
        this.tvRefuelTime.setTag(null);
        this.tvPayMoney = (android.widget.TextView) bindings[17];
        this.tvPayMoney.setTag(null);
        this.tvSerialNumber = (android.widget.TextView) bindings[18];
        this.tvSerialNumber.setTag(null);
        this.tvPayChannel = (android.widget.TextView) bindings[19];
        this.tvPayChannel.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.layoutFee = (android.widget.LinearLayout) bindings[21];
        this.layoutFee.setTag(null);
        this.tvOilType = (android.widget.TextView) bindings[3];
        this.tvOilType.setTag(null);
        this.layoutWash = (android.widget.LinearLayout) bindings[4];
        this.layoutWash.setTag(null);
        this.tvWash = (android.widget.TextView) bindings[5];
        this.tvWash.setTag(null);
        this.layoutEinvoice = (android.widget.LinearLayout) bindings[6];
        this.layoutEinvoice.setTag(null);
        this.tvEinvoice = (android.widget.TextView) bindings[7];
        this.tvEinvoice.setTag(null);
        this.layoutRealPay = (android.widget.LinearLayout) bindings[8];
        this.layoutRealPay.setTag(null);
        this.tvRealPay = (android.widget.TextView) bindings[9];
        this.tvRealPay.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // This replaces the initial -1 flags with 4, so the first pass in executeBindings() runs both the
        // listener block and the record block.
        invalidateAll();
    }

    /**
     * Only a root whose tag names this layout is accepted; any other view, including an untagged
     * one, throws.
     */
    public static ActivityRefuelHistoryDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_refuel_history_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefuelHistoryDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        // A bit that is still set, from a setter or from invalidateAll(), means no pass has
        // consumed it yet.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 hits both masks used in executeBindings(): 4 & 0x5 = 4 and 4 & 0x6 = 4, so everything is
            // rebound. Assigning instead of OR-ing drops any pending bits, and 4 already covers
            // them.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * The listener is stored before bit 0x1 is raised, so a pass started by requestRebind() reads
     * the new value. Only the listener block runs, since 0x1 & 0x6 = 0.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 12 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x2 selects only the record block: 0x2 & 0x6 = 2 while 0x2 & 0x5 = 0, so the button
     * listeners are left as they are.
     */
    public void setRecord(RefuelHistoryEntity record) {
        this.refuelRecord = record;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 4 matches the setVariable case that calls this method.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and causes another pass, so its change is not lost. Example: setRecord
        // followed by setClickListener before a pass leaves 0x3, and since 0x3 & 0x5 = 1 and 0x3 &
        // 0x6 = 2, both blocks run once.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int layoutWashVisibility = 0;
        java.lang.String recordRefuelTime = null;
        Drawable recordHeaderIcon = null;
        java.lang.String recordOilPrice = null;
        java.lang.String recordPayChannel = null;
        java.lang.String recordOilType = null;
        int layoutEinvoiceVisibility = 0;
        int layoutStationVisibility = 0;
        java.lang.String recordRealPay = null;
        java.lang.String recordStatus = null;
        java.lang.String recordDiscount = null;
        java.lang.String recordWash = null;
        java.lang.String recordEinvoice = null;
        int btnDeleteVisibility = 0;
        java.lang.String recordSerialNumber = null;
        int layoutRealPayVisibility = 0;
        int layoutDiscountVisibility = 0;
        java.lang.String recordSaveMoney = null;
        java.lang.String recordPayMoney = null;
        // Fields are copied into locals once, so every view in this pass sees the same listener
        // and record.
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String recordStationName = null;
        RefuelHistoryEntity record = this.refuelRecord;
        if ((dirtyFlags & 0x6L) != 0) {
            boolean recordHasStation;
            boolean recordHasDiscount;
            boolean recordHasEinvoice;
            boolean recordHasWash;
            boolean recordHasRealPay;
            boolean recordIsInProgress;
            // Each getter is called once per pass; the results feed both the texts and the
            // visibility choices below.
            if (record != null) {
                recordRefuelTime = record.getChargeTime();
                recordOilPrice = record.formatOilPrice();
                recordIsInProgress = record.isInProgress();
                recordPayChannel = record.getPayChannelCn();
                recordOilType = record.getOilTypeName();
                recordRealPay = record.formatRealPayMoney();
                recordStatus = record.getStatusCn();
                recordDiscount = record.getDiscount();
                recordHasRealPay = record.hasRealPayMoney();
                recordHasStation = record.hasStation();
                recordWash = record.getWash();
                recordEinvoice = record.getEinvoiceId();
                recordSerialNumber = record.getSerialNumber();
                recordHasWash = record.hasWash();
                recordHasDiscount = record.hasDiscount();
                recordSaveMoney = record.formatSaveMoney();
                recordPayMoney = record.formatPayMoney();

                recordStationName = record.getStationName();
                recordHasEinvoice = record.hasEinvoice();
            } else {
                recordSaveMoney = null;
                recordHasDiscount = false;
                recordHasWash = false;
                recordSerialNumber = null;
                recordRealPay = null;
                recordIsInProgress = false;
                recordHasRealPay = false;
                recordStatus = null;
                recordPayMoney = null;
                recordDiscount = null;
                recordStationName = null;
                recordHasEinvoice = false;
                recordWash = null;
                recordEinvoice = null;
                recordHasStation = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (recordIsInProgress) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (recordHasRealPay) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (recordHasStation) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (recordHasWash) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (recordHasDiscount) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (recordHasEinvoice) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // In-progress records show the time icon and finished ones the tick icon; a null
            // record gets the tick icon because recordIsInProgress is false.
            recordHeaderIcon = recordIsInProgress
                    ? getDrawableFromResource(this.imgHeaderIcon, R.drawable.icon_header_time)
                    : getDrawableFromResource(this.imgHeaderIcon, R.drawable.icon_header_tick);
            // Each optional section maps its has-check to VISIBLE or GONE; GONE removes the
            // section from layout instead of leaving blank space.
            layoutStationVisibility = recordHasStation ? android.view.View.VISIBLE : android.view.View.GONE;
            layoutWashVisibility = recordHasWash ? android.view.View.VISIBLE : android.view.View.GONE;
            layoutEinvoiceVisibility = recordHasEinvoice ? android.view.View.VISIBLE : android.view.View.GONE;
            layoutDiscountVisibility = recordHasDiscount ? android.view.View.VISIBLE : android.view.View.GONE;
            layoutRealPayVisibility = recordHasRealPay ? android.view.View.VISIBLE : android.view.View.GONE;
            // the delete button is shown exactly when the station layouts are hidden
            btnDeleteVisibility = recordHasStation ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs on bit 0x1 or 0x4; passing a null listener clears any listener the buttons had
        // before.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnShare.setOnClickListener(clickListener);
            this.btnDelete.setOnClickListener(clickListener);
            this.btnEdit.setOnClickListener(clickListener);
        }
        // Runs on bit 0x2 or 0x4 and pushes every value computed above, including the nulls from a
        // missing record.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnDelete.setVisibility(btnDeleteVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgHeaderIcon, recordHeaderIcon);
            this.layoutStation.setVisibility(layoutStationVisibility);
            TextViewBindingAdapter.setText(this.tvStationName, recordStationName);
            this.layoutDiscount.setVisibility(layoutDiscountVisibility);
            TextViewBindingAdapter.setText(this.tvDiscount, recordDiscount);
            TextViewBindingAdapter.setText(this.tvSaveMoney, recordSaveMoney);
            TextViewBindingAdapter.setText(this.tvOilPrice, recordOilPrice);
            TextViewBindingAdapter.setText(this.tvRefuelTime, recordRefuelTime);
            TextViewBindingAdapter.setText(this.tvPayMoney, recordPayMoney);
            TextViewBindingAdapter.setText(this.tvSerialNumber, recordSerialNumber);
            TextViewBindingAdapter.setText(this.tvPayChannel, recordPayChannel);
            TextViewBindingAdapter.setText(this.tvStatus, recordStatus);
            // The fee layout reuses the station visibility, so both sections appear or disappear
            // together.
            this.layoutFee.setVisibility(layoutStationVisibility);
            TextViewBindingAdapter.setText(this.tvOilType, recordOilType);
            this.layoutWash.setVisibility(layoutWashVisibility);
            TextViewBindingAdapter.setText(this.tvWash, recordWash);
            this.layoutEinvoice.setVisibility(layoutEinvoiceVisibility);
            TextViewBindingAdapter.setText(this.tvEinvoice, recordEinvoice);
            this.layoutRealPay.setVisibility(layoutRealPayVisibility);
            TextViewBindingAdapter.setText(this.tvRealPay, recordRealPay);
        }
    }

    /**
     * Returns true only for the two ids this layout declares, 12 for the listener and 4 for the
     * record; a value of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setRecord((RefuelHistoryEntity) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
