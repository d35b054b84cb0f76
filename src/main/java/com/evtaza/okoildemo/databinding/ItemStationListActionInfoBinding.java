package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.station.entity.StationEntity;

/**
 * Binding for one action info row. Bit 0x1 is the action info and 0x2 the initial pass.
 */
public class ItemStationListActionInfoBinding extends android.a.j {

    private static final android.a.j.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private StationEntity.ActivityInfo mActionInfo;
    private final LinearLayout rootLayout;
    private final TextView tvActionName;
    private final TextView tvActionDesc;

    public ItemStationListActionInfoBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 views and no id-only views, so every slot is a bound view whose tag is cleared.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvActionName = (TextView) bindings[1];
        this.tvActionName.setTag(null);
        this.tvActionDesc = (TextView) bindings[2];
        this.tvActionDesc.setTag(null);
        a(root);
        initDirtyFlags();
    }

    public static ItemStationListActionInfoBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_station_list_action_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStationListActionInfoBinding(bindingComponent, view);
    }

    public void initDirtyFlags() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask in b(), so the first pass sets both texts.
            mDirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setActionInfo(StationEntity.ActivityInfo ActionInfo) {
        // Written before the dirty bit is set, so a b() that sees the bit reads this value.
        this.mActionInfo = ActionInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(4);
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and zeroed under the lock so a later setter marks a new pass rather than being
            // lost.
            mDirtyFlags = 0;
        }
        String actionInfoDescString = null;
        String actionInfoNameString = null;
        final StationEntity.ActivityInfo actionInfo = mActionInfo;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null action info both views are passed null.
            if (actionInfo != null) {
                // read actionInfo.name
                actionInfoNameString = actionInfo.getName();
                // read actionInfo.desc
                actionInfoDescString = actionInfo.getDesc();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.a.a.c_2.a(this.tvActionName, actionInfoNameString);
            android.a.a.c_2.a(this.tvActionDesc, actionInfoDescString);
        }
    }

}
