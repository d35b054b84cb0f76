/*
 * Binds a small layout whose only expression attaches a click listener to tvAction. The
 * constructor maps four views and queues a first pass. setClickHandler sets dirty bit 1 and
 * invalidateAll sets bit 2. executeBindings reattaches the listener whenever either bit is pending
 * (mask 3).
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class StorageOilCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView tvAction;
    public final TextView tvTitle;
    private View.OnClickListener clickHandler;
    /**
     * The initial -1 is replaced by 2 in the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public StorageOilCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 4 slots: slots 0 and 1 are tagged views, and slots 2 and 3 are found by id through
        // sViewsWithIds.
        Object[] os = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)os[0];
        this.rootLayout.setTag((Object)null);
        this.recyclerView = (RecyclerView)os[3];
        this.tvAction = (TextView)os[1];
        this.tvAction.setTag((Object)null);
        this.tvTitle = (TextView)os[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static StorageOilCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if("layout/activity_storage_oil_card_0".equals(view.getTag())) {
            return new StorageOilCardBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The snapshot and the reset are atomic, so a listener set during this pass is still
        // applied on the next one.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener listener = this.clickHandler;
        // Mask 3 covers both a new listener and a full invalidation; a null handler is attached as
        // null.
        if ((3 & flags) != 0) {
            this.tvAction.setOnClickListener(listener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With only one variable, bit 2 rather than 4 stands for a full invalidation.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        // Uses the same variable id that setVariable dispatches to this setter.
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickHandler((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
