/*
 * Binds the login layout. The login button and the register and forgot-password texts share one
 * click listener. The phone and password fields and the scroll view are exposed for the caller to
 * read. setClickListener sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings snapshots
 * and clears the bits under the lock and attaches the listener when either bit is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class ActivityLoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The scroll view and both text fields are found by id into slots 4 to 6; the root,
        // register text, forgot text and button come from tags in slots 0 to 3.
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_pwd, 6);
    }
    // views
    public final Button btnLogin;
    public final EditText etPhone;
    public final EditText etPwd;
    public final ScrollView scrollView;
    public final TextView tvForgotPwd;
    public final TextView tvRegister;
    // variables
    private View.OnClickListener clickListener;

    private final LinearLayout layoutRoot;
    // runtime
    private long dirtyFlags = -1;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, one for each index from 0 to 6 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[3];
        this.btnLogin.setTag(null);
        this.etPhone = (EditText) bindings[5];
        this.etPwd = (EditText) bindings[6];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.scrollView = (ScrollView) bindings[4];
        this.tvForgotPwd = (TextView) bindings[2];
        this.tvForgotPwd.setTag(null);
        this.tvRegister = (TextView) bindings[1];
        this.tvRegister.setTag(null);
        setRootTag(root);
        this.invalidateAll();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 covers both bits, so any pending pass reattaches the listener to all three
        // views; the listener receives the clicked view and must tell the button from the two
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLogin.setOnClickListener(clickListener);
            this.tvForgotPwd.setOnClickListener(clickListener);
            this.tvRegister.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Id 12 is the one setVariable routes here; a null listener removes click handling from all
     * three views on the next pass.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public static ActivityLoginBinding bind(View view,
            DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bit with the full-pass bit, so the listener is applied on the
            // first pass even if it was never set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is known; any other id returns false and changes nothing.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
