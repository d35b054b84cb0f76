/*
 * Binds the fragment_station layout: a root LinearLayout, a FrameLayout holding an included
 * layout_no_data binding, a pull-to-refresh recycler and two text views. Setters store a value,
 * set a dirty bit and request a rebind. executeBindings() takes and clears the bits, then writes
 * only the views whose mask matches. The included binding is invalidated, checked and executed
 * along with this one, so callers drive only the outer binding.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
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
 * Binding for layout fragment_station. Dirty bits as read in executeBindings(): 0x2 is title, 0x4 is the click
 * listener, and 0x8 forces both blocks.
 */
public class FragmentStationBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final PullToRefreshRecyclerView recyclerView;
    public final NoDataLayoutBinding noDataLayout;
    private final FrameLayout contentFrame;
    public final TextView titleText;
    public final TextView subtitleText;
    private View.OnClickListener clickListener;
    private String title;

    public FragmentStationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 4 is the include inside slot 3's FrameLayout, slot 5 is recycler_view from
        // sViewsWithIds, and slots 0 to 2 are tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.noDataLayout = (NoDataLayoutBinding)bindings[4];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout)bindings[3];
        this.contentFrame.setTag(null);
        this.recyclerView = (PullToRefreshRecyclerView)bindings[5];
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView)bindings[1];
        this.subtitleText.setTag(null);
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
        // Pending work in the included layout also counts, even when this binding's own bits are
        // zero.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies in both masks 0xc and 0xa, so the next pass rewrites the listeners and
                // the text.
                dirtyFlags = 0x8L;
        }
        noDataLayout.invalidateAll();
         requestRebind();
    }

    public static FragmentStationBinding bind(View view, DataBindingComponent component) {
        // Any other tag, or no tag at all, raises a RuntimeException instead of binding.
        if (!"layout/fragment_station_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStationBinding(component, view);}

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
                // Example: setTitle("A") on a clean binding leaves flags at 0x2. Since 0x2 & 0xc
                // is 0 and 0x2 & 0xa is 0x2, only subtitleText is rewritten.
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0xc) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa) != 0) {
            // The title lands in subtitleText; titleText only gets the listener.
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        noDataLayout.executePendingBindings();
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, new String[] {"layout_no_data"},
                        new int[] {4},
                        new int[] {R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12 and 17 match the setters' notifyPropertyChanged ids; other ids return false.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 17:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
