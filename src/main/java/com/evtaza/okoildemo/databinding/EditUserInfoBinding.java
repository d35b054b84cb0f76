/*
 * Binds the edit-user-info form: an edit field, a marked text and a save button inside a root
 * layout. setClickHandler stores the one variable and raises bit 0x1, and executeBindings attaches
 * it to the save button. The edit field and marked text are only exposed as fields, so callers
 * read and write their content directly.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class EditUserInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The edit field and marked text are found by id in slots 2 and 3. The tagged root and
        // save button take slots 0 and 1.
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.tv_marked, 3);
    }
    // views
    public final android.widget.Button btnSave;
    public final android.widget.EditText etContent;
    private final android.widget.LinearLayout layoutRoot;
    public final android.widget.TextView tvMarked;
    // variables
    private android.view.View.OnClickListener mClickHandler;

    /**
     * Bit 0x1 is the click handler and 0x2 the full refresh from invalidateAll. The start value
     * -1L keeps a rebind pending until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public EditUserInfoBinding(DataBindingComponent bindingComponent, View root) {
         // 4 slots, one for each view field.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.btnSave = (android.widget.Button) bindings[1];
        // Only the tagged views, the save button and the root, have their tags cleared.
        this.btnSave.setTag(null);
        this.etContent = (android.widget.EditText) bindings[2];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvMarked = (android.widget.TextView) bindings[3];
        setRootTag(root);

        invalidateAll();
    }
    // Reports whether any change still waits to be applied to the views.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the one setVariable maps to this setter, so a caller setting the handler by id
        // must use that value for this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static EditUserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag on the root throws before any view lookup.
        if (!"layout/activity_edit_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditUserInfoBinding(bindingComponent, view);
    }
    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;

        // Mask 0x3 covers both bits, so the save button gets its listener on the first pass even
        // if no handler was set, in which case null is passed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSave.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is handled; any other id returns false and the handler stays as it was.
        switch (variableId) {
            case 2:
                setClickHandler((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
