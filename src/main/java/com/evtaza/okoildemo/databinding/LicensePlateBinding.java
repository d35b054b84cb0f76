/*
 * Binds the license-plate layout, whose only variable is a click listener shared by the submit
 * button, the type layout, the hint text and the title text. The constructor fills an eleven-slot
 * array: six views are found by id (the top view, the type text, the number editor, two oil-type
 * radio buttons and the agreement check box), and the rest by binding tags. setClickListener
 * raises bit 0x1 and invalidateAll raises 0x2, and executeBindings attaches the listener to all
 * four views when either bit is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylavel.baselibrary.view.LastInputEditText;
import com.evtaza.okoildemo.R;

public class LicensePlateBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_top, 5);
        viewsWithIds.put(R.id.tv_type, 6);
        viewsWithIds.put(R.id.et_number, 7);
        viewsWithIds.put(R.id.rb_oil_type_0, 8);
        viewsWithIds.put(R.id.rb_oil_type_1, 9);
        // Views found by id keep their tags; only the tag-located slots 0 to 4 are cleared in the
        // constructor.
        viewsWithIds.put(R.id.cb_agree, 10);
    }

    public final CheckBox agreeCheck;
    public final RadioButton oilType0Radio;
    public final RadioButton oilType1Radio;
    public final Button submitButton;
    public final LastInputEditText numberEdit;
    public final LinearLayout typeLayout;
    public final TextView hintText;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final View topView;
    public final TextView typeText;
    private View.OnClickListener clickListener;
    /**
     * Starts with every bit set, until the constructor's invalidateAll leaves only 0x2.
     */
    private long dirtyFlags = -1;

    public LicensePlateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = super.mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.agreeCheck = (CheckBox) bindings[10];
        this.numberEdit = (LastInputEditText) bindings[7];
        this.typeLayout = (LinearLayout) bindings[1];
        this.typeLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oilType0Radio = (RadioButton) bindings[8];
        this.oilType1Radio = (RadioButton) bindings[9];
        this.hintText = (TextView) bindings[3];
        this.hintText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.typeText = (TextView) bindings[6];
        this.topView = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static LicensePlateBinding bind(View view, DataBindingComponent bindingComponent) {

        Object tag = view.getTag();
        // A root whose tag is not this layout string, a null tag included, is rejected with a
        // RuntimeException.
        if (!"layout/activity_license_plate_binding_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new LicensePlateBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 12 is the one setVariable maps back to this setter.
        super.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and clear share one lock, so a listener set during this pass is not
            // lost.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // All four views get the same listener object, so its onClick can tell them apart only by
        // the view it receives; a null listener leaves all four with no click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
            this.typeLayout.setOnClickListener(clickListener);
            this.hintText.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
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
            // 0x2 forces the next pass to reattach the stored listener to all four views.
            dirtyFlags = 2;
        }
        super.requestRebind();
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
