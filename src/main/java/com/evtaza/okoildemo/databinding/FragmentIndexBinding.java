/*
 * Binds the index fragment layout to two click listeners and a title string. It sets one listener
 * on the first tab, the other on the second and third tabs, and writes the title into the third
 * tab. Setters set bit 1 (title), bit 2 (click handler) or bit 4 (switch handler) and request a
 * rebind. invalidateAll sets bit 8, which every mask in executeBindings includes. Six views are
 * mapped, two of them by id.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.evtaza.okoildemo.R;

public class FragmentIndexBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view and switch text at slots 4 and 5 are found by id and keep their tags.
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_switch, 5);
    }

    // views
    private final android.widget.FrameLayout mboundView0;
    public final com.handmark.pulltorefresh.library.PullToRefreshRecyclerView recyclerView;
    public final android.widget.TextView tvTab1;
    public final android.widget.TextView tvTab2;
    public final android.widget.TextView tvTab3;
    public final android.widget.TextView tvSwitch;
    // variables
    private android.view.View.OnClickListener mClickHandler;
    private android.view.View.OnClickListener mSwitchClickHandler;
    private String mTitle;
    // one bit per variable; the highest bit is set by invalidateAll()
    private long mDirtyFlags = -1L;

    public FragmentIndexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) bindings[4];
        this.tvTab1 = (android.widget.TextView) bindings[2];
        this.tvTab1.setTag(null);
        this.tvTab2 = (android.widget.TextView) bindings[3];
        this.tvTab2.setTag(null);
        this.tvTab3 = (android.widget.TextView) bindings[1];
        this.tvTab3.setTag(null);
        this.tvSwitch = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Sets bit 8 so the first pass applies both listeners and the title.
        invalidateAll();
    }

    public static FragmentIndexBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_index_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentIndexBinding(bindingComponent, view);
    }

    /**
     * Bit 8 is in all three masks (0xc, 0xa, 0x9), so this refreshes every binding.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
     * Bit 2 covers this listener. Its id, 14, is the one setVariable maps back to this setter.
     */
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();

    }

    /**
     * Bit 1 covers the title, and id 17 matches the setVariable case.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        android.view.View.OnClickListener switchClickHandler = mSwitchClickHandler;

        // 0xc is the switch-handler bit (4) or bit 8, and it drives only the first tab.
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvTab1.setOnClickListener(switchClickHandler);
        }
        // 0xa is the click-handler bit (2) or bit 8, and both tabs share that listener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvTab2.setOnClickListener(clickHandler);
            this.tvTab3.setOnClickListener(clickHandler);
        }
        // 0x9 is the title bit (1) or bit 8. tvTab3 therefore takes both the title text and the
        // click handler, each refreshed under its own mask.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTab3, title);
        }
    }
    /**
     * Bit 4 covers this listener, and id 13 matches the setVariable case. It is stored like the
     * other setters' values and read on the next executeBindings.
     */
    public void setSwitchClickHandler(android.view.View.OnClickListener SwitchClickHandler) {
        this.mSwitchClickHandler = SwitchClickHandler;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 14, 17 and 13 reach their setters; any other id returns false.
        switch (variableId) {
            case 14:
                setClickHandler((android.view.View.OnClickListener) variable);
                return true;
            case 17:
                setTitle((String) variable);
                return true;
            case 13:
                setSwitchClickHandler((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
