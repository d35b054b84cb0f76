/*
 * Shows the result of one reimbursement request in six text views. The constructor finds the root
 * and the six texts by binding tag, clears those tags and calls invalidateAll, so the first
 * binding pass writes every text. setReimburseOrder, called directly or through setVariable,
 * stores the order, marks it dirty and asks for a rebind. executeBindings then takes and clears
 * the flags and copies six strings from the order into the views. The flags are the only state
 * shared between the setter and the binding pass, and they are only touched inside synchronized
 * blocks.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.cash_oil.model.ReimburseSuccessfulEntity;

/**
 * Binding for layout/activity_reimburse_successful, showing one submitted ReimburseSuccessfulEntity.
 * Dirty bits: 0x1 means the order changed, 0x2 means a full rebind.
 */
public class ActivityReimburseSuccessfulBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings looks only for the seven tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // No views are found by id. The root and the six text views are located by binding tag.
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Null until setReimburseOrder runs, and read only by executeBindings.
     */
    private ReimburseSuccessfulEntity reimburseOrder;
    private final LinearLayout rootLayout;
    private final TextView statusText;
    private final TextView moneyText;
    private final TextView oilTypeText;
    private final TextView serialNumberText;
    private final TextView timeText;
    private final TextView descText;
    /**
     * -1 has every bit set, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then narrows the flags to 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityReimburseSuccessfulBinding(DataBindingComponent bindingComponent, View root) {
        // The zero is the count of observable fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, and 1 to 6 are the text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tag is cleared once the view is mapped, so the binding tag does not stay on the
        // view.
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.moneyText = (TextView) bindings[2];
        this.moneyText.setTag(null);
        this.oilTypeText = (TextView) bindings[3];
        this.oilTypeText.setTag(null);
        this.serialNumberText = (TextView) bindings[4];
        this.serialNumberText.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.descText = (TextView) bindings[6];
        this.descText.setTag(null);
        // Links the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityReimburseSuccessfulBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag its layout gives it. Any other view, or a view with no tag,
        // fails here instead of failing with a cast error in the constructor.
        if (!"layout/activity_reimburse_successful_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReimburseSuccessfulBinding(bindingComponent, view);
    }

    public void setReimburseOrder(ReimburseSuccessfulEntity reimburseOrder) {
        this.reimburseOrder = reimburseOrder;
        // The order is stored before the lock, but the bit is set inside it, so a binding pass
        // running at the same moment cannot wipe the bit.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Raises the change under the same id that setVariable dispatches on.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String status = null;
        String money = null;
        String oilType = null;
        String serialNumber = null;
        String createdTime = null;
        String desc = null;
        synchronized (this) {
            // The flags are read and zeroed in one locked step. A setter that runs during the pass
            // sets a fresh bit and gets another rebind, instead of having its bit lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Worked mask: after setReimburseOrder the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
        // texts are rewritten; the initial 0x2 passes the same test.
        ReimburseSuccessfulEntity reimburseOrder = this.reimburseOrder;

        // With a null order every string stays null, and all six fields are blanked.
        if ((dirtyFlags & 0x3L) != 0) {
            if (reimburseOrder != null) {
                status = reimburseOrder.getExpensesStatusCn();
                money = reimburseOrder.formatExpensesMoney();
                oilType = reimburseOrder.getOilType();
                serialNumber = reimburseOrder.getSerialNumber();
                createdTime = reimburseOrder.getCreatedTime();
                desc = reimburseOrder.getDesc();
            }
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.moneyText, money);
            TextViewBindingAdapter.setText(this.oilTypeText, oilType);
            TextViewBindingAdapter.setText(this.serialNumberText, serialNumber);
            TextViewBindingAdapter.setText(this.timeText, createdTime);
            TextViewBindingAdapter.setText(this.descText, desc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and true again after any
            // setter or invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set by assignment, not OR, because a full rebind covers the order as well, so its
            // bit need not be kept.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only this id is accepted. Any other id returns false, so the caller learns the
            // variable is not part of this layout; a value of the wrong type throws
            // ClassCastException at the cast.
            case 4:
                setReimburseOrder((ReimburseSuccessfulEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }
}
