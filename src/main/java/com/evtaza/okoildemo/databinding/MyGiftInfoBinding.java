/*
 * Binds the gift-info screen, including a nested no-data layout. setClickListener stores a
 * listener and sets bit 2, and executeBindings attaches that listener to the button and the action
 * text. Every pass also runs the included NoDataLayoutBinding, and hasPendingBindings and
 * invalidateAll reach into it as well, so the parent and child are flushed and invalidated
 * together.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class MyGiftInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. The view in slot 2 (frameBottom) includes layout_no_data, and that layout's
        // binding object is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2,
                new String[]{"layout_no_data"},
                new int[]{4},
                new int[]{R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        // The recycler has an id but no expression, so it is found by id into slot 5.
        sViewsWithIds.put(R.id.recycle_gift, 5);
    }

    public final Button button;
    public final NoDataLayoutBinding includedNoData;
    public final RecyclerView recyclerGift;
    public final TextView textAction;
    // views
    private final FrameLayout frameTop;
    private final FrameLayout frameBottom;
    // variables
    private View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public MyGiftInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[3];
        this.button.setTag(null);
        // Slot 4 holds the child binding, not a view, so it gets no tag reset.
        this.includedNoData = (NoDataLayoutBinding) bindings[4];
        this.frameTop = (FrameLayout) bindings[0];
        this.frameTop.setTag(null);
        this.frameBottom = (FrameLayout) bindings[2];
        this.frameBottom.setTag(null);
        this.recyclerGift = (RecyclerView) bindings[5];
        this.textAction = (TextView) bindings[1];
        this.textAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MyGiftInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, including a null tag.
        if (!"layout/activity_my_gift_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyGiftInfoBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 marks the listener as changed, and 14 is the same id that setVariable routes
            // to this setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // 0x6 covers the listener bit 2 and the full-rebind bit 4, so either a new listener or
        // invalidateAll reattaches it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(clickListener);
            this.textAction.setOnClickListener(clickListener);
        }
        // Runs on every pass, even when no parent bit is set, so the included layout's pending
        // work is flushed together with the parent's.
        this.includedNoData.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent also reports pending work while the included layout has some.
        if (includedNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full rebind covers both layouts.
        includedNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14:
                // Only id 14 is accepted, and any other id returns false with nothing changed. A
                // value that is not an OnClickListener makes the cast throw ClassCastException.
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
