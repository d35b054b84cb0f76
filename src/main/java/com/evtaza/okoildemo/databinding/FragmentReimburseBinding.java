package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.cash_oil.model.ReimburseInfoEntity;

/**
 * Binding for layout fragment_reimburse. Dirty bits as read in executeBindings(): 0x1 is the click listener, 0x2
 * is payment, and 0x4 forces every block to run.
 */
public class FragmentReimburseBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
     */
    private long dirtyFlags = -1;
    public final Button submitButton;
    public final EditText amountInput;
    public final ImageView iconView;
    private final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    private android.view.View.OnClickListener clickListener;
    private ReimburseInfoEntity payment;

    public FragmentReimburseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots. Index 5 is et_amount, which sViewsWithIds maps there. Indexes 0 to 4 are the
        // views that executeBindings() writes.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.submitButton = (Button)bindings[2];
        this.submitButton.setTag(null);
        this.amountInput = (EditText)bindings[5];
        this.iconView = (ImageView)bindings[1];
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView)bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView)bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x4 falls inside both the 0x6 and the 0x5 masks, so the next executeBindings() rewrites the
                // button state, the text and all four listeners.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static FragmentReimburseBinding bind(View view, DataBindingComponent component) {
        // The string literal is the receiver, so a null tag fails the check and throws instead of
        // raising NullPointerException.
        if (!"layout/fragment_reimburse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReimburseBinding(component, view);}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A setter that runs during the view updates then sets bits
        // for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final android.view.View.OnClickListener clickListener = this.clickListener;
        boolean expenseFlagCn1 = false;
        String expenseFlagCn = null;
        final ReimburseInfoEntity payment = this.payment;
        if ((dirtyFlags & 0x6) != 0) {

            // With a null payment the button is disabled and its text is set to null.
            if (payment != null) {
                // read payment.isExpenseFlagSet()
                expenseFlagCn1 = payment.isExpenseFlagSet();
                // read payment.getExpenseFlagCn()
                expenseFlagCn = payment.getExpenseFlagCn();
            }
        }

        if ((dirtyFlags & 0x6) != 0) {
            this.submitButton.setEnabled(expenseFlagCn1);
            TextViewBindingAdapter.setText(this.submitButton, expenseFlagCn);
        }
        if ((dirtyFlags & 0x5) != 0) {
            this.submitButton.setOnClickListener(clickListener);
            this.iconView.setOnClickListener(clickListener);
            this.titleView.setOnClickListener(clickListener);
            this.subtitleView.setOnClickListener(clickListener);
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_amount, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
