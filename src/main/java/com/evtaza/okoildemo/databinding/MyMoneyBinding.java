/*
 * Binds the my-money screen, which contains a swipe-refresh list, a card area and an included
 * no-data layout. The only variable is a click listener: setClickListener stores it and sets bit
 * 2, and executeBindings attaches it to the button when bit 2 or the full-rebind bit 4 is set.
 * Each pass also runs the included NoDataLayoutBinding, and pending checks and invalidation reach
 * into that child too.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.manyit.mitbase.view.SwipeRefreshLayout;

public class MyMoneyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots. frameLayout in slot 1 includes layout_no_data, whose binding goes into slot
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"layout_no_data"},
                new int[]{3},
                new int[]{R.layout.layout_no_data});
        // Six views are located by id into slots 4 to 9. They have no binding tag and so are not
        // tag-cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.ll_card, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_text, 7);
        sViewsWithIds.put(R.id.data_fresh, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    public final Button button;
    public final SwipeRefreshLayout swipeRefresh;
    public final NoDataLayoutBinding includedNoData;
    public final LinearLayout llCard;
    public final RecyclerView recyclerView;
    public final TextView textContent;
    public final TextView textPrice;
    public final TextView textText;
    // views
    private final LinearLayout rootLayout;
    private final FrameLayout frameLayout;
    // variables
    private View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public MyMoneyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[8];
        // This slot is the included layout's binding object, not a view.
        this.includedNoData = (NoDataLayoutBinding) bindings[3];
        this.llCard = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.textContent = (TextView) bindings[4];
        this.textPrice = (TextView) bindings[6];
        this.textText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static MyMoneyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's, including null, throws.
        if (!"layout/activity_mymoney_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyMoneyBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 marks the listener as changed, and 14 matches the id that setVariable routes
            // here.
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

        // 0x6 combines the listener bit and the full-rebind bit. Only the button receives the
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        // Flushes the child on every pass, whether or not the parent had work.
        this.includedNoData.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child has pending work.
        if (includedNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so both layouts are redone on the next pass.
        includedNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14:
                // Any id other than 14 returns false, and a wrong value type makes the cast throw.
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
