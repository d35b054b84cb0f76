/*
 * Binds one task row: a title, a spanned description, an optional badge, and an action text that
 * also takes the click listener. Setters OR 0x1 (listener) or 0x2 (item) into dirtyFlags, and
 * invalidateAll sets 0x4. executeBindings snapshots and clears the flags, reads the item under
 * mask 0x6 and reapplies the listener under mask 0x5. The badge is shown only when hasRemark() is
 * true, but its text is set either way.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class MyTaskItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_data, 5);
        // ll_data and img_task_icon are found by id into slots 5 and 6. They are not tag-cleared
        // and are not touched by executeBindings.
        sViewsWithIds.put(R.id.img_task_icon, 6);
    }
    // views
    public final android.widget.ImageView iconTask;
    /**
     * Public, and the only view here that receives the click listener.
     */
    public final android.widget.TextView textAction;
    public final android.widget.LinearLayout layoutData;
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView textTitle;
    private final android.widget.TextView textDescription;
    private final android.widget.TextView textBadge;
    // variables
    private android.view.View.OnClickListener clickListener;
    private com.evtaza.okoildemo.integral_mall.MyTask.entity.MyTaskEntity item;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public MyTaskItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 the title, 2 the description, 3 the action text, 4 the
        // badge, and 5 and 6 the two views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.iconTask = (android.widget.ImageView) bindings[6];
        this.layoutData = (android.widget.LinearLayout) bindings[5];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[1];
        this.textTitle.setTag(null);
        this.textDescription = (android.widget.TextView) bindings[2];
        this.textDescription.setTag(null);
        this.textBadge = (android.widget.TextView) bindings[4];
        this.textBadge.setTag(null);
        this.textAction = (android.widget.TextView) bindings[3];
        this.textAction.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Resets the dirty flags to their initial state and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies outside both setter bits and inside both masks, so one call refreshes the
            // listener and all texts.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // OR keeps any item or full-rebind bit that is already pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setItem(com.evtaza.okoildemo.integral_mall.MyTask.entity.MyTaskEntity item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter racing with
            // this pass triggers another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults hold for a null item: hasRemark stays false, so the badge becomes GONE.
        boolean itemHasRemark = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String itemRemark = null;
        java.lang.String itemStatusText = null;
        int textBadgeAndroidVisibilityVISIBLEViewGONE = 0;
        java.lang.String itemMissionName = null;
        android.text.Spanned itemSendUcoinCnSpanned = null;
        com.evtaza.okoildemo.integral_mall.MyTask.entity.MyTaskEntity item = this.item;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null item skips every getter, and all four texts receive null.
                if (item != null) {
                    itemRemark = item.getRemark();
                    itemStatusText = item.getStatusText();
                    itemSendUcoinCnSpanned = item.getSendUcoinCnSpanned();
                    itemHasRemark = item.hasRemark();
                    itemMissionName = item.getMissionName();
                }
            // These ORs reach only the local copy, not the field.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemHasRemark) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: hasRemark() true gives VISIBLE; false, or a null item, gives GONE.
                textBadgeAndroidVisibilityVISIBLEViewGONE = ((itemHasRemark) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the action text is made clickable by this binding, and a null listener is
            // passed on as null.
            this.textAction.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.textTitle, itemMissionName);
            // The description receives a Spanned, which goes in as a CharSequence and keeps its
            // spans; the other texts get plain Strings.
            TextViewBindingAdapter.setText(this.textDescription, itemSendUcoinCnSpanned);
            // The remark is written even when the badge is hidden. Visibility follows hasRemark(),
            // not whether the remark is null or empty.
            TextViewBindingAdapter.setText(this.textBadge, itemRemark);
            this.textBadge.setVisibility(textBadgeAndroidVisibilityVISIBLEViewGONE);
            // textAction shows getStatusText() and also carries the listener set above.
            TextViewBindingAdapter.setText(this.textAction, itemStatusText);
        }
    }
    public static MyTaskItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared first, so an untagged view fails too, with null in the message.
        if (!"layout/item_my_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyTaskItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12 and 4 route to the setters, and anything else returns false. A wrong type throws
        // ClassCastException in the cast.
        switch (variableId) {
            case 12:
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 4:
                setItem((com.evtaza.okoildemo.integral_mall.MyTask.entity.MyTaskEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so false is returned.
        return false;
    }
}
