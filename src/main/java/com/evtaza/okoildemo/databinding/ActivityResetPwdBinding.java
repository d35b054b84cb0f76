/*
 * Wires a password-reset screen. It maps the root, the submit button and three password inputs,
 * and binds one click handler to the button. The inputs are public so the screen can read them;
 * this binding writes nothing into them. setClickHandler stores the handler and requests a rebind,
 * and executeBindings attaches it after taking the flags under the lock.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evtaza.okoildemo.R;

/**
 * Binding for layout/activity_reset_pwd: three password inputs and a submit button. Dirty bits:
 * 0x1 is the click handler and 0x2 a full invalidate.
 */
public class ActivityResetPwdBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The inputs are only read by the screen, so they are found by id.
        sViewsWithIds.put(R.id.et_old_password, 2);
        // Each value is the slot in the bindings array where mapBindings places the view with that
        // id.
        sViewsWithIds.put(R.id.et_new_password, 3);
        sViewsWithIds.put(R.id.et_confirm_password, 4);
    }
    // views
    public final EditText etOldPassword;
    /**
     * Public so the screen can read the entered text directly.
     */
    public final EditText etNewPassword;
    public final EditText etConfirmPassword;
    private final Button submitButton;
    private final LinearLayout layoutRoot;
    // variables
    private View.OnClickListener clickHandler;
    // runtime
    private long dirtyFlags = -1;

    public ActivityResetPwdBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, so onFieldChange below has nothing to track.
        super(bindingComponent, root, 0);
        // Five slots: 0 the root, 1 the submit button, 2 to 4 the inputs from the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        // Views found by id carry no binding tag, so no tag is cleared for the three inputs.
        this.etOldPassword = (EditText) bindings[2];
        this.etNewPassword = (EditText) bindings[3];
        this.etConfirmPassword = (EditText) bindings[4];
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
        View.OnClickListener clickHandler = this.clickHandler;
        // Either the handler bit 0x1 or the full bit 0x2 reattaches the handler. A null handler is
        // passed through unchanged and clears the button's listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // OR keeps a full-invalidate bit that is still pending.
            dirtyFlags |= 0x1L;
        }
        // The same id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public static ActivityResetPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_reset_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPwdBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor relies on this call to turn the initial -1 into a single pending
            // full pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false; a handler of the wrong type throws ClassCastException at
            // the cast.
            case 12:
                setClickHandler((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
