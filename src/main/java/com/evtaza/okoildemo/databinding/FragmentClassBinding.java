/*
 * Binds the class fragment layout to a click listener and a hide-frame flag. It puts the same
 * listener on three buttons and an image button and shows or hides a FrameLayout. Setters set bit
 * 1 (hide flag) or bit 2 (listener) and request a rebind. invalidateAll sets bit 4, which both
 * masks in executeBindings include. Twelve views are mapped, six of them by id alone.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

import com.evtaza.okoildemo.R;

public class FragmentClassBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 11 belong to views found by id, which carry no binding expression.
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.ll_transcribe, 7);
        sViewsWithIds.put(R.id.ll_quiz, 8);
        sViewsWithIds.put(R.id.et_quiz, 9);
        sViewsWithIds.put(R.id.ll_message_img, 10);
        sViewsWithIds.put(R.id.et_message_img, 11);
    }

    // views
    public final android.widget.Button button1;
    public final android.widget.Button button2;
    public final android.widget.Button button3;
    public final android.widget.EditText etMessageImg;
    public final android.widget.EditText etQuiz;
    public final android.widget.ImageButton imageButton;
    public final android.widget.LinearLayout llMessageImg;
    public final android.widget.LinearLayout llQuiz;
    public final android.widget.LinearLayout llTranscribe;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private android.view.View.OnClickListener mClickHandler;
    private Boolean mHideFrame;
    // one bit per variable; the highest bit is set by invalidateAll()
    private long mDirtyFlags = -1L;

    public FragmentClassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, 0 to 11, matching the indices used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.button1 = (android.widget.Button) bindings[5];
        this.button1.setTag(null);
        this.button2 = (android.widget.Button) bindings[3];
        this.button2.setTag(null);
        this.button3 = (android.widget.Button) bindings[2];
        this.button3.setTag(null);
        // Views taken from the id map keep their tags; only views located by binding tag get
        // setTag(null).
        this.etMessageImg = (android.widget.EditText) bindings[11];
        this.etQuiz = (android.widget.EditText) bindings[9];
        this.imageButton = (android.widget.ImageButton) bindings[4];
        this.imageButton.setTag(null);
        this.llMessageImg = (android.widget.LinearLayout) bindings[10];
        this.llQuiz = (android.widget.LinearLayout) bindings[8];
        this.llTranscribe = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        setRootTag(root);
        // Sets bit 4 so the first executeBindings applies both the listener and the visibility.
        invalidateAll();
    }

    public static FragmentClassBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_class_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentClassBinding(bindingComponent, view);
    }

    /**
     * Replaces the mask with bit 4 rather than adding to it, and bit 4 is enough to trigger every
     * binding.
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
     * Bit 1 covers the hide flag, and id 7 matches the setVariable case.
     */
    public void setHideFrame(Boolean HideFrame) {
        this.mHideFrame = HideFrame;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideFrame = mHideFrame;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        int boolean_mboundView1_mboundView1_VISIBLE_mboundView1_GONE = 0;

        // 0x5 is the hide-frame bit (1) or bit 4.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (hideFrame) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Only a true flag yields GONE. Any other value keeps 0, which is View.VISIBLE, so
            // setHideFrame(true) hides the frame and setHideFrame(false) shows it.
            if (hideFrame != null && hideFrame) {
                boolean_mboundView1_mboundView1_VISIBLE_mboundView1_GONE = android.view.View.GONE;
            }
        }
        // 0x6 is the listener bit (2) or bit 4. All four views share one listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.button1.setOnClickListener(clickHandler);
            this.button2.setOnClickListener(clickHandler);
            this.button3.setOnClickListener(clickHandler);
            this.imageButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Applies the visibility computed above to the FrameLayout at slot 1.
            this.mboundView1.setVisibility(boolean_mboundView1_mboundView1_VISIBLE_mboundView1_GONE);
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
                setHideFrame((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
