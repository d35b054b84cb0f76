/*
 * Binds the buy-gift-card layout: the constructor locates its twelve views once and exposes most
 * of them as public fields. The one bindable variable is a click listener that ends up on the
 * confirm button. Setters and invalidateAll record pending work as bits in dirtyFlags under the
 * object's lock and ask the base class for a rebind. executeBindings later takes and clears those
 * bits and applies only what they cover: bit 0x1 means the listener changed, and bit 0x2 means
 * everything must be redone.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class ActivityBuyGiftCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids that carry no binding expression to their slot in the bindings array; slots 0
	 * and 1 are found through their layout tags instead.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.recle_money, 3);
        sViewsWithIds.put(R.id.rb_balance_pay, 4);
        sViewsWithIds.put(R.id.rb_wx_pay, 5);
        sViewsWithIds.put(R.id.rb_ali_pay, 6);
        sViewsWithIds.put(R.id.rb_quick_pay, 7);
        sViewsWithIds.put(R.id.et_amount, 8);
        sViewsWithIds.put(R.id.cb_agree, 9);
        sViewsWithIds.put(R.id.tv_protocol, 10);
        sViewsWithIds.put(R.id.tv_sum_money, 11);
    }
    public final RadioButton aliPayButton;
    public final CheckBox agreeCheckBox;
    public final RadioButton balancePayButton;
    public final Button confirmButton;
    public final EditText amountEdit;
    private android.view.View.OnClickListener clickListener;
    public final TextView hintText;
    public final RadioButton quickPayButton;
    public final RecyclerView recyclerView;
    public final View rootView;
    public final TextView protocolText;
    public final TextView sumMoneyText;
    private final RelativeLayout contentLayout;
    public final RadioButton wxPayButton;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces that value
     * with 0x2.
     */
    private long dirtyFlags = -1L;
    
    public ActivityBuyGiftCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 12 slots; the casts below rely on the slot numbers in
        // sViewsWithIds and on the tagged views having these types.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.aliPayButton = ((RadioButton) bindings[6]);
        this.agreeCheckBox = ((CheckBox) bindings[9]);
        this.balancePayButton = ((RadioButton) bindings[4]);
        this.confirmButton = ((Button) bindings[1]);
        // Views found by tag get their tag cleared here, so the lookup tag does not stay on the
        // view.
        this.confirmButton.setTag(null);
        this.amountEdit = ((EditText) bindings[8]);
        this.contentLayout = ((RelativeLayout) bindings[0]);
        this.contentLayout.setTag(null);
        this.hintText = ((TextView) bindings[2]);
        this.quickPayButton = ((RadioButton) bindings[7]);
        this.recyclerView = ((RecyclerView) bindings[3]);
        // Same slot as contentLayout, so rootView and contentLayout are one and the same view.
        this.rootView = ((View) bindings[0]);
        this.rootView.setTag(null);
        this.protocolText = ((TextView) bindings[10]);
        this.sumMoneyText = ((TextView) bindings[11]);
        this.wxPayButton = ((RadioButton) bindings[5]);
        this.setRootTag(root);
        invalidateAll();
    }
    
    public static ActivityBuyGiftCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag names this layout; a null or different tag throws before
        // any view is cast.
        if (!"layout/activity_buy_gift_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuyGiftCardBinding(bindingComponent, view);
    }
    
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // The OR keeps bits that are already pending, such as 0x2 from invalidateAll, until
            // the next executeBindings consumes them.
            this.dirtyFlags |= 0x1L;
        }
        // 12 is the id that setVariable routes to this setter.
        super.notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter that runs after this point
            // marks bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x3 covers both the listener bit and the full-rebind bit. Right after construction
        // dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the listener is applied even if it is still
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because 0x2 on its own already
                // forces every binding in executeBindings.
                this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                // The cast throws ClassCastException if the value is not an OnClickListener; any
                // other id returns false.
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is never a
        // field change to react to.
        return false;
    }
}
