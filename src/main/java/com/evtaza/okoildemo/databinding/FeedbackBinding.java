/*
 * Binds the feedback layout, whose only bound value is a click listener that executeBindings
 * attaches to the submit button. The constructor takes the submit button, content editor, photo
 * flow view and three radio buttons from a seven-slot array. setClickListener sets dirty bit 0x1
 * and invalidateAll sets 0x2; both fall within mask 0x3, so either one reapplies the listener.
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
import com.evtaza.okoildemo.view.flowLayout.FlowView;

public class FeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rb_0, 2);
        viewsWithIds.put(R.id.rb_1, 3);
        viewsWithIds.put(R.id.rb_2, 4);
        viewsWithIds.put(R.id.et_content, 5);
        // Five views are found by id at indices 2 to 6; the submit button (1) and the root (0)
        // come from binding tags, which is why only those two have their tags cleared below.
        viewsWithIds.put(R.id.fv_photo, 6);
    }

    public final Button submitButton;
    public final EditText contentEdit;
    public final FlowView photoFlow;
    public final RadioButton radioButton0;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    private final LinearLayout rootLayout;
    private View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long dirtyFlags = -1;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = super.mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.contentEdit = (EditText) bindings[5];
        this.photoFlow = (FlowView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton0 = (RadioButton) bindings[2];
        this.radioButton1 = (RadioButton) bindings[3];
        this.radioButton2 = (RadioButton) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static FeedbackBinding bind(View view, DataBindingComponent bindingComponent) {

        Object tag = view.getTag();
        // Any root whose tag is not this layout string, a null tag included, is rejected with a
        // RuntimeException.
        if (!"layout/activity_feedback_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FeedbackBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 2 matches the case in setVariable; the other bindings here use different ids for
        // their click listener.
        super.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits under the lock keeps a concurrent setClickListener
            // from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is passed through unchanged, which leaves the button with no click
            // handler.
            this.submitButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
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
