/*
 * Gives typed access to the web-page screen's root layout, web view and progress bar. No variables
 * are bound, so each binding pass only clears the dirty bits.
 */
package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.evtaza.okoildemo.R;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class WebViewBinding extends ViewDataBinding {

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public final ProgressBar progressBar;

    public final WebView webView;

    private final LinearLayout llRoot;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Fills three slots. The root comes from its tag at slot 0, and the web view and progress
        // bar come by id at slots 1 and 2, as the static table lists.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.llRoot = (LinearLayout) bindings[0];

        // Only the root loses its binding tag, because the other two views are found by id.
        this.llRoot.setTag(null);

        this.progressBar = (ProgressBar) bindings[2];

        this.webView = (WebView) bindings[1];

        setRootTag(root);

        invalidateAll();

    }

    public static WebViewBinding bind(View root, DataBindingComponent bindingComponent) {

        // A root with any other tag, or none, throws before a binding is built.
        if (!"layout/activity_web_view_0".equals(root.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new WebViewBinding(bindingComponent, root);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Clearing under the lock is what makes hasPendingBindings return false after a pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
            // The single bit keeps hasPendingBindings true until the scheduled pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
