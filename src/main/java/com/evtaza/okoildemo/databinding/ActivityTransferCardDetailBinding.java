/*
 * Binds a card-trade detail screen to a VendCardEntity and a click listener. Setting the entity
 * (id 4) raises dirty bit 2, setting the listener (id 12) raises bit 1, and invalidateAll sets bit
 * 4. executeBindings fills six text views from the entity when bit 2 or 4 is pending. It attaches
 * the listener to both the action button and the fee text when bit 1 or 4 is pending. The agree
 * checkbox is only exposed and is never bound.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;

//卡券交易详情
public class ActivityTransferCardDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final TextView accountText;
    public final Button actionButton;
    private final TextView amountText;
    public final CheckBox agreeCheckBox;
    private final TextView dateText;
    public final TextView feeText;
    private final TextView nameText;
    private final TextView orderText;
    private final LinearLayout rootLayout;
    private final TextView statusText;
    private View.OnClickListener mClickListener;
    private VendCardEntity mTransferInfo;
    /**
     * -1 until the constructor's invalidateAll sets the full-rebind bit 4.
     */
    private long dirtyFlags = -1;

    public ActivityTransferCardDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: nine views reached by binding tag in slots 0 to 8, and the checkbox by id in
        // slot 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.accountText = (TextView) bindings[3];
        this.accountText.setTag(null);
        this.actionButton = (Button) bindings[8];
        this.actionButton.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        // The checkbox keeps its tag because it is found by id, not by a binding tag.
        this.agreeCheckBox = (CheckBox) bindings[9];
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.feeText = (TextView) bindings[7];
        this.feeText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.orderText = (TextView) bindings[6];
        this.orderText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces both the text block and the listener block on the next pass.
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
        // 12 is the id that setVariable routes to setClickListener.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setTransferInfo(VendCardEntity TransferInfo) {
        this.mTransferInfo = TransferInfo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 4 is the id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping under the lock keeps a flag set during this pass for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = null;
        String cost = null;
        String account = null;
        String fee = null;
        View.OnClickListener ClickListener = this.mClickListener;
        String type = null;
        // Copied into locals so every view in this pass reads the same entity and listener.
        VendCardEntity TransferInfo = this.mTransferInfo;
        String date = null;
        // The getters are read only when the entity bit 2 or the full-rebind bit 4 is set, and
        // only for a non-null entity.
        // The layout was written for an older entity: each view now reads the member that holds
        // its value (product, oil type, unit price, litres, total cost and expiry month).
        if ((dirtyFlags & 6) != 0 && TransferInfo != null) {
            name = TransferInfo.getProductName();
            cost = TransferInfo.formatTotalCost();
            account = TransferInfo.formatSoldNum();
            fee = TransferInfo.formatSoldPrice();
            date = TransferInfo.getExpiryMonthText();
            type = TransferInfo.getOilTypeCn();
        }
        // Both halves test mask 5, so this holds when bit 1 or bit 4 is pending. For example,
        // flags of 4 after construction attach the still-null listener.
        if ((((dirtyFlags & 5) != 0 ? 1 : 0) | ((dirtyFlags & 5) != 0 ? 1 : 0)) != 0) {
            this.actionButton.setOnClickListener(ClickListener);
            this.feeText.setOnClickListener(ClickListener);
        }
        // With a null entity the locals stay null, so every text view is cleared. For example,
        // setTransferInfo(null) sets bit 2 and blanks all six views.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.amountText, type);
            TextViewBindingAdapter.setText(this.accountText, fee);
            TextViewBindingAdapter.setText(this.dateText, cost);
            TextViewBindingAdapter.setText(this.statusText, date);
            TextViewBindingAdapter.setText(this.orderText, account);
        }
    }

    public static ActivityTransferCardDetailBinding bind(View view, DataBindingComponent component) {
        // Any other root tag, including null, throws rather than binding a wrong layout.
        if ("layout/activity_transfer_card_detail_0".equals(view.getTag())) {
            return new ActivityTransferCardDetailBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includedLayouts =  null;
        viewIdMap = new SparseIntArray();
        // Only the checkbox is looked up by id.
        viewIdMap.put(R.id.cb_agree, 9);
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
        // or invalidateAll is called again.
        return false;
    }
}
