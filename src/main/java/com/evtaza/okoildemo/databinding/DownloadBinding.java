/*
 * Binds the download dialog layout: a root frame holding a confirm panel, a downloading panel with
 * an icon, a progress bar and a progress text, and cancel, retry and install texts. The only
 * variable is a click handler. setClickHandler stores it and raises bit 0x1, and executeBindings
 * puts the same listener on the three action texts. Showing or hiding the panels and updating the
 * progress are left to callers through the public fields.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class DownloadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Seven views are found by id in slots 4 to 10. The root frame and the three action texts
        // are tagged and take slots 0 to 3.
        sViewsWithIds.put(R.id.ll_confirm, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.ll_downloading, 7);
        sViewsWithIds.put(R.id.iv_download, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.tv_progress, 10);
    }
    // views
    public final android.widget.ImageView ivDownload;
    public final android.widget.LinearLayout layoutConfirm;
    public final android.widget.LinearLayout layoutDownloading;
    private final android.widget.FrameLayout frameRoot;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvRetry;
    public final android.widget.TextView tvInstall;
    public final android.widget.TextView tvProgress;
    public final android.widget.TextView tvTitle;
    // variables
    private android.view.View.OnClickListener mClickHandler;

    /**
     * Bit 0x1 is the click handler and 0x2 the full refresh from invalidateAll. The start value
     * -1L keeps a rebind pending until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public DownloadBinding(DataBindingComponent bindingComponent, View root) {
         // 11 slots, one for each view field. The casts below depend on these indexes.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.ivDownload = (android.widget.ImageView) bindings[8];
        this.layoutConfirm = (android.widget.LinearLayout) bindings[4];
        this.layoutDownloading = (android.widget.LinearLayout) bindings[7];
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared only on the four tagged views; the id-mapped ones keep theirs.
        this.frameRoot.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[9];
        this.tvCancel = (android.widget.TextView) bindings[1];
        this.tvCancel.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[6];
        this.tvRetry = (android.widget.TextView) bindings[2];
        this.tvRetry.setTag(null);
        this.tvInstall = (android.widget.TextView) bindings[3];
        this.tvInstall.setTag(null);
        this.tvProgress = (android.widget.TextView) bindings[10];
        this.tvTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);

        invalidateAll();
    }
    // Reports whether any change still waits to be applied to the views.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the handler before raising bit 0x1, so the pass that follows reads the new listener.
     */
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id passed here is the one setVariable maps to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static DownloadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag on the root throws before any view lookup.
        if (!"layout/activity_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DownloadBinding(bindingComponent, view);
    }
    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;

        // Mask 0x3 covers both bits, so the first pass sets the listeners even with no handler
        // set, passing null. The one listener receives the clicked view and has to branch on it to
        // tell cancel, retry and install apart.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCancel.setOnClickListener(clickHandler);
            this.tvRetry.setOnClickListener(clickHandler);
            this.tvInstall.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is handled; any other id returns false.
        switch (variableId) {
            case 12:
                setClickHandler((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
