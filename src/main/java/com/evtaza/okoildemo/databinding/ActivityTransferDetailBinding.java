/*
 * Binds a transfer detail screen to a VendCardEntity and a click listener. The screen has a status
 * icon and title, trade dates and amounts, a closing-details area, and a close button whose
 * visibility depends on the listing state. The setters raise dirty bits 1 (listener) and 2
 * (entity), and invalidateAll sets bit 4. executeBindings works on a local copy of the flags, in
 * stages: entity getters and branch bits first, then the failure check, then the close-button
 * visibility, then every view update.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;

//交易详情页
public class ActivityTransferDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final TextView amountText;
    private final TextView bankText;
    private final TextView cardText;
    private final TextView dateText;
    private final View divider;
    public final Button closeButton;
    private final TextView feeLabel;
    private final TextView feeText;
    private final LinearLayout extraLayout;
    private final LinearLayout rootLayout;
    private final ImageView statusIcon;
    private final TextView noteText;
    private final TextView statusText;
    private final TextView accountText;
    private final TextView nameText;
    private final TextView orderText;
    private final TextView remarkText;
    private final TextView timeText;
    private final TextView titleText;
    private final TextView typeText;
    private View.OnClickListener mClickListener;
    private VendCardEntity mTransferInfo;
    /**
     * -1 until the constructor's invalidateAll sets bit 4.
     */
    private long dirtyFlags = -1;

    public ActivityTransferDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twenty slots, all reached through binding tags; slot 0 is the root and slot 19 the close
        // button.
        Object[] bindings = mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap);
        this.closeButton = (Button) bindings[19];
        this.closeButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.amountText = (TextView) bindings[10];
        this.amountText.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[12];
        this.dateText.setTag(null);
        this.timeText = (TextView) bindings[13];
        this.timeText.setTag(null);
        this.divider = (View) bindings[14];
        this.divider.setTag(null);
        this.extraLayout = (LinearLayout) bindings[15];
        this.extraLayout.setTag(null);
        this.feeLabel = (TextView) bindings[16];
        this.feeLabel.setTag(null);
        this.feeText = (TextView) bindings[17];
        this.feeText.setTag(null);
        this.noteText = (TextView) bindings[18];
        this.noteText.setTag(null);
        this.bankText = (TextView) bindings[2];
        this.bankText.setTag(null);
        this.cardText = (TextView) bindings[3];
        this.cardText.setTag(null);
        this.accountText = (TextView) bindings[4];
        this.accountText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.typeText = (TextView) bindings[6];
        this.typeText.setTag(null);
        this.orderText = (TextView) bindings[7];
        this.orderText.setTag(null);
        this.remarkText = (TextView) bindings[8];
        this.remarkText.setTag(null);
        this.statusText = (TextView) bindings[9];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone makes executeBindings redo the listener and every view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 12 is the id that setVariable routes here; setTransferInfo likewise uses 4.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setTransferInfo(VendCardEntity TransferInfo) {
        this.mTransferInfo = TransferInfo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping under the lock keeps a flag set during this pass for the next rebind, while
            // the branch bits added below stay local.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = null;
        String feeTitle = null;
        boolean failed = false;
        String cost = null;
        String transferType = null;
        boolean success = false;
        String cardNo = null;
        String fee = null;
        boolean detailHidden = false;
        Drawable statusDrawable = null;
        String remark = null;
        int actionVisibility = 0;
        String bank = null;
        String time = null;
        String note = null;
        View.OnClickListener ClickListener = this.mClickListener;
        String charge = null;
        String orderNo = null;
        VendCardEntity TransferInfo = this.mTransferInfo;
        String tradeDate = null;
        String type = null;
        String title = null;
        int detailVisibility = 0;
        boolean actionAllowed = false;
        // the extra dirty bits record which branch of each conditional binding was taken
        if ((dirtyFlags & 6) != 0) {
            boolean actionHidden = false;
            // The layout was written for an older entity: each view now reads the member that
            // holds its value. A pending listing hides the closing details and may be cancelled
            // unless its sale is already applied for; only a pending listing has an auto-cancel
            // time, so the countdown is read only then.
            if (TransferInfo != null) {
                name = TransferInfo.getProductName();
                feeTitle = TransferInfo.getTimeLabel();
                cost = TransferInfo.formatTotalCost();
                transferType = TransferInfo.formatSoldNum();
                success = TransferInfo.isSellCompleted();
                // For a pending listing the countdown string becomes the card text; for any other
                // listing it is null and the view is blanked.
                cardNo = TransferInfo.isPendingTransfer() ? TransferInfo.getAutoCancelCountdown() : null;
                fee = TransferInfo.formatSoldPrice();
                detailHidden = TransferInfo.isPendingTransfer();
                remark = TransferInfo.getStatusHint();
                bank = TransferInfo.getExpiryMonthText();
                time = TransferInfo.getExpiredDay();
                note = TransferInfo.getRemainLabelWithUnit();
                charge = TransferInfo.getDealTime();
                orderNo = TransferInfo.getSerialNumber();
                tradeDate = TransferInfo.getSellTime();
                type = TransferInfo.getOilTypeCn();
                actionHidden = TransferInfo.isSellCompleted();
                title = TransferInfo.getStatusText();
            }
            // With a null entity, success stays false, so bit 0x80 is set and the failure block
            // below runs. There, failed also stays false, which gives the clock icon, visible
            // details and a gone close button.
            if (success) {
                dirtyFlags |= 0x100;
            } else {
                dirtyFlags |= 0x80;
            }
            if (detailHidden) {
                dirtyFlags |= 0x10;
            } else {
                dirtyFlags |= 0x8;
            }
            // A pending listing hides the divider and the extra layout; any other listing keeps
            // them visible.
            detailVisibility = detailHidden ? View.GONE : View.VISIBLE;
            // actionHidden mirrors success, so a completed sale always ends with the close button
            // gone.
            actionAllowed = !actionHidden;
            if (actionAllowed) {
                dirtyFlags |= 0x40;
            } else {
                dirtyFlags |= 0x20;
            }
        }

        // Failure is read only when the sale was not completed during this pass: a listing that is
        // neither completed nor pending was cancelled by the user or timed out.
        if ((dirtyFlags & 0x80) != 0) {
            if (TransferInfo != null) {
                // For example, a listing that is neither completed nor pending gives failed true,
                // bit 0x400 and the cross icon. A pending listing gives failed false, bit 0x200
                // and the clock icon.
                failed = !TransferInfo.isPendingTransfer();
            }
            if (failed) {
                dirtyFlags |= 0x400;
            } else {
                dirtyFlags |= 0x200;
            }
            statusDrawable = failed ? getDrawableFromResource(this.statusIcon, R.drawable.icon_header_cross)
                    : getDrawableFromResource(this.statusIcon, R.drawable.icon_header_time);
        }

        if ((dirtyFlags & 6) != 0) {
            // Both a pending listing and an unfinished sale are required. For example, pending and
            // not completed gives VISIBLE, while a completed or non-pending listing gives GONE.
            boolean actionShown = actionAllowed && detailHidden;
            if (actionShown) {
                dirtyFlags |= 0x1000;
            } else {
                dirtyFlags |= 0x800;
            }
            actionVisibility = actionShown ? View.VISIBLE : View.GONE;
        }

        // A completed sale shows the tick. Otherwise the drawable picked in the failure block is
        // used; that block ran because the success branch set 0x80 in this same pass. When neither
        // bit 2 nor bit 4 is pending the value is null, and it is not applied.
        Drawable iconDrawable = (dirtyFlags & 6) != 0
                ? (success ? getDrawableFromResource(this.statusIcon, R.drawable.icon_header_tick) : statusDrawable)
                : null;
        // Mask 5 reattaches the listener on a new listener (bit 1) or a full rebind (bit 4).
        if ((dirtyFlags & 5) != 0) {
            this.closeButton.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            // Visibilities are updated only together with entity data, so a listener-only change
            // leaves them as they are.
            this.closeButton.setVisibility(actionVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, iconDrawable);
            TextViewBindingAdapter.setText(this.amountText, type);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.dateText, tradeDate);
            TextViewBindingAdapter.setText(this.timeText, time);
            this.divider.setVisibility(detailVisibility);
            this.extraLayout.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.feeLabel, feeTitle);
            TextViewBindingAdapter.setText(this.feeText, charge);
            TextViewBindingAdapter.setText(this.noteText, note);
            TextViewBindingAdapter.setText(this.bankText, bank);
            TextViewBindingAdapter.setText(this.cardText, cardNo);
            // The countdown view shares the close button's visibility, so the two appear together.
            this.cardText.setVisibility(actionVisibility);
            TextViewBindingAdapter.setText(this.accountText, cost);
            TextViewBindingAdapter.setText(this.nameText, fee);
            TextViewBindingAdapter.setText(this.typeText, transferType);
            TextViewBindingAdapter.setText(this.orderText, orderNo);
            TextViewBindingAdapter.setText(this.remarkText, remark);
            TextViewBindingAdapter.setText(this.statusText, name);
        }
    }

    public static ActivityTransferDetailBinding bind(View view,  DataBindingComponent component) {
        // Any other root tag, including null, throws instead of binding.
        if ("layout/activity_transfer_detail_0".equals(view.getTag())) {
            return new ActivityTransferDetailBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includedLayouts =  null;
        // With no id map, every bound view must carry a binding tag in the layout.
        viewIdMap =  null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                // A value of another type throws ClassCastException here.
                setTransferInfo((VendCardEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so edits to the entity show only after setTransferInfo
        // or invalidateAll.
        return false;
    }
}
