/*
 * Binds the invoice-confirmation layout to an InvoiceEntity and to a click listener for the submit
 * button. Text views take their values from the invoice and from its nested InvoiceTitleEntity. A
 * detail LinearLayout is shown only when that title reports a taxpayer id number. The setters
 * record bits 0x1 (listener) and 0x2 (invoice), and invalidateAll sets 0x4. executeBindings
 * snapshots and clears the bits, derives all values from the current invoice, then writes only the
 * views whose bits are set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.invoice.entity.InvoiceEntity;
import com.evtaza.okoildemo.invoice.entity.InvoiceTitleEntity;

public class ActivityConfirmInvoiceInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
        sViewsWithIds = null;
    }
    private android.view.View.OnClickListener clickListener;
    private InvoiceEntity invoice;
    private final TextView companyText;
    private final TextView taxNumberText;
    private final TextView addressText;
    private final TextView phoneText;
    public final Button submitButton;
    private final LinearLayout rootLayout;
    /**
     * Shown or hidden by hasTaxpayerIdNumber in executeBindings.
     */
    private final LinearLayout detailLayout;
    private final TextView bankText;
    private final TextView accountText;
    private long dirtyFlags = -1L;
    
    public ActivityConfirmInvoiceInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, all found by layout tag: 0 is the root, 1 to 4 are texts, 5 is the detail
        // layout, 6 and 7 are texts, and 8 is the submit button.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.companyText = ((TextView) bindings[1]);
        this.companyText.setTag(null);
        this.taxNumberText = ((TextView) bindings[2]);
        this.taxNumberText.setTag(null);
        this.addressText = ((TextView) bindings[3]);
        this.addressText.setTag(null);
        this.phoneText = ((TextView) bindings[4]);
        this.phoneText.setTag(null);
        this.submitButton = ((Button) bindings[8]);
        this.submitButton.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.detailLayout = ((LinearLayout) bindings[5]);
        this.detailLayout.setTag(null);
        this.bankText = ((TextView) bindings[6]);
        this.bankText.setTag(null);
        this.accountText = ((TextView) bindings[7]);
        this.accountText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    
    public static ActivityConfirmInvoiceInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, including a view with no tag.
        if (!"layout/activity_confirm_invoice_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmInvoiceInfoBinding(bindingComponent, view);
    }
    
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 is checked only by the 0x5 mask, so a new listener does not rewrite any
            // text.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    
    public void setInvoice(InvoiceEntity invoice) {
        this.invoice = invoice;
        synchronized(this) {
            // Bit 0x2 is separate from 0x1, so setting the invoice does not reapply the listener
            // unless 0x4 is also pending.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Starts as 0, which is View.VISIBLE, but is only written to the view after being computed
        // inside the 0x6 block.
        int detailLayoutVISIBLE = 0;
        InvoiceTitleEntity invoiceInvoiceTitleInfo = null;
        boolean invoiceInvoiceTitleInfoHasTaxpayerIdNumber = false;
        String invoiceInvoiceTitleInfoTaxpayerIdNumber = null;
        java.lang.String invoiceEmailAddress = null;
        java.lang.String invoiceInvoiceTitleInfoInvoiceTitle = null;
        java.lang.String invoiceInvoiceType = null;
        java.lang.String invoiceFormattedMoney = null;
        java.lang.String invoiceInvoiceContent = null;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        InvoiceEntity invoice = this.invoice;
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null invoice every value stays null or false, so the texts become empty and
            // the detail layout is hidden.
            if (invoice != null) {
                invoiceEmailAddress = invoice.getEmailAddress();
                invoiceInvoiceType = invoice.getInvoiceType();
                invoiceInvoiceTitleInfo = invoice.getInvoiceTitleInfo();
                invoiceFormattedMoney = invoice.getFormattedMoney();
                invoiceInvoiceContent = invoice.getInvoiceContent();
            }


            // A null title info leaves the title and taxpayer id null and the flag false.
            if (invoiceInvoiceTitleInfo != null) {
                invoiceInvoiceTitleInfoTaxpayerIdNumber = invoiceInvoiceTitleInfo.getTaxpayerIdNumber();
                invoiceInvoiceTitleInfoInvoiceTitle = invoiceInvoiceTitleInfo.getInvoiceTitle();
            }
            if (invoiceInvoiceTitleInfo != null) {
                invoiceInvoiceTitleInfoHasTaxpayerIdNumber = invoiceInvoiceTitleInfo.hasTaxpayerIdNumber();
            }
            // marks which branch of the visibility expression was taken
            if((dirtyFlags & 0x6L) != 0) {
                if(invoiceInvoiceTitleInfoHasTaxpayerIdNumber) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // If hasTaxpayerIdNumber() returns true, the result is View.VISIBLE; if it returns
                // false, or the title info is missing, the result is View.GONE.
                detailLayoutVISIBLE = ((invoiceInvoiceTitleInfoHasTaxpayerIdNumber) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x5 is the listener bit 0x1 or the full-rebind bit 0x4, so a new invoice on its own
        // leaves the listener alone.
        if ((dirtyFlags & 0x5L) != 0) {

            this.submitButton.setOnClickListener(clickListener);
        }
        // Uses the same 0x6 mask as the computation above, so values are written only when they
        // were computed.
        if ((dirtyFlags & 0x6L) != 0) {

            // companyText shows the invoice type, taxNumberText the content, addressText the
            // formatted money and phoneText the invoice title.
            TextViewBindingAdapter.setText(this.companyText, invoiceInvoiceType);
            TextViewBindingAdapter.setText(this.taxNumberText, invoiceInvoiceContent);
            TextViewBindingAdapter.setText(this.addressText, invoiceFormattedMoney);
            TextViewBindingAdapter.setText(this.phoneText, invoiceInvoiceTitleInfoInvoiceTitle);
            this.detailLayout.setVisibility(detailLayoutVISIBLE);
            // bankText gets the taxpayer id and accountText the email address; both are set even
            // when detailLayout is GONE.
            TextViewBindingAdapter.setText(this.bankText, invoiceInvoiceTitleInfoTaxpayerIdNumber);
            TextViewBindingAdapter.setText(this.accountText, invoiceEmailAddress);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind; the bits set by the setters are not needed while this one is
                // pending.
                this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 12 routes to the listener and 4 to the invoice; any other id returns false, and a
            // value of the wrong type throws ClassCastException.
            case 12:
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 4:
                setInvoice((InvoiceEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed, so edits inside the invoice appear only after setInvoice
        // or invalidateAll.
        return false;
    }
}
