/*
 * Binds a small layout made of a RelativeLayout root and a WebView, with no variables. It locates
 * the WebView once and exposes it to the owning code, and its executeBindings does nothing but
 * clear the dirty flag.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.evtaza.okoildemo.R;

public class ViewMarketChartBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
        sViewsWithIds = new SparseIntArray();
        // The WebView is found by id into slot 1; the root in slot 0 comes from its layout tag.
        sViewsWithIds.put(R.id.web_view, 1);
    }
    private final RelativeLayout rootLayout;
    public final WebView webView;
    private long dirtyFlags = -1L;
    
    public ViewMarketChartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.webView = ((WebView) bindings[1]);
        this.setRootTag(root);
        invalidateAll();
    }
    
    public static ViewMarketChartBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only this layout's root; a null or foreign tag throws.
        if (!"layout/view_market_chart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMarketChartBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound, so this only clears the flag.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                // The flag is only read by hasPendingBindings.
                this.dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There is no variable, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
