/*
 * Binds a headline row from an ArticleDetail, a click listener and a nullable Boolean. The Boolean
 * controls the divider's visibility, the listener is set on the content block, and two texts show
 * the article's verify time and name. Bits 0x1 (visible), 0x2 (listener), 0x4 (item) and 0x8 (full
 * refresh) are tested through the masks 0x9, 0xa and 0xc. Each setter or a refresh touches only
 * its own views. The image frame and topic image are only located for callers to use.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.market_trends.entity.ArticleDetail;

public class HeadlineItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id map supplies slots 5 and 6 for the image frame and topic image, which have no bound
     * values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout flImage;
    public final ImageView ivTopic;
    private final FrameLayout flRoot;
    private final LinearLayout llContent;
    private final View divider;
    public final TextView titleText;
    public final TextView dateText;
    private View.OnClickListener mClickListener;
    private ArticleDetail mItem;
    /**
     * Boxed, so a null value is possible and is handled in executeBindings.
     */
    private Boolean visible;
    /**
     * Begins fully set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.fl_image, 5);
        sViewsWithIds.put(R.id.iv_topic, 6);
    }

    public HeadlineItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root 0, content 1, date text 2, title text 3, divider 4, plus the two
        // id-mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flImage = (android.widget.FrameLayout) bindings[5];
        this.ivTopic = (android.widget.ImageView) bindings[6];
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[1];
        this.llContent.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HeadlineItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag matches this row layout's tag string, reporting the found
        // tag.
        if (!"layout/item_headline_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadlineItemBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 is read only through mask 0xa, so a listener change touches just the content
            // block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setItem(ArticleDetail Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x4 is read through mask 0xc, which rewrites both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            // Bit 0x1 is read through mask 0x9, which updates only the divider.
            mDirtyFlags |= 0x1L;
        }
        // Id 20 is the same id that setVariable routes to setVisible.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The locked snapshot and reset keep a setter called during a pass from losing its
            // bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        java.lang.String itemVerifyTime = null;
        java.lang.String itemNewName = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        int visibleViewVISIBLEViewGONE = 0;
        com.evtaza.okoildemo.market_trends.entity.ArticleDetail item = mItem;


        if ((dirtyFlags & 0x9L) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                if (Boolean.TRUE.equals(visible)) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // When visible is null the value keeps its initial 0, which equals View.VISIBLE, so a
            // null Boolean shows the divider just as TRUE does; FALSE gives GONE.
            if (visible != null) {
                // read visible ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = ((visible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null item leaves both strings null and both texts are set to null.
            if (item != null) {
                // read item.verifyTime
                itemVerifyTime = item.getVerifyTime();
                // read item.newName
                itemNewName = item.getNewName();
            }
        }
        // Example: after only setClickListener the snapshot is 0x2, so 0x2 & 0xa is set while 0x9
        // and 0xc are clear, and only the listener is applied.
        if ((dirtyFlags & 0xaL) != 0) {

            this.llContent.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.divider.setVisibility(visibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // titleText receives the verify time and dateText the article name, the reverse of
            // what their names suggest.
            TextViewBindingAdapter.setText(this.titleText, itemVerifyTime);
            TextViewBindingAdapter.setText(this.dateText, itemNewName);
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
            // 0x8 lies in all three masks, so a full refresh reapplies the listener, divider
            // visibility and both texts.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles ids 12, 4 and 20 with casts to the listener, ArticleDetail and Boolean; any
        // other id returns false.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setItem((ArticleDetail) variable);
                return true;
            case 20:
                setVisible((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the three variables is observed, so only new setter calls or invalidateAll
        // update the row.
        return false;
    }
}
