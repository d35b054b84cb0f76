/*
 * Binds the oil-drop purchase layout, whose only bound value is a click listener shared by the pay
 * button and the pay text. The constructor fills an eleven-slot array: eight views are found by id
 * (the money list, four payment radio buttons, the agreement check box, and the protocol and sum
 * texts), and the rest by binding tags. setClickListener raises bit 0x1 and invalidateAll raises
 * 0x2, and executeBindings reapplies the listener to both views when either bit is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class GetOilDropBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recle_money, 3);
        viewsWithIds.put(R.id.rb_balance_pay, 4);
        viewsWithIds.put(R.id.rb_wx_pay, 5);
        viewsWithIds.put(R.id.rb_ali_pay, 6);
        viewsWithIds.put(R.id.rb_quick_pay, 7);
        viewsWithIds.put(R.id.cb_agree, 8);
        viewsWithIds.put(R.id.tv_protocol, 9);
        // Indices 3 to 10 come from ids; slots 0 to 2 are tag-located, so only those have their
        // tags cleared in the constructor.
        viewsWithIds.put(R.id.tv_sum_money, 10);
    }

    public final Button payButton;
    public final CheckBox agreeCheck;
    public final RadioButton aliPayRadio;
    public final RadioButton balancePayRadio;
    public final RadioButton quickPayRadio;
    public final RadioButton wxPayRadio;
    public final RecyclerView moneyList;
    public final View overlayView;
    public final TextView payText;
    private final RelativeLayout rootLayout;
    public final TextView protocolText;
    public final TextView sumMoneyText;
    private View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public GetOilDropBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = super.mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.payButton = (Button) bindings[2];
        this.payButton.setTag(null);
        this.agreeCheck = (CheckBox) bindings[8];
        // Slot 0 is the root view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.aliPayRadio = (RadioButton) bindings[6];
        this.balancePayRadio = (RadioButton) bindings[4];
        this.quickPayRadio = (RadioButton) bindings[7];
        this.wxPayRadio = (RadioButton) bindings[5];
        this.moneyList = (RecyclerView) bindings[3];
        // This reads slot 0 again, so overlayView and rootLayout refer to the same root view.
        this.overlayView = (View) bindings[0];
        this.overlayView.setTag(null);
        this.payText = (TextView) bindings[1];
        this.payText.setTag(null);
        this.protocolText = (TextView) bindings[9];
        this.sumMoneyText = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public static GetOilDropBinding bind(View view, DataBindingComponent bindingComponent) {

        Object tag = view.getTag();
        // Only a root carrying this layout's tag string is accepted; anything else, null included,
        // throws.
        if (!"layout/activity_get_oil_drop_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new GetOilDropBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 12, the same id that setVariable maps to this setter.
        super.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under one lock, so a bit set by a concurrent setter
            // survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Either 0x1 (new listener) or 0x2 (invalidateAll) passes mask 0x3. One listener object
        // then receives clicks from both views and can tell them apart only by the view passed to
        // onClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.payButton.setOnClickListener(clickListener);
            this.payText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x2 alone already forces the only binding this layout
            // has.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is handled; any other id returns false and leaves the binding untouched.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
