/*
 * Binds one activity-info row. setActionInfo stores a StationEntity.ActivityInfo, sets bit 0x1 and
 * requests a rebind. executeBindings() then copies and clears the flags and writes the activity
 * name and time into two text views. The constructor maps the three views, clears their tags and
 * calls invalidateAll(), so the first pass runs with bit 0x2.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.station.entity.StationEntity;

public class ItemStationListActionInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private StationEntity.ActivityInfo mActionInfo;
    private final LinearLayout rootLayout;
    private final TextView tvActionName;
    private final TextView tvActionDesc;

    public ItemStationListActionInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots hold the root and the two text views; no view is located by id alone, since
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvActionName = (TextView) bindings[1];
        this.tvActionName.setTag(null);
        this.tvActionDesc = (TextView) bindings[2];
        this.tvActionDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root tagged for this layout; any other tag throws a RuntimeException that
     * includes the tag found.
     */
    public static ItemStationListActionInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_station_list_action_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStationListActionInfoBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask in executeBindings(), so the first pass sets both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports any bit still pending since the last executeBindings() cleared the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setActionInfo(StationEntity.ActivityInfo ActionInfo) {
        // Written before the dirty bit is set, so a executeBindings() that sees the bit reads this value.
        this.mActionInfo = ActionInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * With a null actionInfo, both strings stay null and both texts are cleared. For example,
     * setActionInfo(null) leaves flags 0x1, which meets mask 0x3, so the name and description are
     * both set to null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String actionInfoDescString = null;
        String actionInfoNameString = null;
        final StationEntity.ActivityInfo actionInfo = mActionInfo;

        if ((dirtyFlags & 0x3L) != 0) {
            if (actionInfo != null) {
                // read actionInfo.activityName
                actionInfoNameString = actionInfo.getActivityName();
                // read actionInfo.activityTime
                actionInfoDescString = actionInfo.getActivityTime();

            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvActionName, actionInfoNameString);
            TextViewBindingAdapter.setText(this.tvActionDesc, actionInfoDescString);
        }
    }

    /**
     * Only id 4 is recognised; any other id returns false without touching the binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setActionInfo((StationEntity.ActivityInfo) variable);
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
