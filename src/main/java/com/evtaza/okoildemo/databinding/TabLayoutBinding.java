/*
 * Binds a tab layout that has no variables of its own but embeds the layout_no_data layout as a
 * nested NoDataLayoutBinding. The constructor maps nine views, including the nested binding, and
 * queues a first pass. executeBindings, hasPendingBindings and invalidateAll each pass through to
 * the nested binding, so the included layout is refreshed, checked and invalidated along with this
 * one.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.evtaza.okoildemo.R;

public class TabLayoutBinding extends ViewDataBinding {

    /**
     * Sized for 9 slots; the include it describes is registered in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nested binding for layout_no_data, created by mapBindings in slot 3.
     */
    public final NoDataLayoutBinding layoutNoData;
    public final CommonTabLayout tabLayout;
    public final ViewPager viewPager;
    public final View viewDivider;
    public final View viewTop;
    public final LinearLayout llData;
    public final FrameLayout flNoData;
    private final LinearLayout rootLayout;
    private final FrameLayout flContent;
    private long dirtyFlags = -1;

    public TabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // 9 slots: slots 0 to 2 are tagged views, slot 3 is the nested binding, and slots 4 to 8
        // are found by id.
        Object[] os = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.tabLayout = (CommonTabLayout)os[6];
        this.flNoData = (FrameLayout)os[1];
        this.flNoData.setTag((Object)null);
        this.layoutNoData = (NoDataLayoutBinding)os[3];
        this.llData = (LinearLayout)os[5];
        this.rootLayout = (LinearLayout)os[0];
        this.rootLayout.setTag((Object)null);
        this.flContent = (FrameLayout)os[2];
        this.flContent.setTag((Object)null);
        this.viewDivider = (View)os[7];
        this.viewPager = (ViewPager)os[8];
        this.viewTop = (View)os[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static TabLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if("layout/activity_tab_layout_0".equals(view.getTag())) {
            return new TabLayoutBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            // The local flags are not needed afterwards because this layout binds no values; only
            // the reset matters.
            this.dirtyFlags = 0;
        }

        // The nested binding runs on every pass, whatever the local flags, because it tracks its
        // own dirty state.
        this.layoutNoData.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the nested binding counts as pending here, so a caller waiting for this
        // binding to settle also waits for the included layout.
        return this.layoutNoData.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }

        // Invalidating the nested binding too means a full refresh of this layout never leaves
        // stale values in the included one.
        this.layoutNoData.invalidateAll();
        this.requestRebind();
    }

    static {
        // Declares that the view in slot 2 (flContent) contains one include of layout_no_data,
        // whose binding goes into slot 3.
        sIncludes.setIncludes(2, new String[]{"layout_no_data"}, new int[]{3}, new int[]{R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 4);
        sViewsWithIds.put(R.id.ll_data, 5);
        sViewsWithIds.put(R.id.common_tab_layout, 6);
        sViewsWithIds.put(R.id.v_divider, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
