/*
 * Keeps one dropdown row in step with a TextDropdownMenuEntity: the item name becomes the text of
 * valueText and the selected flag picks its text color. setDropdownItem or setVariable stores the
 * entity, sets bit 0x1 in mDirtyFlags and asks for a rebind, and invalidateAll sets bit 0x2.
 * executeBindings later takes and clears these bits under the object lock and writes to the views
 * only when one of them is set. bind checks the root view's layout tag before building the
 * binding.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.view.dropdown.TextDropdownMenuEntity;

public class ItemTextDropdownMenuBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no views that are found only by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView valueText;
    // views
    private final LinearLayout rootLayout;
    // variables
    private TextDropdownMenuEntity dropdownItem;
    // bit set of pending changes
    private long mDirtyFlags = -1L;

    public ItemTextDropdownMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds the two bound views, with the root at slot 0 and valueText at slot 1, and then
        // clears their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the row is filled even before any entity is set; with no
        // entity the text is null and the color is text_color_3.
        invalidateAll();
    }

    public static ItemTextDropdownMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here with a RuntimeException that names the
        // tag it carried.
        if (!"layout/item_text_dropdown_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTextDropdownMenuBinding(bindingComponent, view);
    }

    // Whether any change is still waiting to be applied.
    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each setter
        // until the next pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setDropdownItem(TextDropdownMenuEntity dropdownItem) {
        // The field is written before the flag is set under the lock, so a pass that takes bit 0x1
        // also sees the new entity.
        this.dropdownItem = dropdownItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 is the same id that setVariable maps to this entity.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dropdownItemItemName = null;
        boolean dropdownItemSelected = false;
        TextDropdownMenuEntity dropdownItem = this.dropdownItem;
        int colorTextColor3ValueTextAndroidColorPrimaryBlueValueTextAndroidColorTextColor3 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves the name null and selected false, so the row shows no text
                // in text_color_3.
                if (dropdownItem != null) {
                    // read dropdownItem.itemName
                    dropdownItemItemName = dropdownItem.getItemName();
                    // read dropdownItem.selected
                    dropdownItemSelected = dropdownItem.getSelected();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    // Example: an entity whose selected is true ends with primary_blue text; false
                    // gives text_color_3.
                    if (dropdownItemSelected) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }

                // read dropdownItem.selected ? @color/primary_blue : @color/text_color_3
                colorTextColor3ValueTextAndroidColorPrimaryBlueValueTextAndroidColorTextColor3 = dropdownItemSelected ? getColorFromResource(valueText, R.color.primary_blue) : getColorFromResource(valueText, R.color.text_color_3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, dropdownItemItemName);

            this.valueText.setTextColor(colorTextColor3ValueTextAndroidColorPrimaryBlueValueTextAndroidColorTextColor3);
        }
    }

    // Marks everything as changed and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0x1 is replaced; 0x2 passes the same 0x3
            // mask, so every view is still rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 4 is taken; a value that is not a TextDropdownMenuEntity throws ClassCastException
     * in the cast, and any other id returns false without a change.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setDropdownItem((TextDropdownMenuEntity) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked, which matches the 0 passed to the superclass constructor,
     * so this is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
