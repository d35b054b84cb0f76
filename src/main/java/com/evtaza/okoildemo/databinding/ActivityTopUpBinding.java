/*
 * Binds the top-up screen, which has an amount field, three payment radio buttons and a pay
 * button; only the pay button is bound, to a click listener. setClickListener, or setVariable with
 * id 12, stores the listener and sets dirty bit 1. invalidateAll sets bit 2 for a full rebind.
 * executeBindings attaches the listener whenever either bit is pending.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.evtaza.okoildemo.R;

//充值界面
public class ActivityTopUpBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts =  null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    public final RadioButton aliPayRadio;
    private final LinearLayout rootLayout;

    public final EditText amountInput;

    public final Button payButton;

    public final RadioButton quickPayRadio;

    public final RadioButton wxPayRadio;

    static {
        // The input and the radio buttons carry no binding tag, so they are found by id into slots
        // 2 to 5. The root (slot 0) and the pay button (slot 1) are found by tag.
        viewIdMap.put(R.id.et_amount, 2);
        viewIdMap.put(R.id.rb_wx_pay, 3);
        viewIdMap.put(R.id.rb_ali_pay, 4);
        viewIdMap.put(R.id.rb_quick_pay, 5);
    }
    private View.OnClickListener mClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to bit 2.
     */
    private long dirtyFlags = -1L;
    public ActivityTopUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots in total, indexed as in the assignments below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.aliPayRadio = (RadioButton)bindings[4];

        this.amountInput = (EditText)bindings[2];

        this.quickPayRadio = (RadioButton)bindings[5];

        this.payButton = (Button)bindings[1];
        this.payButton.setTag(null);

        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.wxPayRadio = (RadioButton)bindings[3];

        setRootTag(root);

        invalidateAll();

    }
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, because bit 2 alone already
                // makes executeBindings rebind everything.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 12 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock keeps a flag set during this pass for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener ClickListener = mClickListener;

        // Mask 3 covers bit 1 and bit 2. For example, right after construction the flags are 2, so
        // the listener, still null, is set on the button.
        if ((dirtyFlags & 0x3L) != 0) {
            this.payButton.setOnClickListener(ClickListener);
        }
    }
    public static ActivityTopUpBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_top_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopUpBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                // The cast throws ClassCastException if id 12 is given anything other than a click
                // listener.
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only the setter or invalidateAll triggers a rebind.
        return false;
    }
}
