package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

/**
 * Binding for layout/activity_register. One click listener serves the captcha button, the
 * password eye, the protocol text and the register button. Dirty bits: 0x1 is the listener and
 * 0x2 a full invalidate.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The inputs and the checkbox are only read by the screen, so they are found by id.
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_captcha, 6);
        sViewsWithIds.put(R.id.et_pwd, 7);
        sViewsWithIds.put(R.id.et_invite_code, 8);
        sViewsWithIds.put(R.id.cb_agreement, 9);
    }
    // views
    public final CheckBox agreementCheckBox;
    public final TextView agreementText;
    public final Button captchaButton;
    public final EditText captchaInput;
    public final EditText inviteCodeInput;
    public final EditText passwordInput;
    public final ImageView passwordVisibleIcon;
    public final EditText phoneInput;
    public final Button registerButton;
    private final LinearLayout layoutRoot;
    // variables
    private View.OnClickListener clickListener;
    // runtime
    private long dirtyFlags = -1;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, 0 to 9. Slots 1 to 4 are the clickable views, 5 to 9 come from the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.captchaButton = (Button) bindings[1];
        this.captchaButton.setTag(null);
        this.passwordVisibleIcon = (ImageView) bindings[2];
        this.passwordVisibleIcon.setTag(null);
        this.agreementText = (TextView) bindings[3];
        this.agreementText.setTag(null);
        this.registerButton = (Button) bindings[4];
        this.registerButton.setTag(null);
        this.phoneInput = (EditText) bindings[5];
        this.captchaInput = (EditText) bindings[6];
        this.passwordInput = (EditText) bindings[7];
        this.inviteCodeInput = (EditText) bindings[8];
        this.agreementCheckBox = (CheckBox) bindings[9];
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
        View.OnClickListener clickListener = this.clickListener;
        // 0x3 covers both bits, so a new listener or a full invalidate rebinds all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.captchaButton.setOnClickListener(clickListener);
            this.passwordVisibleIcon.setOnClickListener(clickListener);
            this.agreementText.setOnClickListener(clickListener);
            this.registerButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * One listener serves four views. It receives the clicked view to tell them apart by id.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
