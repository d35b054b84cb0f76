/*
 * Binds a card-holding screen that has a pull-to-refresh list and an empty-state text that
 * responds to one click listener. setClickListener, reached directly or through setVariable with
 * id 12, stores the listener and sets dirty bit 1. invalidateAll sets bit 2 for a full rebind.
 * executeBindings attaches the listener to the empty text when either bit is pending.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.evtaza.okoildemo.R;

//卡券持有 详情
public class ActivityTransferHoldCardBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private View.OnClickListener mClickListener;
    public final TextView emptyText;
    public final PullToRefreshRecyclerView recyclerView;
    private final LinearLayout rootLayout;
    /**
     * -1 until the constructor's invalidateAll sets bit 2.
     */
    private long dirtyFlags = -1;

    public ActivityTransferHoldCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root and 1 the empty text, both found by tag, and 2 the list, found
        // by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (PullToRefreshRecyclerView) bindings[2];
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags, since bit 2 alone already triggers the full rebind.
            this.dirtyFlags = 2;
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
        // 12 is the id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping under the lock keeps a flag raised during this pass for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener ClickListener = this.mClickListener;
        // Mask 3 covers the listener bit and the full-rebind bit. For example, after
        // setClickListener the flags are 1, and the new listener replaces the old one, even when
        // it is null.
        if ((dirtyFlags & 3) != 0) {
            this.emptyText.setOnClickListener(ClickListener);
        }
    }

    public static ActivityTransferHoldCardBinding bind(View view, DataBindingComponent component) {
        // Any other root tag, including null, throws rather than binding a wrong layout.
        if ("layout/activity_transfer_hold_card_0".equals(view.getTag())) {
            return new ActivityTransferHoldCardBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includedLayouts =  null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recycler_view, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        // Unknown ids return false so the caller can tell that this layout lacks the variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
