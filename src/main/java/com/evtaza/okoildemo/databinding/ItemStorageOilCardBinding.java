/*
 * Binds a storage oil card section to a card name and a show-recycler flag. Each setter ORs its
 * bit into mDirtyFlags and requests a rebind. executeBindings() then takes and clears the flags
 * and updates only the title text or the divider visibility, depending on which bits were set. The
 * RecyclerView is mapped by id and exposed to callers, but no value is bound to it here.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class ItemStorageOilCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // recycler_view sits in slot 3. It is found by id, keeps its tag and receives no bound
        // value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    private long mDirtyFlags = -1L;
    private String mCardName;
    private Boolean mShowRecycler;
    private final LinearLayout rootLayout;
    private final TextView tvCardTitle;
    private final View dividerView;
    public final RecyclerView recyclerView;

    public ItemStorageOilCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCardTitle = (TextView) bindings[1];
        this.tvCardTitle.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemStorageOilCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_storage_oil_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStorageOilCardBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks tested in executeBindings() (0x5 and 0x6), so the first pass sets the title
            // and the divider.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x2, which only mask 0x6 tests. The flag therefore drives the divider's visibility
     * and not the RecyclerView's.
     */
    public void setShowRecycler(Boolean ShowRecycler) {
        this.mShowRecycler = ShowRecycler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1, which only mask 0x5 tests, so a new name touches the title alone.
     */
    public void setCardName(String CardName) {
        this.mCardName = CardName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String cardName = mCardName;
        final Boolean showRecycler = mShowRecycler;
        int dividerViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (showRecycler) {
                    // Neither 0x8 nor 0x10 is tested later in executeBindings().
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // For example, showRecycler true gives VISIBLE and false gives GONE. The divider keeps the
        // value 0, which is View.VISIBLE, when the 0x6 mask misses.
        if ((dirtyFlags & 0x6L) != 0) {
            if (showRecycler != null) {
                // read showRecycler ? View.VISIBLE : View.GONE
                dividerViewVISIBLEViewGONE = showRecycler ? View.VISIBLE : View.GONE;
            }
        }
        // A lone setShowRecycler leaves flags 0x2, which misses 0x5, so the title is not
        // rewritten. A null card name clears it.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvCardTitle, cardName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.dividerView.setVisibility(dividerViewVISIBLEViewGONE);
        }
    }

    /**
     * Ids 19 and 3 route to the two setters; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 19:
                setShowRecycler((Boolean) variable);
                return true;
            case 3:
                setCardName((String) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are registered, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
