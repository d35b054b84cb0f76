package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.live.course.model.CourseList.CourseListInfo;

/**
 * Binds layout item_coures to a CourseListInfo and a click listener. Dirty bits are 0x1 for the
 * click listener, 0x2 for item, and 0x4 for the full rebind set by markDirty.
 */
public class ItemCouresBinding extends android.a.j {

    private static final android.a.j.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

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

    private long mDirtyFlags = -1L;

    static {
        // iv_station takes slot 6, the last of 7. Slots 0 to 5 hold the bound views.
        sViewsWithIds.put(R.id.iv_station, 6);
    }

    public ItemCouresBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 7, sIncludes, sViewsWithIds);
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

        a(root);
        markDirty();
    }

    public static ItemCouresBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_coures_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouresBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(12);
        super.f();
    }

    public void setItem(CourseListInfo item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(4);
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.evtaza.okoildemo.live.course.model.CourseList.CourseListInfo item = mItem;
        java.lang.String itemExpertSummary = null;
        java.lang.String itemLiveTitle = null;
        java.lang.String itemLiveStatuTitle = null;
        java.lang.String itemLiveStartTimeFormat = null;

        // 0x6 is the item bit or the full rebind. A null item sends null to all four text views.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemExpertSummary = item.getExpertSummary();
                    itemLiveTitle = item.getLiveTitle();
                    itemLiveStatuTitle = item.getLiveStatuTitle();
                    itemLiveStartTimeFormat = item.getLiveStartTimeFormat();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.a.a.c_2.a(this.tvName, itemLiveTitle);
            android.a.a.c_2.a(this.tvDesc, itemExpertSummary);
            android.a.a.c_2.a(this.tvAddress, itemLiveStartTimeFormat);
            android.a.a.c_2.a(this.tvStatus, itemLiveStatuTitle);
        }
        // 0x5 is the listener bit or the full rebind. The same listener goes on both llRoot and
        // flStation.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llRoot.setOnClickListener(clickListener);
            this.flStation.setOnClickListener(clickListener);
        }
    }


    @Override
    public boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are dropped, but 0x4 satisfies both
            // the 0x6 and 0x5 tests.
            mDirtyFlags = 0x4L;
        }
        f();
    }
}
