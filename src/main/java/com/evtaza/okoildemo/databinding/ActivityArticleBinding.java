/*
 * Binds an Article and a click listener to the article screen's views, filling the action button,
 * source text and title text. The web view and progress bar are only exposed as fields for callers
 * to drive. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits and rewrites only the views whose inputs
 * changed. Bit 0x1 marks the listener, 0x2 the item and 0x4 a full refresh from invalidateAll,
 * which the constructor calls so that the first pass writes every bound view.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.market_trends.entity.Article;

public class ActivityArticleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to array slots, here 4 for the web
     * view and 5 for the progress bar, so mapBindings can still hand them back.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button actionButton;
    public final ProgressBar progressBar;
    public final TextView sourceText;
    public final TextView titleText;
    public final WebView webView;
    private final LinearLayout layoutRoot;
    private View.OnClickListener mClickListener;
    private Article mItem;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x4
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public ActivityArticleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects six views into an array whose slots match the indices read below: slots 0 to 3
        // hold the views with bound values and slots 4 and 5 come from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionButton = (android.widget.Button) bindings[3];
        // Each bound view has its tag cleared once it has been placed in its field, leaving the
        // tag free for other use.
        this.actionButton.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.sourceText = (android.widget.TextView) bindings[2];
        this.sourceText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.webView = (android.webkit.WebView) bindings[4];
        // Ties this binding to the root view before invalidateAll, so the rebind it requests
        // belongs to a fully wired object.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityArticleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals the expected layout string; any other tag,
        // including null, throws with the tag that was found.
        if (!"layout/activity_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticleBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Bits are set under the same lock that executeBindings uses to snapshot and clear them,
        // so a change made during a pass is never wiped out.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 12 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setItem(Article Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 4 matches the case in setVariable that calls setItem.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter called while views are being
        // written marks a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNewsName = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        java.lang.String itemVerifyTime = null;
        java.lang.String itemUnlockText = null;

        com.evtaza.okoildemo.market_trends.entity.Article item = mItem;


        // Mask 0x6 covers a new item (0x2) or a full refresh (0x4); with a null item the three
        // strings stay null and the texts are set to null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (item != null) {
                    // read item.newsName
                    itemNewsName = item.getNewsName();
                    // read item.verifyTime
                    itemVerifyTime = item.getVerifyTime();
                    // read item.getUnlockText()
                    itemUnlockText = item.getUnlockText();
                }
        }
        // Example: after only setClickListener the snapshot is 0x1, so 0x1 & 0x5 rewires the
        // button while 0x1 & 0x6 is zero and the texts are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The button's label comes from getUnlockText, the source line from the verify time
            // and the title from the news name.
            TextViewBindingAdapter.setText(this.actionButton, itemUnlockText);
            TextViewBindingAdapter.setText(this.sourceText, itemVerifyTime);
            TextViewBindingAdapter.setText(this.titleText, itemNewsName);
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
            // Assigns rather than ORs, and because 0x4 lies in both masks the next pass rewrites
            // the listener and all three texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 12 and 4; any other id is refused with false and nothing is
        // stored.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setItem((Article) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }
}
