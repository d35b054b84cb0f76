/*
 * Binds the fragment_transfer layout: a root LinearLayout, a FrameLayout holding an included
 * layout_no_data binding, a pull-to-refresh recycler and three text views that share one click
 * listener. setClickListener() marks bit 0x2 and requests a rebind. executeBindings() takes and
 * clears the flags, applies the listener when 0x2 or 0x4 is set, and then runs the included
 * binding's pending work.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.evtaza.okoildemo.R;

/**
 * Binding for layout fragment_transfer. Dirty bits as read in executeBindings(): 0x2 is the click listener and
 * 0x4 forces a full pass.
 */
public class FragmentTransferBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the view counts as dirty until the first executeBindings().
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final PullToRefreshRecyclerView recyclerView;
    public final NoDataLayoutBinding noDataLayout;
    private final FrameLayout contentFrame;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    private View.OnClickListener clickListener;

    public FragmentTransferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots: 0 to 4 are tagged views, the include inside slot 4's FrameLayout is stored
        // at 5, and recycler_view from sViewsWithIds is at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.noDataLayout = (NoDataLayoutBinding)bindings[5];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout)bindings[4];
        this.contentFrame.setTag(null);
        this.recyclerView = (PullToRefreshRecyclerView)bindings[6];
        this.titleText = (TextView)bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView)bindings[2];
        this.subtitleText.setTag(null);
        this.footerText = (TextView)bindings[1];
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also keeps this binding reported as dirty.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is inside the 0x6 mask, so a full pass reassigns the listener; the included
                // layout is invalidated at the same time.
                dirtyFlags = 0x4L;
        }
        noDataLayout.invalidateAll();
         requestRebind();
    }

    public static FragmentTransferBinding bind(View view, DataBindingComponent component) {
        if (!"layout/fragment_transfer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTransferBinding(component, view);}

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
                // Example: after only this setter, flags are 0x2, and 0x2 & 0x6 is nonzero, so all
                // three text views get the new listener, even when it is null.
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps bits set by a setter mid-pass for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x6) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
            this.footerText.setOnClickListener(clickListener);
        }
        // The included layout is brought up to date after this binding's own views.
        noDataLayout.executePendingBindings();
    }
    static {
        // The 7 matches the slot count passed to mapBindings() in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4, new String[] {"layout_no_data"},
                        new int[] {5},
                        new int[] {R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is accepted; any other id returns false.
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
