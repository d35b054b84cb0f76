/*
 * Binds the course-details layout, which has no bindable variables. The constructor locates eleven
 * views once and exposes them as fields for the owning code to drive directly: a title bar, a
 * WebView, a progress bar, a button row and a share area. The dirty-flag bookkeeping still runs,
 * but executeBindings only clears the flags because there is nothing to write to the views.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class ActivityCouresDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
        // Slots 1 to 10 are found by id. Slot 0, the root, is found by its layout tag, and it is
        // the only view whose tag is cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_action_bar_back, 2);
        sViewsWithIds.put(R.id.tv_action_bar_title, 3);
        sViewsWithIds.put(R.id.tv_action_bar_right, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.ll_button, 7);
        sViewsWithIds.put(R.id.btn_comm, 8);
        sViewsWithIds.put(R.id.rl_share, 9);
        sViewsWithIds.put(R.id.img, 10);
    }
    public final Button commButton;
    public final ImageView image;
    public final LinearLayout buttonLayout;
    private final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout shareLayout;
    public final LinearLayout titleLayout;
    public final TextView backText;
    public final ImageButton rightButton;
    public final TextView titleText;
    public final WebView webView;
    /**
     * Only bit 0x1 is ever set, by invalidateAll; the initial -1 is replaced in the constructor.
     */
    private long dirtyFlags = -1L;
    
    public ActivityCouresDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots; each cast below must match the view type at that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.commButton = ((Button) bindings[8]);
        this.image = ((ImageView) bindings[10]);
        this.buttonLayout = ((LinearLayout) bindings[7]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.progressBar = ((ProgressBar) bindings[6]);
        this.shareLayout = ((RelativeLayout) bindings[9]);
        this.titleLayout = ((LinearLayout) bindings[1]);
        this.backText = ((TextView) bindings[2]);
        this.rightButton = ((ImageButton) bindings[4]);
        this.titleText = ((TextView) bindings[3]);
        this.webView = ((WebView) bindings[5]);
        this.setRootTag(root);
        invalidateAll();
    }
    
    public static ActivityCouresDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws rather than mapping the wrong layout.
        if (!"layout/activity_coures_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouresDetailsBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound here, so this only resets the flags, and hasPendingBindings returns
        // false afterwards.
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
                // Makes hasPendingBindings report true until the next executeBindings runs.
                this.dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There is no variable, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the constructor passes 0.
        return false;
    }
}
