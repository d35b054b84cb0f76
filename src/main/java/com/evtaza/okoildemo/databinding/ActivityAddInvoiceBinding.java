/*
 * Binds the add-invoice screen to three variables (an is-personal flag, a click listener and an
 * invoice entity) and pushes their values into its views. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. The constructor resolves fifteen
 * views through mapBindings and then calls invalidateAll, so the first pass writes every binding.
 * bind is the checked way to attach this class to a view inflated from the matching layout.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.evtaza.okoildemo.R;

public class ActivityAddInvoiceBinding extends android.databinding.ViewDataBinding {
    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slot in the bindings
        // array, so mapBindings can find them by id; for example rb_company lands at index 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_type, 11);
        sViewsWithIds.put(R.id.rg_type, 12);
        sViewsWithIds.put(R.id.rb_personal, 13);
        sViewsWithIds.put(R.id.rb_company, 14);
    }

    // views
    public final android.widget.Button submitButton;
    public final android.widget.EditText nameEdit;
    public final android.widget.EditText addressEdit;
    public final android.widget.EditText phoneEdit;
    public final android.widget.EditText bankEdit;
    public final android.widget.EditText taxNumberEdit;
    public final android.widget.EditText remarkEdit;
    public final android.widget.LinearLayout companyLayout;
    public final android.widget.RadioButton companyRadio;
    public final android.widget.RadioButton personalRadio;
    public final android.widget.RadioGroup typeGroup;
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View mboundView2;
    private final android.widget.LinearLayout mboundView3;
    public final android.widget.TextView typeText;
    // variables
    private Boolean mIsPersonal;
    private android.view.View.OnClickListener mClickHandler;
    private com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity mInvoice;
    // one bit per variable; the highest bit is set by invalidateAll()
    private long mDirtyFlags = -1L;

    /**
     * Must run on a root inflated from the matching layout, because the casts below assume fixed
     * view types at each slot.
     */
    public ActivityAddInvoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 15 slots (0 to 14): slots 0 to 10 are the views found through binding tags
        // and slots 11 to 14 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[10];
        // Clears the binding tag that mapBindings used to locate the view, so the view's tag is
        // free again after binding.
        this.submitButton.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[7];
        this.nameEdit.setTag(null);
        this.addressEdit = (android.widget.EditText) bindings[8];
        this.addressEdit.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[6];
        this.phoneEdit.setTag(null);
        this.bankEdit = (android.widget.EditText) bindings[1];
        this.bankEdit.setTag(null);
        this.taxNumberEdit = (android.widget.EditText) bindings[9];
        this.taxNumberEdit.setTag(null);
        this.remarkEdit = (android.widget.EditText) bindings[4];
        this.remarkEdit.setTag(null);
        this.companyLayout = (android.widget.LinearLayout) bindings[5];
        this.companyLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // These four views were found by id rather than by binding tag, so no tag is cleared for
        // them.
        this.companyRadio = (android.widget.RadioButton) bindings[14];
        this.personalRadio = (android.widget.RadioButton) bindings[13];
        this.typeGroup = (android.widget.RadioGroup) bindings[12];
        this.typeText = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view, even if no
        // setter is ever called.
        invalidateAll();
    }

    public static ActivityAddInvoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A view without this exact tag, including one with a null tag, fails here because equals
        // is called on the string literal.
        if (!"layout/activity_add_invoice_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityAddInvoiceBinding(bindingComponent, view);
    }

    /**
     * Replaces the whole mask instead of OR-ing into it. Bit 8 is covered by every mask tested in
     * executeBindings (0x9, 0xa, 0xc), so the next pass refreshes every binding.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the initial -1 value before the constructor's
     * invalidateAll replaces it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns the field before setting the dirty bit, so the rebind that follows reads the new
     * value; bit 1 covers this variable.
     */
    public void setIsPersonal(Boolean IsPersonal) {
        this.mIsPersonal = IsPersonal;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Uses the same id that setVariable switches on for this variable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();

    }

    public void setInvoice(com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity Invoice) {
        this.mInvoice = Invoice;

        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs while views are
        // being updated sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPersonal = mIsPersonal;
        java.lang.String invoiceBankCard = null;
        int boolean_mboundView0_mboundView3_mboundView0_VISIBLE_mboundView0_GONE = 0;
        java.lang.String invoiceOpenAccountBank = null;
        android.view.View.OnClickListener clickHandler1 = mClickHandler;
        java.lang.String invoiceCompanyPhone = null;
        java.lang.String invoiceRegisterAddress = null;
        com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity invoice = mInvoice;
        java.lang.String invoiceTaxpayerIdNumber = null;
        java.lang.String invoiceInvoiceTitle = null;

        // 0x9 is the is-personal bit (1) or the full-invalidate bit (8).
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (isPersonal) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (isPersonal != null) {
                // True gives View.VISIBLE and false gives View.GONE. For example,
                // setIsPersonal(false) hides all three views updated at the end of this method.
                boolean_mboundView0_mboundView3_mboundView0_VISIBLE_mboundView0_GONE = ((isPersonal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0xc is the invoice bit (4) or the full-invalidate bit (8). With a null invoice every
        // string stays null, and the text fields below receive null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (invoice != null) {
                // read invoice.bankCard
                invoiceBankCard = invoice.getBankCard();
                // read invoice.openAccountBank
                invoiceOpenAccountBank = invoice.getOpenAccountBank();
                // read invoice.companyPhone
                invoiceCompanyPhone = invoice.getCompanyPhone();
                // read invoice.registerAddress
                invoiceRegisterAddress = invoice.getRegisterAddress();
                // read invoice.taxpayerIdNumber
                invoiceTaxpayerIdNumber = invoice.getTaxpayerIdNumber();
                // read invoice.invoiceTitle
                invoiceInvoiceTitle = invoice.getInvoiceTitle();
            }
        }
        // 0xa is the click-handler bit (2) or bit 8. A null handler is passed on to the button as
        // is.
        if ((dirtyFlags & 0xaL) != 0) {

            this.submitButton.setOnClickListener(clickHandler1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The text adapter compares the new text with the view's current text before setting
            // it, so an unchanged value leaves the field untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, invoiceBankCard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, invoiceRegisterAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, invoiceCompanyPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankEdit, invoiceOpenAccountBank);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxNumberEdit, invoiceInvoiceTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEdit, invoiceTaxpayerIdNumber);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The same computed visibility drives all three views, so they show or hide together.
            this.companyLayout.setVisibility(boolean_mboundView0_mboundView3_mboundView0_VISIBLE_mboundView0_GONE);
            this.mboundView2.setVisibility(boolean_mboundView0_mboundView3_mboundView0_VISIBLE_mboundView0_GONE);
            this.mboundView3.setVisibility(boolean_mboundView0_mboundView3_mboundView0_VISIBLE_mboundView0_GONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic variable id to its typed setter. The cast throws ClassCastException if
        // the value has the wrong type.
        switch (variableId) {
            case 6:
                setIsPersonal((Boolean) variable);
                return true;
            case 12:
                setClickHandler((android.view.View.OnClickListener) variable);
                return true;
            case 4:
                setInvoice((com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity) variable);
                return true;
        }
        // Returns false for any id this layout does not declare, so the caller can tell the
        // variable was not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
