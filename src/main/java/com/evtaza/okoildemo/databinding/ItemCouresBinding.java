/*
 * Fills one course row from a CourseListInfo: the title, expert profile, start time and status
 * text. It also puts one click listener on both the inner row and the outer frame. Each setter
 * sets a dirty bit under the lock and requests a rebind. executeBindings snapshots and clears the
 * bits. It reads the item's strings only when bit 0x2 or the full-rebind bit 0x4 is set, and it
 * reapplies the listener only when 0x1 or 0x4 is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.live.course.model.CourseListEntity.CourseListInfo;

/**
 * Binds layout item_coures to a CourseListInfo and a click listener. Dirty bits are 0x1 for the
 * click listener, 0x2 for item, and 0x4 for the full rebind set by invalidateAll.
 */
public class ItemCouresBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Exposed to callers, but executeBindings never writes to it.
     */
    public final ImageView ivStation;
    public final LinearLayout llRoot;
    private final FrameLayout flStation;
    private final TextView tvAddress;
    private final TextView tvName;
    private final TextView tvDesc;
    public final TextView tvStatus;
    // variables
    private View.OnClickListener mClickListener;
    private CourseListInfo mItem;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only ivStation is reached by id. Slots 0 to 5 have binding expressions, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.iv_station, 6);
    }

    public ItemCouresBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 7 covers slots 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivStation = (ImageView) bindings[6];
        this.llRoot = (LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        this.flStation = (FrameLayout) bindings[0];
        this.flStation.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvDesc = (TextView) bindings[3];
        this.tvDesc.setTag(null);
        this.tvAddress = (TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvStatus = (TextView) bindings[5];
        this.tvStatus.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static ItemCouresBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_coures_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouresBinding(bindingComponent, view);
    }

    /**
     * One listener handles both llRoot and flStation. onClick receives whichever view was tapped.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * 4 is this layout's id for item, the same id setVariable maps back to this setter.
     */
    public void setItem(CourseListInfo item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step, so a setter that runs during the pass
        // keeps its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.evtaza.okoildemo.live.course.model.CourseListEntity.CourseListInfo item = mItem;
        java.lang.String itemExpertSummary = null;
        java.lang.String itemLiveTitle = null;
        java.lang.String itemLiveStatuTitle = null;
        java.lang.String itemLiveStartTimeFormat = null;

        // A null item leaves all four strings null, and the block below writes them as null text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemExpertSummary = item.getExpertProfile();
                    itemLiveTitle = item.getLiveTitle();
                    itemLiveStatuTitle = item.getLiveStatuTitle();
                    itemLiveStartTimeFormat = item.getLiveStartTimeFormat();
                }
        }
        // For example, setItem alone sets 0x2, which matches 0x6 but not 0x5. The four texts
        // change and both listeners stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, itemLiveTitle);
            TextViewBindingAdapter.setText(this.tvDesc, itemExpertSummary);
            TextViewBindingAdapter.setText(this.tvAddress, itemLiveStartTimeFormat);
            TextViewBindingAdapter.setText(this.tvStatus, itemLiveStatuTitle);
        }
        // A null listener removes the listener from both views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llRoot.setOnClickListener(clickListener);
            this.flStation.setOnClickListener(clickListener);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Overwrites pending bits with 0x4. Both masks in executeBindings include 0x4, so nothing is
     * skipped.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setItem((CourseListInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
