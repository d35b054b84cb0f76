/*
 * Wires the settings screen. One listener, set through setListener or setVariable, is attached in
 * executeBindings to the version row, the about-us text, the server switch and the logout button.
 * The version text and the new-version tip are only located for the screen to write. Flags are
 * taken and cleared under the lock, so a setter that races a pass still triggers another rebind.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

/**
 * Binding for layout/activity_setting. One listener serves the version row, about us, the server
 * switch and logout; the screen tells them apart by id. Dirty bits: 0x1 is the listener and 0x2 a
 * full invalidate.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Written by the screen only (hint and visibility), so found by id.
        sViewsWithIds.put(R.id.tv_version, 5);
        // Slots 5 and 6 here match the casts in the constructor.
        sViewsWithIds.put(R.id.new_version_tip, 6);
    }
    // views
    public final LinearLayout llVersion;
    /**
     * The clickable views are public, so the screen can reach them when handling a click.
     */
    public final TextView tvAboutUs;
    public final TextView tvChange;
    public final Button btnLogout;
    public final TextView tvVersion;
    public final TextView newVersionTip;
    private final LinearLayout layoutRoot;
    // variables
    private View.OnClickListener listener;
    // runtime
    private long dirtyFlags = -1;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 the root, 1 to 4 the clickable views, 5 and 6 from the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.llVersion = (LinearLayout) bindings[1];
        // Bound views have their tags cleared; the two id-found texts below keep theirs.
        this.llVersion.setTag(null);
        this.tvAboutUs = (TextView) bindings[2];
        this.tvAboutUs.setTag(null);
        this.tvChange = (TextView) bindings[3];
        this.tvChange.setTag(null);
        this.btnLogout = (Button) bindings[4];
        this.btnLogout.setTag(null);
        this.tvVersion = (TextView) bindings[5];
        this.newVersionTip = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener listener = this.listener;
        // 0x3 passes for both the listener bit and the full bit. After setListener the flags are
        // 0x1, and 0x1 & 0x3 = 0x1, so all four views get the new listener; a null listener clears
        // all four.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llVersion.setOnClickListener(listener);
            this.tvAboutUs.setOnClickListener(listener);
            this.tvChange.setOnClickListener(listener);
            this.btnLogout.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // OR keeps any pending full-invalidate bit, so one pass can serve both.
            dirtyFlags |= 0x1L;
        }
        // The id that setVariable maps to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, so a full pass replaces any single bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a listener of the wrong type throws ClassCastException at the
        // cast.
        switch (variableId) {
            case 12:
                setListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
