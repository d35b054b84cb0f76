/*
 * Binds the invoice layout to an InvoiceEntity and a click listener. setInvoice raises bit 0x2,
 * setClickListener raises bit 0x1, and invalidateAll raises 0x4, which matches both masks.
 * executeBindings reads the entity and its nested InvoiceTitleEntity, fills six text views, and
 * shows the tax text only when the title has a taxpayer id number. It also attaches the listener
 * to the submit button and the type layout.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.invoice.entity.InvoiceEntity;
import com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity;

public class InvoiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // With no id map, every view in the nine-slot array is located by its binding tag, so each
        // view field below has its tag cleared.
        viewsWithIds = null;
    }

    public final TextView addressText;
    public final TextView bankText;
    public final TextView phoneText;
    public final TextView taxText;
    public final Button submitButton;
    public final EditText titleEdit;
    public final LinearLayout typeLayout;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private View.OnClickListener clickListener;
    private InvoiceEntity invoice;
    private long dirtyFlags = -1;

    public InvoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = super.mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.submitButton = (Button) bindings[8];
        this.submitButton.setTag(null);
        this.titleEdit = (EditText) bindings[7];
        this.titleEdit.setTag(null);
        this.typeLayout = (LinearLayout) bindings[4];
        this.typeLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        this.bankText = (TextView) bindings[2];
        this.bankText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.taxText = (TextView) bindings[6];
        this.taxText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static InvoiceBinding bind(View view, DataBindingComponent bindingComponent) {

        Object tag = view.getTag();
        if (!"layout/activity_invoice_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new InvoiceBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setInvoice(InvoiceEntity invoice) {
        this.invoice = invoice;
        synchronized (this) {
            // Bit 0x2 passes mask 0x6 but not 0x5, so a new invoice refreshes texts and visibility
            // without touching listeners.
            dirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared as one step under the lock, so a setter racing this
            // pass still gets a later pass.
            this.dirtyFlags = 0;
        }
        String invoiceEntityFormattedMoney = null;
        String invoiceTitleEntityTaxNumberText = null;
        int invoiceTitleEntityHasTaxpayerIdNumberViewVISIBLEViewGONE = 0;
        String invoiceEntityEmailAddress = null;
        String invoiceEntityInvoiceType = null;
        View.OnClickListener clickListener = this.clickListener;
        InvoiceEntity invoice = this.invoice;
        String invoiceEntityInvoiceTitleInfoInvoiceTitle = null;
        String invoiceEntityInvoiceContent = null;
        InvoiceTitleEntity invoiceEntityInvoiceTitleInfo = null;
        boolean invoiceTitleEntityHasTaxpayerIdNumber = false;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null invoice leaves every value null and the title info null, which also skips the
            // nested reads.
            if (invoice != null) {
                invoiceEntityFormattedMoney = invoice.getFormattedMoney();
                invoiceEntityEmailAddress = invoice.getEmailAddress();
                invoiceEntityInvoiceType = invoice.getInvoiceType();
                invoiceEntityInvoiceTitleInfo = invoice.getInvoiceTitleInfo();
                invoiceEntityInvoiceContent = invoice.getInvoiceContent();
            }
            // The nested title object is checked on its own because a non-null invoice can still
            // return null for it; the tax number and title then stay null and the flag false.
            if (invoiceEntityInvoiceTitleInfo != null) {
                invoiceTitleEntityTaxNumberText = invoiceEntityInvoiceTitleInfo.getTaxNumberText();
                invoiceTitleEntityHasTaxpayerIdNumber = invoiceEntityInvoiceTitleInfo.hasTaxpayerIdNumber();
                invoiceEntityInvoiceTitleInfoInvoiceTitle = invoiceEntityInvoiceTitleInfo.getInvoiceTitle();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (invoiceTitleEntityHasTaxpayerIdNumber) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Visible only when hasTaxpayerIdNumber is true; a missing invoice or title info
            // yields false, which hides the tax text.
            invoiceTitleEntityHasTaxpayerIdNumberViewVISIBLEViewGONE = invoiceTitleEntityHasTaxpayerIdNumber ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.taxText.setVisibility(invoiceTitleEntityHasTaxpayerIdNumberViewVISIBLEViewGONE);
            // The pairs follow these lines: titleEdit shows the email address, nameText the
            // invoice type, addressText the title, bankText the content, and phoneText the
            // formatted money.
            TextViewBindingAdapter.setText(this.titleEdit, invoiceEntityEmailAddress);
            TextViewBindingAdapter.setText(this.nameText, invoiceEntityInvoiceType);
            TextViewBindingAdapter.setText(this.addressText, invoiceEntityInvoiceTitleInfoInvoiceTitle);
            TextViewBindingAdapter.setText(this.bankText, invoiceEntityInvoiceContent);
            TextViewBindingAdapter.setText(this.phoneText, invoiceEntityFormattedMoney);
            TextViewBindingAdapter.setText(this.taxText, invoiceTitleEntityTaxNumberText);
        }
        // Mask 0x5: a new listener (0x1) or invalidateAll (0x4) reattaches it, and the same
        // listener serves both the submit button and the type layout.
        if ((dirtyFlags & 0x5L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
            this.typeLayout.setOnClickListener(clickListener);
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
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setInvoice((InvoiceEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
