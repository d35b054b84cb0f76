/*
 * Binds a transaction history screen: confirm and cancel buttons that share one click listener, a
 * card area with price and text views, a pull-to-refresh list and an included no-data layout.
 * Dirty bit 2 marks a new listener and bit 4 a full rebind. executeBindings attaches the listener
 * to both buttons when either bit is set, then runs the included binding. Pending work in the
 * included binding also counts toward hasPendingBindings, and invalidateAll forwards to it.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.evtaza.okoildemo.R;

public class ActivityTransactionHistoryBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final Button cancelButton;
    public final LinearLayout cardLayout;
    private final FrameLayout frameLayout;
    public final Button confirmButton;
    public final TextView contentText;
    public final NoDataLayoutBinding noDataLayout;
    public final TextView priceText;
    public final PullToRefreshRecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private View.OnClickListener mClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll sets the value to 4.
     */
    private long dirtyFlags = -1;

    public ActivityTransactionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The nine slots are indexed as in the static block's includes and id map, plus the tagged
        // root, frame and buttons.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.cancelButton.setTag(null);
        this.noDataLayout = (NoDataLayoutBinding) bindings[4];
        this.cardLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.recyclerView = (PullToRefreshRecyclerView) bindings[8];
        this.priceText = (TextView) bindings[6];
        this.contentText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit in this binding; bit 2 is kept for the listener.
            this.dirtyFlags = 4;
        }
        // Invalidating the included binding too means the no-data view is redrawn in the same full
        // rebind.
        this.noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if the included layout still has work, even when this binding has
        // none.
        return this.noDataLayout.hasPendingBindings();
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // The listener flag is bit 2 in this binding.
            this.dirtyFlags |= 2;
        }
        // 12 is the id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping under the lock keeps a flag raised during this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener ClickListener = this.mClickListener;
        // Both halves test the same mask 6, so the condition holds when bit 2 or bit 4 is pending.
        // For example, flags of 4 after construction set a null listener on both buttons.
        if ((((dirtyFlags & 6) != 0 ? 1 : 0) | ((dirtyFlags & 6) != 0 ? 1 : 0)) != 0) {
            this.confirmButton.setOnClickListener(ClickListener);
            this.cancelButton.setOnClickListener(ClickListener);
        }
        // Runs after this binding's own work, so the included no-data view is refreshed in the
        // same pass.
        this.noDataLayout.executePendingBindings();
    }

    public static ActivityTransactionHistoryBinding bind(View view, DataBindingComponent component) {
        // Any other root tag, including null, throws instead of binding.
        if ("layout/activity_transaction_history_0".equals(view.getTag())) {
            return new ActivityTransactionHistoryBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slot 0 is the root and slot 1 the frame that holds the include, whose binding goes to
        // slot 4. Slots 5 to 8 are views located by id.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(1, new String[]{"layout_no_data"}, new int[]{4}, new int[]{R.layout.layout_no_data});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_card, 5);
        viewIdMap.put(R.id.tv_price, 6);
        viewIdMap.put(R.id.tv_text, 7);
        viewIdMap.put(R.id.recycler_view, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                // A value that is not a click listener throws ClassCastException here.
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes reach the views only through the setter or
        // invalidateAll.
        return false;
    }
}
