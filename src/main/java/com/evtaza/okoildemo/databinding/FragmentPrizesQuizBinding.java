/*
 * Binds the prizes-quiz fragment layout to a single click listener, which it sets on the title and
 * message text views. setClickHandler sets bit 1 and invalidateAll sets bit 2, and executeBindings
 * applies the listener when either is set. The web view, progress bar, login layout and login
 * button are only resolved by id and exposed for callers.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

import com.evtaza.okoildemo.R;

public class FragmentPrizesQuizBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are views found by id, with no binding expression.
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.ll_login, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
    }

    // views
    public final android.widget.Button loginButton;
    public final android.widget.LinearLayout loginLayout;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvMessage;
    public final android.webkit.WebView webView;
    // variables
    private android.view.View.OnClickListener mClickHandler;
    // one bit per variable; the highest bit is set by invalidateAll()
    private long mDirtyFlags = -1L;

    public FragmentPrizesQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Views from the id map keep their tags; only tvTitle, tvMessage and the root are cleared.
        this.loginButton = (android.widget.Button) bindings[6];
        this.loginLayout = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[2];
        this.tvMessage.setTag(null);
        this.webView = (android.webkit.WebView) bindings[3];
        setRootTag(root);
        // Sets bit 2 so the first pass attaches the listener, possibly null, to both text views.
        invalidateAll();
    }

    public static FragmentPrizesQuizBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_prizes_quiz_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentPrizesQuizBinding(bindingComponent, view);
    }

    /**
     * Bit 2 is included in the 0x3 mask, so this forces the listener to be applied again.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 marks the listener. Id 12 matches the setVariable case.
     */
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;

        // 0x3 is the listener bit (1) or bit 2. Both text views share the one listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvTitle.setOnClickListener(clickHandler);
            this.tvMessage.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is accepted; any other id returns false.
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
