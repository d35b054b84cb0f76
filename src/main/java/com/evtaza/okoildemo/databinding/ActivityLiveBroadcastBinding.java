/*
 * Binds the live broadcast layout: seven clickable views share one click listener, and a Boolean
 * shows or hides a bottom bar. The header image and the NoScrollViewPager are exposed to the
 * caller. Each setter stores a value, sets a dirty bit and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock, then applies only the changed parts: 0x1 is
 * visibility, 0x2 the listener, and 0x4, set by invalidateAll, refreshes everything.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.view.NoScrollViewPager;

public class ActivityLiveBroadcastBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the header image and the pager are found by id; all other views come from tags in
        // slots 0 to 8.
        sViewsWithIds.put(R.id.iv_header, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }
    // views
    public final Button btnBack;
    public final ImageView ivTab1;
    public final ImageView ivHeader;
    public final ImageView ivTab2;
    public final ImageView ivTab3;
    public final ImageView ivTab4;
    public final TextView tvTab1;
    public final TextView tvTab2;
    public final NoScrollViewPager viewPager;
    // variables
    private Boolean visible;
    private View.OnClickListener clickListener;

    private final FrameLayout flContainer;
    private final LinearLayout layoutBottom;
    // runtime
    private long dirtyFlags = -1;

    public ActivityLiveBroadcastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the container root at 0, tab images and texts at 1 to 5 and 8, the bottom
        // bar at 6, the back button at 7, and the id views at 9 and 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnBack = (Button) bindings[7];
        this.btnBack.setTag(null);
        this.ivTab1 = (ImageView) bindings[1];
        this.ivTab1.setTag(null);
        this.ivHeader = (ImageView) bindings[9];
        this.ivTab2 = (ImageView) bindings[2];
        this.ivTab2.setTag(null);
        this.ivTab3 = (ImageView) bindings[8];
        this.ivTab3.setTag(null);
        this.ivTab4 = (ImageView) bindings[3];
        this.ivTab4.setTag(null);
        this.flContainer = (FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[6];
        this.layoutBottom.setTag(null);
        this.tvTab1 = (TextView) bindings[4];
        this.tvTab1.setTag(null);
        this.tvTab2 = (TextView) bindings[5];
        this.tvTab2.setTag(null);
        this.viewPager = (NoScrollViewPager) bindings[10];
        setRootTag(root);
        this.invalidateAll();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visible = this.visible;
        int visibleInt0 = 0;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x5 matches a visibility change or a full pass.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            // true maps to VISIBLE and false to GONE, so a hidden bar also gives up its space in
            // the layout.
            visibleInt0 = (visible) ?
                        android.view.View.VISIBLE
                        : android.view.View.GONE;
        }
        // Mask 0x6 matches a listener change or a full pass; one listener goes on all seven views,
        // and it receives the clicked view as its argument. For example, after only
        // setClickListener the flags are 0x2: listeners are set and the bottom bar's visibility is
        // not touched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnBack.setOnClickListener(clickListener);
            this.ivTab1.setOnClickListener(clickListener);
            this.ivTab2.setOnClickListener(clickListener);
            this.ivTab3.setOnClickListener(clickListener);
            this.ivTab4.setOnClickListener(clickListener);
            this.tvTab1.setOnClickListener(clickListener);
            this.tvTab2.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutBottom.setVisibility(visibleInt0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Id 8 is the one setVariable routes here; bit 0x1 limits the next pass to the bottom bar.
     */
    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public static ActivityLiveBroadcastBinding bind(View view,
            DataBindingComponent bindingComponent) {
        if (!"layout/activity_live_broadcast_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveBroadcastBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with the full-pass bit, so the first pass after construction
            // sets the visibility and all seven listeners at once.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 8 and 12 return false and change nothing; a value of the wrong type
        // throws ClassCastException.
        switch (variableId) {
            case 8:
                setVisible((Boolean) variable);
                return true;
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
