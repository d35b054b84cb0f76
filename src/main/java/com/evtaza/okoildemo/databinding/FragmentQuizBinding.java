/*
 * Binds the quiz fragment layout to a click listener and a hide-layout flag. It sets the listener
 * on the submit button and shows or hides the quiz input layout. setHideLayout sets bit 1,
 * setClickHandler sets bit 2, and invalidateAll sets bit 4, which both masks in executeBindings
 * include. Five views are mapped, two of them by id.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

import com.evtaza.okoildemo.R;

public class FragmentQuizBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id and keep their tags.
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.et_quiz, 4);
    }

    /**
     * The hide flag uses dirty bit 1 and this listener uses bit 2.
     */
    private android.view.View.OnClickListener mClickHandler;
    private Boolean mHideLayout;
    public final android.widget.Button submitButton;
    public final android.widget.EditText etQuiz;
    public final android.widget.LinearLayout quizLayout;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // one bit per variable; the highest bit is set by invalidateAll()
    private long mDirtyFlags = -1L;

    public FragmentQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[2];
        this.submitButton.setTag(null);
        this.etQuiz = (android.widget.EditText) bindings[4];
        this.quizLayout = (android.widget.LinearLayout) bindings[1];
        this.quizLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // Sets bit 4 so the first pass applies both the listener and the visibility.
        invalidateAll();
    }

    public static FragmentQuizBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_quiz_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentQuizBinding(bindingComponent, view);
    }

    /**
     * Bit 4 appears in both 0x5 and 0x6, so every binding runs on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
     * Bit 2 covers the listener, and id 12 matches the setVariable case.
     */
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();

    }

    /**
     * Bit 1 covers the flag, and id 7 matches the setVariable case.
     */
    public void setHideLayout(Boolean HideLayout) {
        this.mHideLayout = HideLayout;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter racing with this method
        // schedules another pass instead of losing its change.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideLayout = mHideLayout;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        int boolean_quizLayout_quizLayout_VISIBLE_quizLayout_GONE = 0;

        // 0x5 is the hide-layout bit (1) or bit 4.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (hideLayout) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Only true gives GONE; otherwise the value stays 0, which is View.VISIBLE. For
            // example, setHideLayout(true) hides quizLayout and setHideLayout(false) shows it.
            if (hideLayout != null && hideLayout) {
                boolean_quizLayout_quizLayout_VISIBLE_quizLayout_GONE = android.view.View.GONE;
            }
        }
        // 0x6 is the listener bit (2) or bit 4.
        if ((dirtyFlags & 0x6L) != 0) {

            this.submitButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // quizLayout holds the submit button, and hiding it removes it from the layout
            // entirely.
            this.quizLayout.setVisibility(boolean_quizLayout_quizLayout_VISIBLE_quizLayout_GONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12 and 7 reach their setters; any other id returns false.
        switch (variableId) {
            case 12:
                setClickHandler((android.view.View.OnClickListener) variable);
                return true;
            case 7:
                setHideLayout((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
