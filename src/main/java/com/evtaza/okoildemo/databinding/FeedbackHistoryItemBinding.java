/*
 * Binds a feedback-history row from a FeedbackHistoryEntity plus one click listener. Two texts
 * show the advice and feedback contents, the action layout is shown only when the item has an
 * image, and the left text is shown only when the item is approved. The three icons share the one
 * listener. Bits 0x1 (listener), 0x2 (item) and 0x4 (full refresh from invalidateAll) drive which
 * views executeBindings rewrites.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.mine.entity.FeedbackHistoryEntity;

public class FeedbackHistoryItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all eight views must carry binding tags to be found.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    private final LinearLayout layoutRoot;
    private final TextView titleText;
    private final LinearLayout layoutActions;
    private final TextView leftText;
    private final TextView rightText;
    private View.OnClickListener mClickListener;
    private FeedbackHistoryEntity mItem;
    /**
     * Starts fully set and is replaced with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FeedbackHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root in 0, title in 1, action layout in 2, the three icons in 3 to 5
        // and the two texts in 6 and 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The icons are public so callers can load images into them; this class only attaches the
        // click listener to them.
        this.iconFirst = (android.widget.ImageView) bindings[3];
        this.iconFirst.setTag(null);
        this.iconSecond = (android.widget.ImageView) bindings[4];
        this.iconSecond.setTag(null);
        this.iconThird = (android.widget.ImageView) bindings[5];
        this.iconThird.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.layoutActions = (android.widget.LinearLayout) bindings[2];
        this.layoutActions.setTag(null);
        this.leftText = (android.widget.TextView) bindings[6];
        this.leftText.setTag(null);
        this.rightText = (android.widget.TextView) bindings[7];
        this.rightText.setTag(null);
        setRootTag(root);
        // Runs last, after every view is wired, so the first pass finds no null fields.
        invalidateAll();
    }

    public static FeedbackHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is exactly this layout's tag string, reporting the found
        // tag.
        if (!"layout/item_feedback_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackHistoryItemBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Listener bit 0x1 is read only through mask 0x5, so a listener change never touches
            // the texts or visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setItem(FeedbackHistoryEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            // Item bit 0x2 is read through mask 0x6, which drives both texts and both
            // visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the shared flags inside the lock keeps bits that a setter sets during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This visibility and the one below start at 0 and keep that value when the item branch is
        // skipped; they are applied only when that branch also runs.
        int itemHasImageViewVISIBLEViewGONE = 0;
        java.lang.String itemFeedbackContent = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        java.lang.String itemAdviceContent = null;
        com.evtaza.okoildemo.mine.entity.FeedbackHistoryEntity item = mItem;

        boolean itemHasImage = false;
        boolean itemIsApproved = false;
        int itemAdviceContentVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item both booleans stay false, so the action layout and the left text
            // become GONE and both texts are set to null.
            if (item != null) {
                // read item.hasImage
                itemHasImage = item.hasImage();
                // read item.feedbackContent
                itemFeedbackContent = item.getFeedbackContent();
                // read item.isApproved
                itemIsApproved = item.isApproved();
                // read item.adviceContent
                itemAdviceContent = item.getAdviceContent();
            }


            if ((dirtyFlags & 0x6L) != 0) {
                if (itemHasImage) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemIsApproved) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read item.hasImage ? View.VISIBLE : View.GONE
            itemHasImageViewVISIBLEViewGONE = ((itemHasImage) ? (View.VISIBLE) : (View.GONE));
            // read item.isApproved ? View.VISIBLE : View.GONE
            itemAdviceContentVISIBLEViewGONE = ((itemIsApproved) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x5 covers a new listener or a full refresh; one listener object is set on all
        // three icons, so it must tell them apart by the view it receives.
        if ((dirtyFlags & 0x5L) != 0) {

            this.iconFirst.setOnClickListener(clickListener);
            this.iconSecond.setOnClickListener(clickListener);
            this.iconThird.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // titleText shows the advice content and rightText the feedback content.
            TextViewBindingAdapter.setText(this.titleText, itemAdviceContent);
            this.layoutActions.setVisibility(itemHasImageViewVISIBLEViewGONE);
            // The left text's visibility follows the approved flag even though the local variable
            // is named after the advice content.
            this.leftText.setVisibility(itemAdviceContentVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.rightText, itemFeedbackContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Because 0x4 is in both masks, a full refresh reapplies the listener, texts and
            // visibilities.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts ids 12 and 4 only, casting to the listener or the entity; any other id returns
        // false.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setItem((FeedbackHistoryEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity is not observed, so changes to it reach the views only through setItem or
        // invalidateAll.
        return false;
    }
}
