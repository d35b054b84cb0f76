/*
 * Binds one voice-message row: the voice-length text goes into tvVoiceText and a click listener
 * goes onto llContent. Each setter ORs in its dirty bit under the lock and requests a rebind.
 * executeBindings takes and clears the bits and updates only the parts those bits cover. The
 * constructor ends with invalidateAll, so the first pass fills in both parts even if no setter has
 * run.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.live.entity.LiveMessageEntity;

/**
 * Binds layout item_class_voice. Dirty bits are 0x1 for the click listener, 0x2 for data, and 0x4
 * for the full rebind set by invalidateAll.
 */
public class ItemClassVoiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView animationVoice;
    public final LinearLayout llContent;
    public final RelativeLayout rlRoot;
    private final TextView tvVoiceText;
    public final TextView tvUnread;
    // variables
    private View.OnClickListener mClickListener;
    private LiveMessageEntity mItem;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 3 and 4 are reached only by id. Slots 0 to 2 have binding expressions, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.animation_voice, 3);
        sViewsWithIds.put(R.id.tv_unread, 4);
    }

    public ItemClassVoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 5 covers slots 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.animationVoice = (ImageView) bindings[3];
        this.tvVoiceText = (TextView) bindings[2];
        this.tvVoiceText.setTag(null);
        this.llContent = (LinearLayout) bindings[1];
        this.llContent.setTag(null);
        this.tvUnread = (TextView) bindings[4];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static ItemClassVoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or a view with no tag, throws here instead of being bound.
        if (!"layout/item_class_voice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassVoiceBinding(bindingComponent, view);
    }

    /**
     * Bit 0x1 feeds mask 0x5, so only llContent's listener is reset on the next pass. 12 is the id
     * that setVariable maps to this setter.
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
     * The value is stored in mItem under bit 0x2, which executeBindings() tests through the mask 0x6.
     */
    public void setData(LiveMessageEntity item) {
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
        // The bits are copied and zeroed in one locked step. A setter that runs after this point
        // therefore keeps its bit for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These fields are read after the snapshot. A value set just after the snapshot is bound
        // now and bound again on the pass that its own bit triggers.
        android.view.View.OnClickListener clickListener = mClickListener;
        com.evtaza.okoildemo.live.entity.LiveMessageEntity item = mItem;
        java.lang.String itemDescription = null;

        // 0x6 is the data bit or the full rebind. tvVoiceText shows the voice length, e.g. 15".
        // A null item writes null to tvVoiceText.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemDescription = item.getVoiceLengthText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvVoiceText, itemDescription);
        }
        // For example, after invalidateAll the flags are 0x4, which matches both 0x6 and 0x5, so
        // the text and the listener are both written. A later setClickListener on its own leaves
        // 0x1, which skips the text.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llContent.setOnClickListener(clickListener);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Overwrites any pending bits with 0x4. Every mask in executeBindings includes 0x4, so nothing
     * pending is skipped.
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
                setData((LiveMessageEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
